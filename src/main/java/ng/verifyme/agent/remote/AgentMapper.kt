/*
 * Wraps the Agent companion parser as a standalone ResponseFieldMapper so an agent object can be
 * decoded from any ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AgentMapper : ResponseFieldMapper<LoginMutation.Agent> {
    override fun map(responseReader: ResponseReader): LoginMutation.Agent = LoginMutation.Agent.invoke(responseReader)
}
