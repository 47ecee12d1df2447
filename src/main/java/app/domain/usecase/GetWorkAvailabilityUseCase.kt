/*
 * Streams the work-availability flag from the user API as an observable use case;
 * buildUseCaseObservable and execute return the same stream, and params is ignored.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase

class GetWorkAvailabilityUseCase(
    private val repository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Boolean, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<Boolean> {
        return execute(params)
    }

    fun execute(params: Void?): Observable<Boolean> {
        return repository.getAvailability()
    }

}
