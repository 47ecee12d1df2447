/*
 * Wraps Agent's companion factory as a ResponseFieldMapper, so any ResponseReader positioned on an
 * agent object yields an Agent.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RegisterMutationAgentMapper : ResponseFieldMapper<RegisterMutation.Agent> {
    override fun map(responseReader: ResponseReader): RegisterMutation.Agent {
        return RegisterMutation.Agent(responseReader)
    }
}
