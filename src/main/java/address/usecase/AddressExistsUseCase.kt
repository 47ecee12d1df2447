/*
 * Wraps AddressApi.cancelVerification for one address id and returns the Boolean Single it gives
 * back; the PostExecutionThread is handed to the SingleUseCase base.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class AddressExistsUseCase(_addressRepository: AddressApi,
                           postExecutionThread: PostExecutionThread):
    SingleUseCase<Boolean, AddressExistsUseCase.Params>(postExecutionThread){

    private val repository: AddressApi = _addressRepository

    override
    fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throw IllegalArgumentException, so the repository is never reached without
        // an id.
        requireNotNull(params, {"Params can't be null"})
        return repository.cancelVerification(params!!.addressId)
    }

    data class Params(val addressId: Int){
        companion object{
            fun create(addressId: Int): Params{
                return Params(addressId)
            }
        }
    }
}
