package app.api

import io.reactivex.Observable
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms

/**
 * Address gallery operations
 */
interface AddressGalleryApi {
    
    /**
     * Fetch address gallery
     */
    fun fetchGallery(request: AddressGalleryRequest): Observable<AddressPlaforms>
}
