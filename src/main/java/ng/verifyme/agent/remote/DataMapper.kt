package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class DataMapper : j_2<AcceptAddressVerificationMutation.Data> {

    /**
     * Delegates to Data.invoke and throws if acceptAddressVerification is absent.
     */
    override fun a(responseReader: l_2): AcceptAddressVerificationMutation.Data {
        return AcceptAddressVerificationMutation.Data.invoke(reader = responseReader)
    }

}
