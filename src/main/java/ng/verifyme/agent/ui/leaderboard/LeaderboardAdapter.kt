/*
 * Binds Leaderboard rows into a RecyclerView with one row layout. The list passed to the
 * constructor supplies the item count, bound rows and item ids, while the ListAdapter base is
 * built with LeaderboardDiffCallback. Each bind sets the position, short name, rounded score,
 * progression arrow, Glide profile picture and opacity. Every setter writes a value in each
 * branch, so a recycled view never keeps the previous row's state.
 */
package ng.verifyme.agent.ui.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import agent.helpers.TextStyler
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt

class LeaderboardAdapter(leaderBoardList: List<Leaderboard>, private val context: Context) :
    ListAdapter<Leaderboard, RecyclerView.ViewHolder>(LeaderboardDiffCallback()) {
    private val leaderboards: List<Leaderboard> = leaderBoardList

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(leaderboard: Leaderboard) {
            itemView.findViewById<MaterialTextView>(R.id.tx_position).text =
                TextStyler.Companion.toOrdinal(leaderboard.position)
            // Shows the first name plus the last name's initial, e.g. "Ada L". An empty lastname
            // shows no initial.
            itemView.findViewById<MaterialTextView>(R.id.tx_name).text = String.format(
                "%s %s",
                leaderboard.firstname,
                leaderboard.lastname.take(1)
            )
            // The score is converted to Double and rounded to the nearest whole number, so 12.5
            // shows as 13 and 12.4 as 12.
            itemView.findViewById<MaterialTextView>(R.id.tx_score).text = leaderboard.score.toDouble().roundToInt().toString()
            applyRankIcon(itemView, leaderboard)
            // Load the image into the ImageView using Glide
            val profileImage = itemView.findViewById<ImageView>(R.id.img_profile_picture)
            // A null or empty picture skips Glide and shows the default avatar; setting it
            // explicitly also replaces any image a recycled view still holds.
            if (leaderboard.picture != null && (leaderboard.picture?.length ?: 0) > 0) {
                // The avatar also serves as Glide's placeholder while the remote image loads, and
                // the loaded image is cropped to a circle.
                Glide.with(context).applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_male_avatar))
                    .load(leaderboard.picture)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profileImage)
            } else profileImage.setImageResource(R.drawable.ic_male_avatar)
            applySuspendedAlpha(itemView, leaderboard)
        }

    }

    /**
     * Suspended agents are drawn at half opacity; the else branch restores full opacity because
     * views are reused across rows.
     */
    private fun applySuspendedAlpha(view: View, leaderboard: Leaderboard) {
        if (leaderboard.inactiveReason == "suspended") {
            view.alpha = 0.5f
        } else {
            view.alpha = 1f
        }
    }

    private fun applyRankIcon(view: View, leaderboard: Leaderboard) {
        // Progression -1 shows a down arrow and 1 an up arrow; any other value, including 0, shows
        // the neutral drawable.
        when (leaderboard.progression) {
            -1 -> view.findViewById<AppCompatImageView>(R.id.img_arrow_down)
                .setImageResource(R.drawable.ic_down_arrow)

            1 -> view.findViewById<AppCompatImageView>(R.id.img_arrow_down)
                .setImageResource(R.drawable.ic_up_progression)

            else -> view.findViewById<AppCompatImageView>(R.id.img_arrow_down)
                .setImageResource(R.drawable.ic_rectangle_137)
        }
    }

    override fun getItemCount(): Int {
        return leaderboards.size
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_leaderboard_items_layout,
                parent, false
            )
        return ItemViewHolder(view)
    }

    /**
     * onCreateViewHolder always returns ItemViewHolder and getItemViewType returns one constant
     * type, so this check always passes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(leaderboards[position])
        }
    }

    companion object {
        private const val VIEW_TYPE_ITEM: Int = 1
    }

    /**
     * The row id is the agent id, the same identity LeaderboardDiffCallback uses in
     * areItemsTheSame.
     */
    override fun getItemId(position: Int): Long {
        return leaderboards[position].agentId.toLong()
    }
}
