package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to VerifyAddressVerification.invoke, so null fields throw there.
 */
class VerifyAddressVerificationMapper : j_2<VerifyAddressVerificationMutation.VerifyAddressVerification> {
  override fun a(responseReader: l_2): VerifyAddressVerificationMutation.VerifyAddressVerification =
    VerifyAddressVerificationMutation.VerifyAddressVerification.invoke(responseReader)
}
