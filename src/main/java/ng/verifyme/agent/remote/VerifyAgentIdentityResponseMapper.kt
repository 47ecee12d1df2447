/*
 * Exposes VerifyAgentIdentity.map as a standalone ResponseFieldMapper, so the verifyAgentIdentity
 * object can be parsed without going through Data.map.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentIdentityResponseMapper : ResponseFieldMapper<VerifyAgentIdentityMutation.VerifyAgentIdentity> {
    override fun map(responseReader: ResponseReader): VerifyAgentIdentityMutation.VerifyAgentIdentity {
        return VerifyAgentIdentityMutation.VerifyAgentIdentity.map(responseReader)
    }
}
