/*
 * Turns an email and password into a Single<User> by passing both Params fields to AuthApi.login.
 * The PostExecutionThread goes straight to the SingleUseCase base, and Params.create is a plain
 * factory.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.User
import usecase.SingleUseCase

class LoginUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<User, LoginUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<User> {
        // A null params fails here with IllegalArgumentException, so login is never called.
        requireNotNull(params) { "Params can't be null" }
        return _authRepository.login(params.email, params.password)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val email: String, val password: String) {
        companion object {
            fun create(email: String, password: String): Params {
                return Params(email, password)
            }
        }

    }

}
