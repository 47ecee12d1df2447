/*
 * Wraps FetchLeaderboardHelpInfoQuery.Data.map in a ResponseFieldMapper; the query's
 * responseFieldMapper returns a new instance of it to read the top of each response.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<FetchLeaderboardHelpInfoQuery.Data> {
    override fun map(
        responseReader: ResponseReader
    ): FetchLeaderboardHelpInfoQuery.Data {
        return FetchLeaderboardHelpInfoQuery.Data.map(
            responseReader
        )
    }
}
