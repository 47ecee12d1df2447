package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone parser; delegates to Status.read with no extra logic.
 */
class StatusMapper : j_2<FetchAgentAddressVerificationByIdQuery.Status> {
    override fun a(responseReader: l_2): FetchAgentAddressVerificationByIdQuery.Status {
        return FetchAgentAddressVerificationByIdQuery.Status.read(responseReader)
    }
}
