/*
 * Sends a new password and its token to AuthApi.resetPassword and returns that Single<Boolean> as
 * it is. Params bundles the two strings, and create only calls its constructor.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class ResetPasswordUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, ResetPasswordUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throws IllegalArgumentException with this message and smart-casts params for
        // the call below.
        requireNotNull(params) { "Params can't be null" }
        // resetPassword receives newPassword first and token second.
        return _authRepository.resetPassword(params.newPassword, params.token)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val newPassword: String, val token: String) {
        companion object {
            fun create(newPassword: String, token: String): Params {
                return Params(newPassword, token)
            }
        }

    }

}
