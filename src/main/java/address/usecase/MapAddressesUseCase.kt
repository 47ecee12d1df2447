/*
 * Fetches the addresses for a MapRequest from the AddressApi as an Observable list; the
 * PostExecutionThread is only handed to the ObservableUseCase base.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.MapRequest
import usecase.ObservableUseCase

class MapAddressesUseCase(_addressRepository: AddressApi,
                          postExecutionThread: PostExecutionThread):
        ObservableUseCase<List<Address>, MapAddressesUseCase.Params>(postExecutionThread){
    private val repository: AddressApi = _addressRepository

    override
    fun buildUseCaseObservable(params: Params?): Observable<List<Address>> {
        requireNotNull(params, {"Params can't be null"} )
        return repository.getAddressesOnMap(params!!.request)
    }

    /**
     * No create factory; request is var, so a Params can be reused with a new request.
     */
    data class Params(var request: MapRequest) {
        companion object
    }
}
