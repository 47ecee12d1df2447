package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * This is the same mapping as TrackAgentMutation.c(): it builds Data from the reader.
 */
class DataResponseMapper : j_2<TrackAgentMutation.Data> {
    override fun a(responseReader: l_2): TrackAgentMutation.Data = TrackAgentMutation.Data(responseReader)
}
