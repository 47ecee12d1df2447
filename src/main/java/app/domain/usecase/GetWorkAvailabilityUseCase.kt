package app.domain.usecase

import app.api.UserApi
import app.domain.executor.PostExecutionThread
import i9.k_2
import usecase.ObservableUseCase

class GetWorkAvailabilityUseCase(
    private val repository: UserApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<Boolean, Void?>(postExecutionThread) {

    /**
     * Returns the same stream as execute. Params is never read.
     */
    override fun buildUseCaseObservable(params: Void?): k_2<Boolean> {
        return execute(params)
    }

    fun execute(params: Void?): k_2<Boolean> {
        return repository.getAvailability()
    }

}
