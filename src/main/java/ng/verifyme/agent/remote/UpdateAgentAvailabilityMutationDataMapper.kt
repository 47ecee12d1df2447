/*
 * Wraps Data.invoke as a standalone ResponseFieldMapper, so the mutation's top-level reply can be
 * parsed from any ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateAgentAvailabilityMutationDataMapper : ResponseFieldMapper<UpdateAgentAvailabilityMutation.Data> {
    override fun map(responseReader: ResponseReader) = UpdateAgentAvailabilityMutation.Data.invoke(responseReader)
}
