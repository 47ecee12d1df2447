package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Agent's companion invoke so the parsing logic stays in one place.
 */
class AgentMapper : j_2<VerifyAgentOtpMutation.Agent> {
  override fun a(responseReader: l_2): VerifyAgentOtpMutation.Agent =
      VerifyAgentOtpMutation.Agent(responseReader)
}
