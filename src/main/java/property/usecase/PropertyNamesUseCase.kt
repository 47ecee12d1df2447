package property.usecase

import app.api.PropertyApi
import executor.PostExecutionThread
import i9.k_2
import usecase.ObservableUseCase

class PropertyNamesUseCase(
    private val propertyRepository: PropertyApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<String>, Void?>(postExecutionThread) {

    /**
     * Params are ignored, so callers pass null; the repository's property types stream is returned
     * unchanged.
     */
    override fun buildUseCaseObservable(params: Void?): k_2<List<String>> {
        return propertyRepository.getPropertyTypes()
    }
}
