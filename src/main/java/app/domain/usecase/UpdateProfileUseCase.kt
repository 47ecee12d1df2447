/*
 * Submits a ProfileRequest to the user API's profile update and emits its Boolean result as a
 * Single; callers wrap the request in Params for buildUseCaseSingle.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.ProfileRequest
import usecase.SingleUseCase

class UpdateProfileUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<Boolean, UpdateProfileUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throws IllegalArgumentException here, so the API is never called without a
        // request.
        requireNotNull(params) { "Params can't be null" }
        return userRepository.updateProfile(params.request)
    }

    data class Params(val request: ProfileRequest) {

        companion object {
            fun create(request: ProfileRequest): Params {
                return Params(request)
            }
        }
    }
}
