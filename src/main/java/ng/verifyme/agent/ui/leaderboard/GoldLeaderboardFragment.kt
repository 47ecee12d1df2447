/*
 * Selects the gold level for the shared leaderboard level fragment by overriding levelId.
 */
package ng.verifyme.agent.ui.leaderboard

class GoldLeaderboardFragment : BaseLeaderboardLevelFragment() {
    override val levelId = "gold"
}
