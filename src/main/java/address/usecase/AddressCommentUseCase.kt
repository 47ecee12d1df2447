/*
 * Sends an agent's comment on an address to the AddressApi and returns its Boolean result as a
 * Single; the PostExecutionThread is only passed on to the SingleUseCase base. Params carry the
 * address id, an optional comment that may be null, and the verification type, all forwarded
 * unchanged.
 */
package address.usecase

import app.api.AddressApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class AddressCommentUseCase(_addressRepository: AddressApi,
                                 postExecutionThread: PostExecutionThread):
    SingleUseCase<Boolean, AddressCommentUseCase.Params>(postExecutionThread) {

    private val repository = _addressRepository

    override
    fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throw IllegalArgumentException before any repository call.
        requireNotNull(params, {"Params can't be null"})
        return repository.commentOnAddress(params!!.addressId,
                                            params.agentComment,
                                            params.verificationType)
    }

    data class Params(val addressId: Int,
                      val agentComment: String?,
                      val verificationType: String){
        companion object{
            fun create(
                addressId: Int,
                agentComment: String?,
                verificationType: String
            ): Params{
                return Params(addressId, agentComment, verificationType)
            }
        }
    }

}
