/*
 * Groups a title, a description and an AgentAppInfo for the leaderboard, with equality, hashing
 * and toString over all three.
 */
package ng.verifyme.agent.domain.model.leaderboard

class LeaderboardInfo {
	
	/**
	 * All three properties are lateinit. Reading any of them throws
	 * UninitializedPropertyAccessException until it has been assigned, and that includes the reads
	 * inside equals, hashCode and toString, on either object.
	 */
	lateinit var title: String
	lateinit var description: String
	lateinit var agentAppInfo: AgentAppInfo
	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ;if (other !is LeaderboardInfo) return false
		if (title != other.title) return false ; if (description != other.description) return false ; if (agentAppInfo != other.agentAppInfo) return false ; return true }
	//@formatter:on
	
	//@formatter:off
	override fun hashCode(): Int { var result = title.hashCode() ; result = 31 * result + description.hashCode() ; result = 31 * result + agentAppInfo.hashCode()
		; return result }
	//@formatter:on
	
	override fun toString() = "LeaderboardInfo(title=$title, description=$description, agentAppInfo=$agentAppInfo)"
}
