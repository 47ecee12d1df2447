/*
 * Streams the identity types from IdentityApi as a list of strings. It takes no parameters, so
 * params, which may be null, is ignored.
 */
package identityusecases

import app.api.IdentityApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase

class GetIdentityTypesUseCase(
    private val _repository: IdentityApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<String>, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<String>> {
        return _repository.getIdentityTypes()
    }
}
