package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class UpdateAgentMutationUpdateAgentMapper : j_2<UpdateAgentMutation.UpdateAgent> {
    /**
     * Delegates to UpdateAgent.invoke, so nested parsing stays with the type.
     */
    override fun a(responseReader: l_2) = UpdateAgentMutation.UpdateAgent.invoke(responseReader)
}
