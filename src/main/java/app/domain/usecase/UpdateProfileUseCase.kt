package app.domain.usecase

import app.api.UserApi
import app.domain.executor.PostExecutionThread
import i9.q_2
import ng.verifyme.agent.domain.model.ProfileRequest
import usecase.SingleUseCase

class UpdateProfileUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) :
    SingleUseCase<Boolean, UpdateProfileUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): q_2<Boolean> {
        // A null Params throws IllegalArgumentException before the profile request is sent.
        // Afterwards params is smart-cast to non-null.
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
