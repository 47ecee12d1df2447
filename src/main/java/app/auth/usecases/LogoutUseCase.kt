/*
 * Completes through AuthApi.getSessionManager(). It takes no parameters, so Void is its parameter
 * type and any argument is ignored.
 */
package app.auth.usecases

import app.api.AuthApi
import executor.PostExecutionThread
import io.reactivex.Completable
import usecase.CompletableUseCase

class LogoutUseCase(
    private val _repository: AuthApi,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Void>(postExecutionThread) {

    override fun buildUseCaseCompletable(params: Void?): Completable {
        return _repository.getSessionManager()
    }
}
