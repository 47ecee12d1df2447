/*
 * Submits an AddressVerification to the AddressApi and returns the Boolean Single it produces; the
 * PostExecutionThread is passed to the SingleUseCase base.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.AddressVerification
import usecase.SingleUseCase

class AddressVerificationUseCase(
    _addressRepository: AddressApi,
    postExecutionThread: PostExecutionThread): SingleUseCase<Boolean, AddressVerificationUseCase.Params>(postExecutionThread) {

    private val repository: AddressApi = _addressRepository

    override
    fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throw IllegalArgumentException before verifyAddress is called, so a missing
        // verification never reaches the repository.
        requireNotNull(params, {"Params can't be null"})
        return repository.verifyAddress(params!!.addressVerification)
    }

    data class Params(val addressVerification: AddressVerification){
        companion object{
            fun create(addressVerification: AddressVerification): Params{
                return Params(addressVerification)
            }
        }
    }


}
