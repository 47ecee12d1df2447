/*
 * Sends a new work-availability flag to the user API and emits the Boolean result as a Single. The
 * flag travels in Params, which buildUseCaseSingle unwraps.
 */
package app.domain.usecase

import app.api.UserApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class SetWorkAvailabilityUseCase(
    private val userRepository: UserApi,
    private val postExecutionThread: PostExecutionThread
) :
    SingleUseCase<Boolean, SetWorkAvailabilityUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throws IllegalArgumentException before any API call is made.
        requireNotNull(params) { "Params can't be null" }
        return userRepository.setAvailableForWork(params.isAvailableForWork)
    }

    data class Params(val isAvailableForWork: Boolean) {

        companion object {
            fun create(isAvailableForWork: Boolean): Params {
                return Params(isAvailableForWork)
            }
        }
    }
}
