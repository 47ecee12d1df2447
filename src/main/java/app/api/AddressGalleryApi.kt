package app.api

import i9.k_2
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms

/**
 * Address gallery operations
 */
interface AddressGalleryApi {
    
    /**
     * Fetch address gallery
     */
    fun fetchGallery(request: AddressGalleryRequest): k_2<AddressPlaforms>
}
