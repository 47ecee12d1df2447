/*
 * Pairs an optional name with an optional value, and compares, hashes and prints instances by
 * those two strings.
 */
package ng.verifyme.agent.domain.model.leaderboard

/**
 * Both fields are immutable and null by default. hashCode is 31 times the name hash plus the value
 * hash, with 0 for either null, so an empty item hashes to 0.
 */
class LeaderboardHelpInfoItem(val name: String? = null, val value: String? = null) {
	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ;if (other !is LeaderboardHelpInfoItem) return false
		if (name != other.name) return false ; if (value != other.value) return false ; return true }
	//@formatter:on
	
	override fun hashCode() = 31 * (name?.hashCode() ?: 0) + (value?.hashCode() ?: 0)
	
	override fun toString() = "LeaderboardHelpInfoItem(name=$name, value=$value)"
	
}
