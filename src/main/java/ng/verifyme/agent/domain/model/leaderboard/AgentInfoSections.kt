/*
 * Mutable section record: a name, a description and a list of content strings.
 */
package ng.verifyme.agent.domain.model.leaderboard

data class AgentInfoSections(
    var name:String,
    var description:String,
    var contents:List<String>
)
