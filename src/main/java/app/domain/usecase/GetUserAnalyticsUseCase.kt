/*
 * Exposes the user API's analytics stream as an observable use case; buildUseCaseObservable
 * delegates to execute, so both paths return the same stream.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.UserAnalytics
import usecase.ObservableUseCase

class GetUserAnalyticsUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<UserAnalytics, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<UserAnalytics> {
        return execute(params)
    }

    /**
     * params is never read, so null is the expected argument.
     */
    fun execute(params: Void?): Observable<UserAnalytics> {
        return userRepository.getUserAnalytics()
    }
}
