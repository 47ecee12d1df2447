/*
 * Holds lateinit leaderboard cache and remote references; reading either before assignment throws.
 */
package ng.verifyme.agent.data.repositories.leaderboard

class LeaderboardRepositoryImpl {

    private lateinit var _leaderboardCache: LeaderboardCache

    private lateinit var _leaderboardRemote: LeaderboardRemote
}
