/*
 * Binds paged Property records to the same address_card_item card layout, converting each record
 * with ModelMappers.toPropertyView at bind time. Only adapters created with isPendingProperty set
 * show a commission or uploading status. Their cards are also tinted by SLA lateness, or by a
 * schedule date that is still ahead. The click listener, set once per holder, reads the last bound
 * PropertyView. It either shows a Snackbar for uploading pending rows or calls onItemClick with a
 * flag derived from the schedule date.
 */
package app.presentation.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import agent.helpers.DateUtils
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.extensions.ModelMappers
import ng.verifyme.agent.extensions.applyStatusStyle
import ng.verifyme.agent.presentation.models.property.PropertyView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PropertyAdapter(private val isPendingProperty: Boolean) :
    PagingDataAdapter<Property, PropertyAdapter.PropertyViewHolder>(PropertyDiffCallback) {

    /**
     * The Boolean is false when daysUntilSchedule is positive, and true when it is zero or
     * negative.
     */
    var onItemClick: ((PropertyView, Boolean) -> Unit)? = null

    inner class PropertyViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private var propertyView: PropertyView? = null

        /**
         * Captured from the freshly inflated layout so bindStatus can undo lateness or grey tints
         * left on a recycled card.
         */
        private val defaultCardBackground =
            rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout).background

        init {
            // The schedule check runs at tap time, so it compares against the current day rather
            // than the day the row was bound.
            rootView.setOnClickListener {
                propertyView?.let { item ->
                    if (isPendingProperty && item.isInUploadingPool)
                        Snackbar.make(
                            rootView,
                            rootView.context.getString(R.string.property_is_been_uploaded),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    else {
                        if (item.daysUntilSchedule() > 0)
                            onItemClick?.invoke(item, false)
                        else
                            onItemClick?.invoke(item, true)
                    }
                }
            }
        }

        /**
         * A null value clears the stored item but leaves the previous row's views in place, and
         * later taps are ignored.
         */
        fun bind(value: PropertyView?) {
            propertyView = value
            propertyView?.let { bindContent(it) }
        }

        private fun bindContent(propertyView: PropertyView) {

            rootView.findViewById<TextView>(ResourceIds.title_text).text = propertyView.propertyName
            rootView.findViewById<TextView>(ResourceIds.subtitle_text)
                .setText(propertyView.street.trim())


            // Every property card uses the male avatar drawable as its placeholder.
            val avatarType: Int = R.drawable.ic_male_avatar

            Glide.with(rootView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(avatarType)
                )
                .load("")
                .apply(RequestOptions.circleCropTransform())
                .into(rootView.findViewById<ImageView>(ResourceIds.avatar_image))

            // Non-pending adapters never call bindStatus, so their status card, badge and card
            // background are left as this adapter found them.
            if (isPendingProperty)
                bindStatus(propertyView)
        }

        // Number of days from today to the scheduled date
        private fun PropertyView.daysUntilSchedule(): Int {

            // Today and the schedule date are both cut down to day precision before daysBetween
            // runs, so the time of day has no effect. For example, 09:00 and 23:00 on the same
            // date produce the same string. The format uses the default locale.
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val currentDate = sdf.format(Date())

            val scheduleDateGmt = DateUtils.toGmtTimestamp(scheduleDate)
            val schedule = sdf.format(Date(scheduleDateGmt))

            return DateUtils.daysBetween(sdf, currentDate, schedule).toInt()
        }

        private fun bindStatus(propertyView: PropertyView) {
            rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).visibility = View.GONE
            // Reset first because holders are recycled, and an earlier row may have left a badge
            // or a tinted background.
            rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout).background = defaultCardBackground

            if (propertyView.isInUploadingPool)
                rootView.findViewById<TextView>(ResourceIds.status).text =
                    "Uploading"

            else {
                rootView.findViewById<TextView>(ResourceIds.status).text =
                    "\u20A6${propertyView.agentCommission}"

                // Late rows are styled from slaElapse. Rows that are not late and are scheduled
                // ahead get a light grey card. Other rows keep the card's own background.
                if (propertyView.isLate) {
                    // Converted to Double because bindLateness compares it with decimal ranges.
                    val sla: Double = propertyView.slaElapse.toDouble()
                    bindLateness(sla, rootView.context)
                } else if (propertyView.daysUntilSchedule() > 0)
                    rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout)
                        .setBackground(ContextCompat.getDrawable(rootView.context, R.color.light_grey))
            }

            val cardView = rootView.findViewById<com.google.android.material.card.MaterialCardView>(
                ResourceIds.status_group
            )

            // Uploading rows get a grey background and grey text. All other rows get a green
            // background and the primary colour, applied together through applyStatusStyle.
            val colorBackground =
                if (propertyView.isInUploadingPool) R.color.color_grey_4dc4c4c4
                else R.color.color_green_36BAF28C

            val textColor =
                if (propertyView.isInUploadingPool) R.color.color_grey_A4A4A4
                else R.color.colorPrimary


            cardView.applyStatusStyle(
                colorBackground,
                textColor,
                rootView.findViewById(ResourceIds.status)
            )
        }

        private fun bindLateness(elapsedTimeMillis: Double, context: Context) {

            // The checks run in order, so exactly 8.0 falls in this about-to-be-late range, not
            // the late one. For example, 10.0 is about to be late and 7.5 is late. A value of
            // 12.5, or any negative value, leaves the reset styling.
            if (elapsedTimeMillis in 8.0..12.0) {
                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).visibility = View.VISIBLE
                rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout)
                    .setBackground(ContextCompat.getDrawable(context, R.color.about_to_late))
                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).background =
                    ContextCompat.getDrawable(context, R.drawable.late_address_drawable)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text).text =
                    context.getString(R.string.about_to_be_late_text)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.about_to_late_color))
            } else if (elapsedTimeMillis in 0.0..8.0) { // Very Late
                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).visibility = View.VISIBLE
                rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout)
                    .setBackground(ContextCompat.getDrawable(context, R.color.late_address_background))

                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).background =
                    ContextCompat.getDrawable(context, R.drawable.very_late_drawable)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text).text =
                    context.getString(R.string.late_text)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.late_address_color))
            }
        }

    }

    /**
     * PagingDataAdapter.getItem returns null for placeholders. In that case the holder is not
     * rebound and keeps its previous content.
     */
    override fun onBindViewHolder(holder: PropertyViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(
                ModelMappers.toPropertyView(
                    it
                )
            )
        }
    }

    /**
     * The address card layout is reused for properties. attachToRoot is false because RecyclerView
     * attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder =
        PropertyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.address_card_item, parent, false)
        )

    /**
     * This object is also the callback handed to the PagingDataAdapter constructor. Rows count as
     * the same item only when equals reports the two Property values equal, and as having the same
     * contents when their ids match.
     */
    companion object PropertyDiffCallback : DiffUtil.ItemCallback<Property>() {
        override fun areItemsTheSame(oldItem: Property, newItem: Property): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Property, newItem: Property): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
