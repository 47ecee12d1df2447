package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class AcceptAddressVerificationMapper : j_2<AcceptAddressVerificationMutation.AcceptAddressVerification> {

    /**
     * Delegates to AcceptAddressVerification.invoke and throws if a required field is missing.
     */
    override fun a(responseReader: l_2): AcceptAddressVerificationMutation.AcceptAddressVerification {
        return AcceptAddressVerificationMutation.AcceptAddressVerification.invoke(reader = responseReader)
    }

}
