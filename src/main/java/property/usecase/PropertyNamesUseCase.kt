/*
 * Streams property type names from the repository; it needs no input, so the nullable Void params
 * is ignored.
 */
package property.usecase

import app.api.PropertyApi
import executor.PostExecutionThread
import io.reactivex.Observable
import usecase.ObservableUseCase

class PropertyNamesUseCase(
    private val propertyRepository: PropertyApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<String>, Void?>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Observable<List<String>> {
        return propertyRepository.getPropertyTypes()
    }
}
