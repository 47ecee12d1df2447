package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Standalone parser; delegates to Applicant.read with no extra logic.
 */
class ApplicantMapper : j_2<FetchAgentAddressVerificationByIdQuery.Applicant> {
    override fun a(responseReader: l_2): FetchAgentAddressVerificationByIdQuery.Applicant {
        return FetchAgentAddressVerificationByIdQuery.Applicant.read(responseReader)
    }
}
