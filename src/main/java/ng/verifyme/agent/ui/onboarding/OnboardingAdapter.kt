/*
 * Supplies onboarding pages to a RecyclerView-backed pager, inflating one item layout per page and
 * filling its image, title and description from the OnboardingItem at that position. Every bind
 * also restarts a bounce animation on the image, so a page's icon animates again each time it is
 * bound.
 */
package ng.verifyme.agent.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds

/**
 * The list is used as passed; positions and the item count come directly from it.
 */
class OnboardingAdapter(
    private val items: List<OnboardingItem>
) : RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        return OnboardingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.onboarding_view_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class OnboardingViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private var currentItem: OnboardingItem? = null

        /**
         * A null value binds nothing, so the views keep whatever a previous bind put in them.
         */
        fun bind(value: OnboardingItem?) {
            currentItem = value
            value?.let(::bindItem)
        }

        private fun bindItem(item: OnboardingItem) {
            rootView.findViewById<AppCompatImageView>(ResourceIds.item_image).setImageResource(item.imageResourceId)
            rootView.findViewById<AppCompatTextView>(ResourceIds.item_title).text = item.title
            rootView.findViewById<AppCompatTextView>(ResourceIds.item_description).text = item.description
            // Runs on every bind, including when a recycled holder is bound to a page again.
            startIconAnimation()
        }

        private fun startIconAnimation() {
            // The animation is loaded anew for each bind rather than shared between holders.
            val bounceAnim =
                AnimationUtils.loadAnimation(rootView.context, R.anim.bounce_animation)
            rootView.findViewById<AppCompatImageView>(ResourceIds.item_image).startAnimation(bounceAnim)
        }
    }
}
