package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Gives the same result as the lambda returned by VerifyAgentIdentityMutation.c.
 */
class DataResponseMapper : j_2<VerifyAgentIdentityMutation.Data> {
    override fun a(responseReader: l_2): VerifyAgentIdentityMutation.Data {
        return VerifyAgentIdentityMutation.Data.map(responseReader)
    }
}
