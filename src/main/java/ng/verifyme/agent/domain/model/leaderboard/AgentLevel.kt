/*
 * Immutable level record where description is the only field that may be null.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class AgentLevel(
    val name :String ,
    val label:String,
    val value:Int,
    val color:String,
    val description:String?
)
