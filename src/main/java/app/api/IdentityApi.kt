package app.api

import i9.k_2
import i9.q_2
import ng.verifyme.agent.domain.model.IdentityRequest
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO

/**
 * Identity type options and identity verification operations.
 */
interface IdentityApi {
    fun getIdentityTypes(): k_2<List<String>>
    fun verifyIdentity(identityRequest: IdentityRequest): q_2<VerifyAgentIdentityDTO>
}
