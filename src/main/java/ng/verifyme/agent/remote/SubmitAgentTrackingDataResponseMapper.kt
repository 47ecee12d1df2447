/*
 * Builds a submitted tracking record from a response reader by passing the reader to the record's
 * companion invoke, which reads each field in turn.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubmitAgentTrackingDataResponseMapper : ResponseFieldMapper<TrackAgentMutation.SubmitAgentTrackingData> {
  override fun map(responseReader: ResponseReader): TrackAgentMutation.SubmitAgentTrackingData = TrackAgentMutation.SubmitAgentTrackingData(responseReader
      )
}
