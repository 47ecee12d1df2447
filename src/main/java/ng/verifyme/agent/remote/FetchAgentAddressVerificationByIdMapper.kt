package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone parser for the top-level record; delegates straight to its read.
 */
class FetchAgentAddressVerificationByIdMapper : j_2<FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById> {
    override fun a(responseReader: l_2): FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById {
        return FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById.read(responseReader)
    }
}
