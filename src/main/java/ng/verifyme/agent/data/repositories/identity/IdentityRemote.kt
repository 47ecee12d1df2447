/*
 * Remote calls for the supported identity types and for verifying an identity request, which
 * answers once with a result DTO.
 */
package ng.verifyme.agent.data.repositories.identity

import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.data.model.identity.IdentityRequestEntity
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO

interface IdentityRemote {
    fun getSupportedIdentities(): Observable<List<String>>
    fun verifyIdentity(identityRequest: IdentityRequestEntity): Single<VerifyAgentIdentityDTO>
}
