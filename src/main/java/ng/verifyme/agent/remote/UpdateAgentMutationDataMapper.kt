package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

class UpdateAgentMutationDataMapper : j_2<UpdateAgentMutation.Data> {
    /**
     * Delegates to Data.invoke, so parsing logic lives in one place.
     */
    override fun a(responseReader: l_2) = UpdateAgentMutation.Data.invoke(responseReader)
}
