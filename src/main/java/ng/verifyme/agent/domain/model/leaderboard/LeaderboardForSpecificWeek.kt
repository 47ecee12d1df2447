/*
 * Mutable row matching the first seven fields of Leaderboard, without its updatedAt, status,
 * inactive reason and picture fields.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class LeaderboardForSpecificWeek(
    var score: String,
    var agentId: String,
    var firstname: String,
    var lastname: String,
    var position: Int,
    var progression: Int,
    var levelName: String

)
