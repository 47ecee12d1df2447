/*
 * Mutable leaderboard row that keeps the level as a name string and adds updatedAt text, a status
 * flag, an inactive reason and an optional picture.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class Leaderboard(
    var score: String,
    var agentId: String,
    var firstname: String,
    var lastname: String,
    var position: Int,
    var progression: Int,
    var levelName: String,
    var updatedAt: String,
    var status: Boolean,
    var inactiveReason: String,
    var picture: String?
)
