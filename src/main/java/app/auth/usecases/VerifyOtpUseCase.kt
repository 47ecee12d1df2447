/*
 * Passes an email or phone and an OTP to AuthApi.verifyOtp and returns the resulting Single<User>.
 * Params and create exist only to carry the two strings.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.User
import usecase.SingleUseCase

class VerifyOtpUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<User, VerifyOtpUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<User> {
        // Null params throws IllegalArgumentException before verifyOtp runs.
        requireNotNull(params) { "Params can't be null" }
        // The contact comes first and the OTP second, as verifyOtp takes them.
        return _authRepository.verifyOtp(params.emailOrPhone, params.otp)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val emailOrPhone: String, val otp: String) {
        companion object {
            fun create(emailOrPhone: String, otp: String): Params {
                return Params(emailOrPhone, otp)
            }
        }

    }

}
