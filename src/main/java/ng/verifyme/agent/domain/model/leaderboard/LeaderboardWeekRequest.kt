/*
 * Carries a level, a weekOf string and paging values for a week-based leaderboard query as
 * immutable values, compared and hashed on all four.
 */
package ng.verifyme.agent.domain.model.leaderboard

/**
 * The constructor order is level, weekOf, page, size, which differs from LeaderboardRequest's
 * size, level, page, so positional calls must follow this order.
 */
class LeaderboardWeekRequest(val level: String, val weekOf: String, val page: Int, val size: Int) {

	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean {
		if (this === other) return true ; if (other !is LeaderboardWeekRequest) return false
		if (level != other.level) return false ; if (weekOf != other.weekOf) return false ; if (page != other.page) return false ; if (size != other.size) return false ; return true }
	
	/**
	 * With level hash a, weekOf hash b, page 1 and size 20, the result is 29791a + 961b + 31 + 20,
	 * wrapping on Int overflow.
	 */
	override fun hashCode(): Int { var result = level.hashCode() ; result = 31 * result + weekOf.hashCode() ; result = 31 * result + page ; result = 31 * result + size ; return result }
	
	override fun toString() = "LeaderboardWeekRequest(level=$level, weekOf=$weekOf, page=$page, size=$size)"
	//@formatter:on
	
}
