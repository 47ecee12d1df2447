/*
 * Wraps Register's companion factory as a ResponseFieldMapper; the reader must be on a register
 * object, and its agent is parsed too.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RegisterMutationRegisterMapper : ResponseFieldMapper<RegisterMutation.Register> {
    override fun map(responseReader: ResponseReader): RegisterMutation.Register {
        return RegisterMutation.Register(responseReader)
    }
}
