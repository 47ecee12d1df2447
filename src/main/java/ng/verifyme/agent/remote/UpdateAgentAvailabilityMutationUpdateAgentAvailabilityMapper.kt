package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class UpdateAgentAvailabilityMutationUpdateAgentAvailabilityMapper : j_2<UpdateAgentAvailabilityMutation.UpdateAgentAvailability> {
    /**
     * Delegates to UpdateAgentAvailability.invoke, so the nested field's parse logic stays in one
     * place.
     */
    override fun a(responseReader: l_2) = UpdateAgentAvailabilityMutation.UpdateAgentAvailability.invoke(responseReader)
}
