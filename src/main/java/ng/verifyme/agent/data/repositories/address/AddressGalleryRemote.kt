/*
 * Declares the single remote call that fetches gallery addresses for a request as an RxJava
 * Observable of AddressPlaform.
 */
package ng.verifyme.agent.data.repositories.address

import io.reactivex.Observable
import ng.verifyme.agent.data.model.address.AddressGalleryRequests
import ng.verifyme.agent.data.model.address.AddressPlaform

interface AddressGalleryRemote {
    fun getGalleryAddresses(request: AddressGalleryRequests): Observable<AddressPlaform>
}
