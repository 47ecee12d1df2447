/*
 * Builds VerifyAgentOtpMutation.Data from a ResponseReader for Apollo;
 * VerifyAgentOtpMutationAgentMapper covers the Agent type on its own.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentOtpMutationDataMapper : ResponseFieldMapper<VerifyAgentOtpMutation.Data> {
  override fun map(responseReader: ResponseReader): VerifyAgentOtpMutation.Data =
      VerifyAgentOtpMutation.Data(responseReader)
}
