/*
 * Carries the page size, level string and page number for a leaderboard query as immutable values,
 * compared and hashed on all three.
 */
package ng.verifyme.agent.domain.model.leaderboard

/**
 * hashCode starts from size itself, then adds the level hash and the page with the multiplier 31.
 * For size 10, a level hash h and page 2, the result is 9610 + 31h + 2, wrapping on Int overflow.
 */
class LeaderboardRequest(val size: Int, val level: String, val page: Int) {

	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ;if (other !is LeaderboardRequest) return false
			if (size != other.size) return false ; if (level != other.level) return false ; if (page != other.page) return false ; return true }
	//@formatter:on
	
	//@formatter:off
	override fun hashCode(): Int { var result = size ;	result = 31 * result + level.hashCode() ; result = 31 * result + page ; return result }
	//@formatter:on
	
	override fun toString() = "LeaderboardRequest(size=$size, level=$level, page=$page)"
	
}
