package app.domain.usecase

import app.api.UserApi
import app.domain.executor.PostExecutionThread
import i9.k_2
import ng.verifyme.agent.domain.model.UserAnalytics
import usecase.ObservableUseCase

class GetUserAnalyticsUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<UserAnalytics, Void?>(postExecutionThread) {

    /**
     * Returns the same stream as execute, and params is never read because the analytics call
     * takes no input.
     */
    override fun buildUseCaseObservable(params: Void?): k_2<UserAnalytics> {
        return execute(params)
    }

    fun execute(params: Void?): k_2<UserAnalytics> {
        return userRepository.getUserAnalytics()
    }
}
