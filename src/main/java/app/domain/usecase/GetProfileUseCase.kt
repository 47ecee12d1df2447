package app.domain.usecase

import app.api.UserApi
import app.domain.executor.PostExecutionThread
import i9.k_2
import ng.verifyme.agent.domain.model.Profile
import usecase.ObservableUseCase

class GetProfileUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Profile, Void?>(postExecutionThread) {

    /**
     * Returns the same stream as execute. Params is never read.
     */
    override fun buildUseCaseObservable(params: Void?): k_2<Profile> {
        return execute(params)
    }

    fun execute(params: Void?): k_2<Profile> {
        return userRepository.getProfile()
    }
}
