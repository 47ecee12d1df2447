/*
 * Holds one ranked agent entry: name, score, position, level name, and an optional id and picture.
 * Entries are compared, hashed and printed field by field.
 */
package ng.verifyme.agent.domain.model.leaderboard

class LeaderboardTopThreeItem {
	/**
	 * agentId and picture are nullable and start as null. The three lateinit strings must be
	 * assigned before equals, hashCode or toString run, or those calls throw.
	 */
	var agentId: String? = null
	lateinit var firstname: String
	lateinit var lastname: String
	/**
	 * score and position default to 0, so an entry whose position was never set reports position
	 * 0.
	 */
	var score = 0
	var position = 0
	lateinit var levelName: String
	var picture: String? = null

	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LeaderboardTopThreeItem) return false
		if (agentId != other.agentId) return false
		if (firstname != other.firstname) return false
		if (lastname != other.lastname) return false
		if (score != other.score) return false
		if (position != other.position) return false
		if (levelName != other.levelName) return false
		if (picture != other.picture) return false

		return true
	}
	//@formatter:on
	
	override fun hashCode(): Int {
		// The hash starts from the agent id, or 0 when the id is null, then folds in each field
		// with the multiplier 31. score and position are added as their raw Int values.
		var result = agentId?.hashCode() ?: 0
		result = 31 * result + firstname.hashCode()
		result = 31 * result + lastname.hashCode()
		result = 31 * result + score
		result = 31 * result + position
		result = 31 * result + levelName.hashCode()
		result = 31 * result + (picture?.hashCode() ?: 0)
		return result
	}
	
	//@formatter:off
	override fun toString(): String {
		return "LeaderboardTopThreeItem(agentId=$agentId, firstname=$firstname, lastname=$lastname, score=$score, position=$position, levelName=$levelName, picture=$picture)"
	}
	//@formatter:on
}
