/*
 * Turns a property id and a reason into a Params value and forwards both to the repository's
 * rejectProperty call, handing back its Single<Boolean> as is.
 */
package property.usecase

import app.api.PropertyApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

class PropertyInvalidateUseCase(
    private val propertyRepository: PropertyApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, PropertyInvalidateUseCase.Params>(postExecutionThread) {
    override fun buildUseCaseSingle(
        params: Params?
    ): Single<Boolean> {
        // A null params fails fast with IllegalArgumentException before any repository call is
        // made.
        requireNotNull(params) { "Params can't be null" }
        return propertyRepository.rejectProperty(
            params.propertyId,
            params.reason
        )
    }

    data class Params(
        val propertyId: Int,
        val reason: String
    ) {
        companion object {
            fun create(
                propertyId: Int,
                reason: String
            ): Params {
                return Params(
                    propertyId, reason
                )
            }
        }
    }
}
