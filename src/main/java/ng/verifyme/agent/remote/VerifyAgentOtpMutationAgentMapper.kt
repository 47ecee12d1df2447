/*
 * Builds the mutation's Agent type, not its Data, from a ResponseReader, as an Apollo
 * ResponseFieldMapper for VerifyAgentOtpMutation.Agent alone.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentOtpMutationAgentMapper : ResponseFieldMapper<VerifyAgentOtpMutation.Agent> {
  override fun map(responseReader: ResponseReader): VerifyAgentOtpMutation.Agent =
      VerifyAgentOtpMutation.Agent(responseReader)
}
