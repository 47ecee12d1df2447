/*
 * Forwards a prepared SignupRequest, wrapped in Params, to AuthApi.signUp and exposes the result
 * as a Single<Boolean>. No field of the request is read or checked here.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.SignupRequest
import usecase.SingleUseCase

class SignUpUseCase(
    private val _authRepository: AuthApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, SignUpUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // requireNotNull throws IllegalArgumentException when params is null and smart-casts
        // params for the next line.
        requireNotNull(params) { "Params can't be null" }
        return _authRepository.signUp(params.request)
    }

    /**
     * Object which acts as a value object and parameter for this use case
     */
    data class Params(val request: SignupRequest) {
        companion object {
            fun create(request: SignupRequest): Params {
                return Params(request)
            }
        }

    }

}
