/*
 * Selects the unranked level for the shared leaderboard level fragment by overriding levelId.
 */
package ng.verifyme.agent.ui.leaderboard

class UnrankedLeaderboardFragment : BaseLeaderboardLevelFragment() {
    override val levelId = "unranked"
}
