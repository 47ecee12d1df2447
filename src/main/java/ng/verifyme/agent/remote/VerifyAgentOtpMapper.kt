/*
 * Exposes the VerifyAgentOtp parse as a ResponseFieldMapper; calling the class with a reader
 * resolves to its companion invoke, so both paths parse the same way.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentOtpMapper : ResponseFieldMapper<VerifyAgentOtpMutation.VerifyAgentOtp> {
  override fun map(responseReader: ResponseReader): VerifyAgentOtpMutation.VerifyAgentOtp =
      VerifyAgentOtpMutation.VerifyAgentOtp(responseReader)
}
