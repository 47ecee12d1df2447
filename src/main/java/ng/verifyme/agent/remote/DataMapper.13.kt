package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Data's companion invoke, which requires verifyAgentOtp to be present.
 */
class DataMapper : j_2<VerifyAgentOtpMutation.Data> {
  override fun a(responseReader: l_2): VerifyAgentOtpMutation.Data =
      VerifyAgentOtpMutation.Data(responseReader)
}
