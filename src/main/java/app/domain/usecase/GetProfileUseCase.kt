/*
 * Exposes the user API's profile stream as an observable use case; buildUseCaseObservable
 * delegates to execute, so both return the same stream.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Profile
import usecase.ObservableUseCase

class GetProfileUseCase(
    private val userRepository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Profile, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<Profile> {
        return execute(params)
    }

    /**
     * params is never read, so null is the expected argument.
     */
    fun execute(params: Void?): Observable<Profile> {
        return userRepository.getProfile()
    }
}
