package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Delegates to Register's companion, where a null agent is allowed.
 */
class RegisterMutationRegisterMapper : j_2<RegisterMutation.Register> {
    override fun a(responseReader: l_2): RegisterMutation.Register {
        return RegisterMutation.Register(responseReader)
    }
}
