package ng.verifyme.agent.remote

import a2.l_2

/**
 * Passed as the nested reader for verifyAgentOtp in Data.invoke.
 */
internal object VerifyAgentOtpFieldReader : (l_2) -> VerifyAgentOtpMutation.VerifyAgentOtp {
  override fun invoke(reader: l_2): VerifyAgentOtpMutation.VerifyAgentOtp =
      VerifyAgentOtpMutation.VerifyAgentOtp.invoke(reader)
}
