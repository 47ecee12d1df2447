package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone parser; delegates to Data.read, so a null root still throws.
 */
class DataMapper : j_2<FetchAgentAddressVerificationByIdQuery.Data> {
    override fun a(responseReader: l_2): FetchAgentAddressVerificationByIdQuery.Data {
        return FetchAgentAddressVerificationByIdQuery.Data.read(responseReader)
    }
}
