package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Holds no state and delegates to Data.map, so null handling is the same as there.
 */
class DataResponseMapper : j_2<FetchLeaderboardHelpInfoQuery.Data> {
    override fun a(
        responseReader: l_2
    ): FetchLeaderboardHelpInfoQuery.Data {
        return FetchLeaderboardHelpInfoQuery.Data.map(
            responseReader
        )
    }
}
