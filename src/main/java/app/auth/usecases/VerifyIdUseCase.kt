/*
 * Submits identity details to AuthApi.uploadIdentity: an ID type, an ID number and a photo path,
 * all plain strings taken from Params. The Single<Boolean> is returned unchanged.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class VerifyIdUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, VerifyIdUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throws IllegalArgumentException before any upload starts.
        requireNotNull(params) { "Params can't be null" }
        // The arguments follow the order of the Params constructor, and the photo is passed as a
        // path string.
        return _authRepository.uploadIdentity(params.idType, params.idNumber, params.photoPath)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val idType: String, val idNumber: String, val photoPath: String) {
        companion object {
            fun create(idType: String, idNumber: String, photoPath: String): Params {
                return Params(idType, idNumber, photoPath)
            }
        }

    }

}
