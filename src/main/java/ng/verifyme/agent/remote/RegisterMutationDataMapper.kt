package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Data's companion; a missing register still throws.
 */
class RegisterMutationDataMapper : j_2<RegisterMutation.Data> {
    override fun a(responseReader: l_2): RegisterMutation.Data {
        return RegisterMutation.Data(responseReader)
    }
}
