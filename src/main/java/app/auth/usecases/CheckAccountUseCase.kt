/*
 * Wraps one AuthApi call as a SingleUseCase. A caller builds Params with create, and
 * buildUseCaseSingle passes its email or phone to requestOtp, returning that Single<Boolean>
 * unchanged.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class CheckAccountUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, CheckAccountUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throws IllegalArgumentException here, so AuthApi is never reached without a
        // value.
        requireNotNull(params) { "Params can't be null" }
        return _authRepository.requestOtp(params.emailOrPhone)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val emailOrPhone: String) {
        companion object {
            fun create(emailOrPhone: String): Params {
                return Params(emailOrPhone)
            }
        }

    }

}
