/*
 * Holds the nine nullable text pieces of the leaderboard help screen in one mutable object, and
 * gives it value-based equality, hashing and a readable string. The top-level constants repeat
 * each property name as a string key, one key per property. equals and hashCode read the same nine
 * fields in the same order, so two instances with identical text compare equal and hash alike.
 */
package ng.verifyme.agent.domain.model.leaderboard

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in later. Because the fields are mutable, changing one after the object is stored as a
 * hash-set element or map key changes its hash code.
 */
class LeaderboardHelpContent(
	var help_content_intro_summary: String? = null,
	var help_content_intro_step_1: String? = null,
	var help_content_intro_step_2: String? = null,
	var help_content_intro_step_3: String? = null,
	var help_content_requirement_gold: String? = null,
	var help_content_requirement_silver: String? = null,
	var help_content_requirement_bronze: String? = null,
	var help_content_endnote_title: String? = null,
	var help_content_endnote_body: String? = null
) {
	
	//========================================================================================================Equals/HashCode/ToString
	
	//@formatter:off
	override fun equals(other: Any?): Boolean { if (this === other) return true ;if (other !is LeaderboardHelpContent) return false
		// Returns false at the first field that differs. Kotlin's != on nullable strings calls
		// equals only when the left side is non-null, so two nulls count as equal and a null never
		// throws.
		if (help_content_intro_summary != other.help_content_intro_summary) return false ; if (help_content_intro_step_1 != other.help_content_intro_step_1) return false ; if (help_content_intro_step_2 != other.help_content_intro_step_2) return false
		if (help_content_intro_step_3 != other.help_content_intro_step_3) return false ; if (help_content_requirement_gold != other.help_content_requirement_gold) return false
		if (help_content_requirement_silver != other.help_content_requirement_silver) return false ; if (help_content_requirement_bronze != other.help_content_requirement_bronze) return false
		if (help_content_endnote_title != other.help_content_endnote_title) return false ; if (help_content_endnote_body != other.help_content_endnote_body) return false
		return true }
	//@formatter:on
	
	//@formatter:off
	override fun hashCode(): Int { var result = help_content_intro_summary?.hashCode() ?: 0 ; result = 31 * result + (help_content_intro_step_1?.hashCode() ?: 0)
		// Folds in each field with the multiplier 31 and uses 0 for a null field. For example, if
		// only the summary is set and its hash is h, the result is h times 31 to the eighth power,
		// wrapping on Int overflow.
		result = 31 * result + (help_content_intro_step_2?.hashCode() ?: 0) ; result = 31 * result + (help_content_intro_step_3?.hashCode() ?: 0)
		result = 31 * result + (help_content_requirement_gold?.hashCode() ?: 0) ; result = 31 * result + (help_content_requirement_silver?.hashCode() ?: 0)
		result = 31 * result + (help_content_requirement_bronze?.hashCode() ?: 0) ; result = 31 * result + (help_content_endnote_title?.hashCode() ?: 0)
		result = 31 * result + (help_content_endnote_body?.hashCode() ?: 0) ; return result }
	//@formatter:on
	
	//@formatter:off
	override fun toString() = "LeaderboardHelpContent(help_content_intro_summary=$help_content_intro_summary, help_content_intro_step_1=$help_content_intro_step_1, help_content_intro_step_2=" +
			"$help_content_intro_step_2, help_content_intro_step_3=$help_content_intro_step_3, help_content_requirement_gold=" +
			"$help_content_requirement_gold, help_content_requirement_silver=$help_content_requirement_silver, help_content_requirement_bronze=" +
			"$help_content_requirement_bronze, help_content_endnote_title=$help_content_endnote_title, help_content_endnote_body=$help_content_endnote_body)"
	//@formatter:on
	
}

//========================================================================================================Constants

//@formatter:off

const val HELP_CONTENT_INTRO_SUMMARY_KEY = "help_content_intro_summary"
/**
 * Each key string matches its property name character for character, including case and
 * underscores. Renaming a property without updating its key breaks that match.
 */
const val HELP_CONTENT_INTRO_STEP_1_KEY = "help_content_intro_step_1"
const val HELP_CONTENT_INTRO_STEP_2_KEY = "help_content_intro_step_2"
const val HELP_CONTENT_INTRO_STEP_3_KEY = "help_content_intro_step_3"
const val HELP_CONTENT_REQUIREMENT_GOLD_KEY = "help_content_requirement_gold"
const val HELP_CONTENT_REQUIREMENT_SILVER_KEY = "help_content_requirement_silver"
const val HELP_CONTENT_REQUIREMENT_BRONZE_KEY = "help_content_requirement_bronze"
const val HELP_CONTENT_ENDNOTE_TITLE_KEY = "help_content_endnote_title"
const val HELP_CONTENT_ENDNOTE_BODY_KEY = "help_content_endnote_body"

//@formatter:on
