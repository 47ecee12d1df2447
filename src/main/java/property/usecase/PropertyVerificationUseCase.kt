/*
 * Wraps a PropertyVerification in Params and hands it to the repository's verifyProperty call,
 * returning that call's Single<Boolean> unchanged; create does no more than call the constructor.
 */
package property.usecase

import app.api.PropertyApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase
import ng.verifyme.agent.domain.model.PropertyVerification

class PropertyVerificationUseCase(
    private val propertyRepository: PropertyApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, PropertyVerificationUseCase.Params>(postExecutionThread) {
    override fun buildUseCaseSingle(
        params: Params?
    ): Single<Boolean> {
        // Null params throws IllegalArgumentException here, before the repository is reached.
        requireNotNull(params) { "Params can't be null" }
        return propertyRepository.verifyProperty(
            params.propertyVerification
        )
    }

    data class Params(
        val propertyVerification: PropertyVerification
    ) {
        companion object {
            fun create(
                propertyVerification: PropertyVerification
            ): Params {
                return Params(
                    propertyVerification = propertyVerification
                )
            }
        }
    }
}
