/*
 * Returns the address types from the AddressApi as an Observable list of strings; it takes no
 * input, so the Void? params are ignored and may be null.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase

class PlatformNamesUseCase(_addressRepository: AddressApi,
                                postExecutionThread: PostExecutionThread):
        ObservableUseCase<List<String>, Void?>(postExecutionThread){

    private val repository: AddressApi = _addressRepository

    override
    fun buildUseCaseObservable(params: Void?): Observable<List<String>> {
        return repository.getAddressTypes()
    }

}
