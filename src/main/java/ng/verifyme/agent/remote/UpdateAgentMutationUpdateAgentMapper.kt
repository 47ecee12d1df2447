/*
 * Wraps UpdateAgent.invoke as a standalone ResponseFieldMapper that parses the nested __typename
 * and id object from a reader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateAgentMutationUpdateAgentMapper : ResponseFieldMapper<UpdateAgentMutation.UpdateAgent> {
    override fun map(responseReader: ResponseReader) = UpdateAgentMutation.UpdateAgent.invoke(responseReader)
}
