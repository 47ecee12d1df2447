/*
 * Selects the silver level for the shared leaderboard level fragment by overriding levelId.
 */
package ng.verifyme.agent.ui.leaderboard

class SilverLeaderboardFragment : BaseLeaderboardLevelFragment() {
    override val levelId = "silver"
}
