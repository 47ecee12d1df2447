/*
 * Verifies an agent's identity as a Single. The request wrapped in VerifyIdentityParams goes to
 * IdentityApi.verifyIdentity, and the VerifyAgentIdentityDTO it returns is the result.
 */
package identityusecases

import app.api.IdentityApi
import executor.PostExecutionThread
import io.reactivex.Single
import ng.verifyme.agent.domain.model.IdentityRequest
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO
import usecase.SingleUseCase

class VerifyIdentityUseCase(
    private val _repository: IdentityApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<VerifyAgentIdentityDTO, VerifyIdentityUseCase.VerifyIdentityParams>(postExecutionThread) {

    override fun buildUseCaseSingle(params: VerifyIdentityParams?): Single<VerifyAgentIdentityDTO> {
        // requireNotNull throws IllegalArgumentException with this message when params is null. It
        // also smart-casts params to non-null for the next line.
        requireNotNull(params) { "Params can't be null" }
        return _repository.verifyIdentity(params.request)
    }

    data class VerifyIdentityParams(val request: IdentityRequest) {
        companion object FACTORY {
            fun create(request: IdentityRequest): VerifyIdentityParams {
                return VerifyIdentityParams(request)
            }
        }
    }
}
