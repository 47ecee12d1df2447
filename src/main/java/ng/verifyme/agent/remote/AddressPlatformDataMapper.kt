package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone parser; delegates to AddressPlatformData.read with no extra logic.
 */
class AddressPlatformDataMapper : j_2<FetchAgentAddressVerificationByIdQuery.AddressPlatformData> {
    override fun a(responseReader: l_2): FetchAgentAddressVerificationByIdQuery.AddressPlatformData {
        return FetchAgentAddressVerificationByIdQuery.AddressPlatformData.read(responseReader)
    }
}
