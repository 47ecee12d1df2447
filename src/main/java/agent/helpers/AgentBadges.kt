/*
 * Maps agent level names to badge drawables and numeric ranks; unknown levels get drawable 0 and
 * rank 1, below bronze.
 */
package agent.helpers

import ng.verifyme.agent.R

object AgentBadges {
    fun getBadgeDrawable(agentLevel: String) = when (agentLevel) {
        "bronze" -> R.drawable.ic_bronze_badge
        "silver" -> R.drawable.ic_silver_badge
        "gold" -> R.drawable.ic_gold_badge
        else -> 0
    }

    fun getLevelRank(agentLevel: String) = when(agentLevel) {
        "bronze" -> 2
        "silver" -> 3
        "gold" -> 4
        else -> 1
    }
}
