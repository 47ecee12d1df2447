/*
 * Fetches the platforms for an address gallery request from AddressGalleryApi as an Observable of
 * AddressPlaforms. The PostExecutionThread goes only to the ObservableUseCase base, and Params
 * wraps the request unchanged.
 */
package address.usecase

import app.api.AddressGalleryApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms
import usecase.ObservableUseCase

class AddressGalleryUseCase(
    _addressGalleryRepository: AddressGalleryApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<AddressPlaforms, AddressGalleryUseCase.Params>(postExecutionThread) {

    private val repository: AddressGalleryApi = _addressGalleryRepository

    override
    fun buildUseCaseObservable(params: Params?): Observable<AddressPlaforms> {
        // Null params fail fast with IllegalArgumentException carrying this message.
        requireNotNull(params, { "Params can't be null" })
        return repository.fetchGallery(params!!.request)
    }


    data class Params(val request: AddressGalleryRequest){
        companion object{
            fun create(request: AddressGalleryRequest): Params{
                return Params(request)
            }
        }
    }

}
