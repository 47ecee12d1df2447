/*
 * Pairs a week string with a display label, both lateinit, with equality, hashing and toString on
 * both.
 */
package ng.verifyme.agent.domain.model.leaderboard

class LeaderboardWeek {
	
	/**
	 * Both fields must be assigned before equals, hashCode or toString is called, because each of
	 * those reads them.
	 */
	lateinit var week: String
	lateinit var label: String
	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ; if (other !is LeaderboardWeek) return false
		if (week != other.week) return false ; if (label != other.label) return false ; return true
	}
	//@formatter:on
	
	
	override fun hashCode(): Int {
		// For a week hash w and a label hash l, the result is 31w + l, wrapping on overflow.
		var result = week.hashCode()
		result = 31 * result + label.hashCode()
		return result
	}
	
	//@formatter:off
	override fun toString() = "LeaderboardWeek(week=${week}, label=${label})"
	//@formatter:on
	
}
