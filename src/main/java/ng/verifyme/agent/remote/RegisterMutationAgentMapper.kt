package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Agent's companion, so Agent parsing rules stay in one place.
 */
class RegisterMutationAgentMapper : j_2<RegisterMutation.Agent> {
    override fun a(responseReader: l_2): RegisterMutation.Agent {
        return RegisterMutation.Agent(responseReader)
    }
}
