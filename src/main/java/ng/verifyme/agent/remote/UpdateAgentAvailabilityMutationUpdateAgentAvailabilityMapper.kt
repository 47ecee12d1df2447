/*
 * Wraps UpdateAgentAvailability.invoke as a standalone ResponseFieldMapper that parses the nested
 * __typename and ok object from a reader positioned on it.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateAgentAvailabilityMutationUpdateAgentAvailabilityMapper : ResponseFieldMapper<UpdateAgentAvailabilityMutation.UpdateAgentAvailability> {
    override fun map(responseReader: ResponseReader) = UpdateAgentAvailabilityMutation.UpdateAgentAvailability.invoke(responseReader)
}
