/*
 * Read-only leaderboard row: score is text, position and progression are integers, and the level
 * is a nested AgentLevel.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class AgentLeaderboard(
    val score:String,
    val agentId:String,
    val firstname:String,
    val lastname:String,
    val position :Int,
    val progression:Int,
    val level:AgentLevel
)
