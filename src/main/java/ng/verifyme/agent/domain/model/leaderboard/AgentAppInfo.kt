/*
 * Mutable info text followed by a list of AgentInfoSections entries.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class AgentAppInfo(
    var info :String ,
    var sections:List<AgentInfoSections>
)
