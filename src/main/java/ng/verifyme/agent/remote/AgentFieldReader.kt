package ng.verifyme.agent.remote

import a2.l_2

/**
 * Passed as the nested reader for agent, used only when agent is non-null.
 */
internal object AgentFieldReader : (l_2) ->
    VerifyAgentOtpMutation.Agent {
  override fun invoke(reader: l_2): VerifyAgentOtpMutation.Agent =
      VerifyAgentOtpMutation.Agent.invoke(reader)
}
