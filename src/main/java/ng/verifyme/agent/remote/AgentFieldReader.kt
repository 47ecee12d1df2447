/*
 * Wraps Agent's companion reader as a function object that can be passed as a nested-object
 * reader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseReader

internal object AgentFieldReader : (ResponseReader) ->
    VerifyAgentOtpMutation.Agent {
  override fun invoke(reader: ResponseReader): VerifyAgentOtpMutation.Agent =
      VerifyAgentOtpMutation.Agent.invoke(reader)
}
