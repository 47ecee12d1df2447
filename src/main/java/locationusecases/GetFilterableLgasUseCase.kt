/*
 * Returns the stream from LocationApi.getLgas unchanged. Unlike GetLgasUseCase, which narrows the
 * LGAs to one state, it takes no parameters and ignores params.
 */
package locationusecases

import app.api.LocationApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Lga
import usecase.ObservableUseCase

/**
 * The LGAs the agent can filter addresses by.
 */
class GetFilterableLgasUseCase(
    private val _repository: LocationApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<Lga>, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<Lga>> {
        return _repository.getLgas()
    }
}
