/*
 * Lets ListAdapter match leaderboard rows by agent and detect changed rows by full equality.
 */
package ng.verifyme.agent.ui.leaderboard

import androidx.recyclerview.widget.DiffUtil
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard

class LeaderboardDiffCallback : DiffUtil.ItemCallback<Leaderboard>() {
    override fun areContentsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
        return oldItem == newItem
    }

    /**
     * An agent whose score or rank changed still counts as the same row, so it is updated rather
     * than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: Leaderboard, newItem: Leaderboard): Boolean {
        return oldItem.agentId == newItem.agentId
    }
}
