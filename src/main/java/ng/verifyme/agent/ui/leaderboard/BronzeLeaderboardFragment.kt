/*
 * Selects the bronze level for the shared leaderboard level fragment by overriding levelId.
 */
package ng.verifyme.agent.ui.leaderboard

class BronzeLeaderboardFragment : BaseLeaderboardLevelFragment() {
    override val levelId = "bronze"
}
