package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class UpdateAgentAvailabilityMutationDataMapper : j_2<UpdateAgentAvailabilityMutation.Data> {
    /**
     * Delegates parsing to Data.invoke, so both paths build identical results.
     */
    override fun a(responseReader: l_2) = UpdateAgentAvailabilityMutation.Data.invoke(responseReader)
}
