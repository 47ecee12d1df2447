/*
 * Wraps FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo.map in a ResponseFieldMapper.
 * Although the type argument is nullable, map returns a non-null object or throws.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchLeaderboardHelpInfoResponseMapper :
    ResponseFieldMapper<FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo?> {
    override fun map(
        responseReader: ResponseReader
    ): FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo {
        return FetchLeaderboardHelpInfoQuery.FetchLeaderboardHelpInfo.map(
            responseReader
        )
    }
}
