package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to VerifyAgentOtp's companion invoke, so required fields must be present.
 */
class VerifyAgentOtpMapper : j_2<VerifyAgentOtpMutation.VerifyAgentOtp> {
  override fun a(responseReader: l_2): VerifyAgentOtpMutation.VerifyAgentOtp =
      VerifyAgentOtpMutation.VerifyAgentOtp(responseReader)
}
