/*
 * Declares identity operations: list identity type names, and verify an IdentityRequest into a
 * VerifyAgentIdentityDTO.
 */
package app.api

import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.domain.model.IdentityRequest
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO

interface IdentityApi {
    fun getIdentityTypes(): Observable<List<String>>
    fun verifyIdentity(identityRequest: IdentityRequest): Single<VerifyAgentIdentityDTO>
}
