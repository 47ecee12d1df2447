/*
 * Passes a PropertyRequest, wrapped in Params, straight to the repository and returns its stream
 * of pairs, each holding a property list and an integer list.
 */
package property.usecase

import app.api.PropertyApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest

class PropertyListUseCase(
    private val _propertyRepository: PropertyApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Pair<List<Property>, List<Int>>, PropertyListUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<Pair<List<Property>, List<Int>>> {
        // Null params throws IllegalArgumentException, so callers must always supply a request.
        requireNotNull(params) { "Params can't be null" }
        return _propertyRepository.getPropertiesWithIds(params.request)
    }

    data class Params(
        val request: PropertyRequest
    ) {
        companion object
    }
}
