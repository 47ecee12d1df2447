package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Maps only the nested verifyAgentIdentity object, not the whole Data.
 */
class VerifyAgentIdentityResponseMapper : j_2<VerifyAgentIdentityMutation.VerifyAgentIdentity> {
    override fun a(responseReader: l_2): VerifyAgentIdentityMutation.VerifyAgentIdentity {
        return VerifyAgentIdentityMutation.VerifyAgentIdentity.map(responseReader)
    }
}
