/*
 * Wraps the VerifyAgentOtp companion reader as a function object, which Data uses to read its
 * single nested field.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseReader

internal object VerifyAgentOtpFieldReader : (ResponseReader) -> VerifyAgentOtpMutation.VerifyAgentOtp {
  override fun invoke(reader: ResponseReader): VerifyAgentOtpMutation.VerifyAgentOtp =
      VerifyAgentOtpMutation.VerifyAgentOtp.invoke(reader)
}
