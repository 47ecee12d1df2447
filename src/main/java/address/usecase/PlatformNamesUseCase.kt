package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import i9.k_2
import usecase.ObservableUseCase

class PlatformNamesUseCase(_addressRepository: AddressApi,
                                postExecutionThread: PostExecutionThread):
        ObservableUseCase<List<String>, Void?>(postExecutionThread){

    private val repository: AddressApi = _addressRepository

    override
    /**
     * Takes no input. params is never read, so callers may pass null.
     */
    fun buildUseCaseObservable(params: Void?): k_2<List<String>> {
        return repository.getAddressTypes()
    }

}
