package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Data.invoke, so a missing field throws the same NullPointerException.
 */
class DataMapper : j_2<VerifyAddressVerificationMutation.Data> {
  override fun a(responseReader: l_2): VerifyAddressVerificationMutation.Data =
    VerifyAddressVerificationMutation.Data.invoke(responseReader)
}
