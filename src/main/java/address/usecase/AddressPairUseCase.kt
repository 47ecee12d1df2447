/*
 * Loads addresses for an AddressRequest along with a list of Int ids and emits both as a Pair
 * through an Observable; the class is open, so it can be subclassed.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import usecase.ObservableUseCase

open class AddressPairUseCase(_addressRepository: AddressApi,
                              postExecutionThread: PostExecutionThread):
        ObservableUseCase<Pair<List<Address>, List<Int>>,
                AddressPairUseCase.Params>(postExecutionThread){

    private val repository = _addressRepository

    override fun buildUseCaseObservable(params: Params?):
            Observable<Pair<List<Address>, List<Int>>> {
        requireNotNull(params, {"Params can't be null"})
        return repository.getAddressesWithIds(params!!.request)
    }

    data class Params(var request: AddressRequest){
        /**
         * No create factory here; construct Params directly, and request is var so it may be
         * replaced.
         */
        companion object
    }

}
