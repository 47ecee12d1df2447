/*
 * Describes one leaderboard level with a Float id and a Float value, three lateinit strings, and
 * equality, hashing and toString over all five fields.
 */
package ng.verifyme.agent.domain.model.leaderboard

class LeaderboardLevel {
	
	/**
	 * id and value start at 0.0f and need no assignment before use. hashCode folds them in through
	 * Float.hashCode.
	 */
	var id = 0.0f
	/**
	 * name, label and color are lateinit and are read by equals, hashCode and toString, so each
	 * must be set first or UninitializedPropertyAccessException is thrown.
	 */
	lateinit var name: String
	lateinit var label: String
	lateinit var color: String
	var value = 0.0f
	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ; if (other !is LeaderboardLevel) return false
		if (id != other.id) return false ; if (name != other.name) return false ; if (label != other.label) return false ; if (color != other.color) return false
		if (value != other.value) return false ; return true }
	//@formatter:on
	
	//@formatter:off
	override fun hashCode(): Int { var result = id.hashCode() ;	result = 31 * result + name.hashCode() ; result = 31 * result + label.hashCode()
		result = 31 * result + color.hashCode() ;	result = 31 * result + value.hashCode() ; return result }
	//@formatter:on
	
	//@formatter:off
    override fun toString() = "LeaderboardLevel(id=$id, name=$name, label=$label, color=$color, value=$value)"
	//@formatter:on
	
	
}
