/*
 * Streams the list of states from LocationApi.getStates. It takes no parameters, so any params
 * value, null included, is ignored.
 */
package locationusecases

import app.api.LocationApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.State
import usecase.ObservableUseCase

class GetStatesUseCase(
    private val _repository: LocationApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<State>, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<State>> {
        return _repository.getStates()
    }
}
