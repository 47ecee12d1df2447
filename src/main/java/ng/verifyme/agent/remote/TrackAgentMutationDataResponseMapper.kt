/*
 * Builds TrackAgentMutation.Data from the ResponseReader Apollo passes in, and offers that step as
 * a stateless ResponseFieldMapper.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackAgentMutationDataResponseMapper : ResponseFieldMapper<TrackAgentMutation.Data> {
    override fun map(responseReader: ResponseReader): TrackAgentMutation.Data = TrackAgentMutation.Data(responseReader)
}
