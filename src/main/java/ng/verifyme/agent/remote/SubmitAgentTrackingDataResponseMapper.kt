package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Builds a single tracking record through the SubmitAgentTrackingData companion invoke.
 */
class SubmitAgentTrackingDataResponseMapper : j_2<TrackAgentMutation.SubmitAgentTrackingData> {
  override fun a(responseReader: l_2): TrackAgentMutation.SubmitAgentTrackingData = TrackAgentMutation.SubmitAgentTrackingData(responseReader
      )
}
