/*
 * Looks up one state's LGAs by passing Params.stateId to LocationApi.getLgasByState.
 */
package locationusecases

import app.api.LocationApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Lga
import usecase.ObservableUseCase

/**
 * The LGAs of one state.
 */
class GetLgasUseCase(
    private val _repository: LocationApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<Lga>, GetLgasUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<List<Lga>> {
        // A null params throws IllegalArgumentException before any request is made.
        requireNotNull(params) { "Params can't be null" }
        return _repository.getLgasByState(params.stateId)
    }

    /**
     * Params.create(5) is the same as Params(5). Two Params with the same stateId compare equal.
     */
    data class Params(val stateId: Int) {
        companion object FACTORY {
            fun create(stateId: Int): Params {
                return Params(stateId)
            }
        }
    }
}
