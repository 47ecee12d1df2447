/*
 * Wraps FetchLeaderboardHelpInfoQuery.Data1.map in a ResponseFieldMapper object, so one name/value
 * entry can be read by code that expects a mapper.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Data1ResponseMapper : ResponseFieldMapper<FetchLeaderboardHelpInfoQuery.Data1> {
    override fun map(
        responseReader: ResponseReader
    ): FetchLeaderboardHelpInfoQuery.Data1 {
        return FetchLeaderboardHelpInfoQuery.Data1.map(
            responseReader
        )
    }
}
