/*
 * Implements LeaderboardRemote over an injected ApolloClient and declares no members of its own.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardRemote

class LeaderboardRemoteImpl(
    private val _apolloClient: ApolloClient
) : LeaderboardRemote
