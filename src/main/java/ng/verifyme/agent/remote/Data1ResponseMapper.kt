package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Holds no state and delegates to Data1.map, which throws when any string is null.
 */
class Data1ResponseMapper : j_2<FetchLeaderboardHelpInfoQuery.Data1> {
    override fun a(
        responseReader: l_2
    ): FetchLeaderboardHelpInfoQuery.Data1 {
        return FetchLeaderboardHelpInfoQuery.Data1.map(
            responseReader
        )
    }
}
