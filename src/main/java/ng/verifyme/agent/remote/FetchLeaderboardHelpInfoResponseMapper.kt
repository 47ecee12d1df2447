package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * The type argument is nullable, but a() never returns null. A null field makes map() throw.
 */
class FetchLeaderboardHelpInfoResponseMapper :
    j_2<FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo?> {
    override fun a(
        responseReader: l_2
    ): FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo {
        return FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo.map(
            responseReader
        )
    }
}
