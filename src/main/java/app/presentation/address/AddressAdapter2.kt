/*
 * Binds a list of Address records to address_card_item cards in a RecyclerView, converting each
 * record with ModelMappers.toAddressView at bind time. The constructor flag picks one card mode
 * for the whole adapter. Pending cards show a price or an uploading label, plus deadline
 * highlighting. Other cards show a sub-status. Each view holder keeps the last bound AddressView,
 * so the click listener it sets once at creation can choose between a Snackbar and the onItemClick
 * callback. While onItemClick is null, taps on cards that are not uploading do nothing.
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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import utils.NameFormatter
import agent.helpers.DateUtils
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.extensions.ModelMappers
import ng.verifyme.agent.extensions.applyStatusStyle
import ng.verifyme.agent.extensions.applySubStatus
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

class AddressAdapter2(private val isPendingAddresses: Boolean) :
    ListAdapter<Address, AddressAdapter2.AddressViewHolder>(AddressDiffCallback) {

    /**
     * Receives the tapped card's AddressView. It is not called for pending cards that are still
     * uploading, which show a Snackbar instead.
     */
    var onItemClick: ((AddressView) -> Unit)? = null

    inner class AddressViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

        /**
         * Holds the last value passed to bind. It is null until the first bind, and while it is
         * null the click listener ignores taps.
         */
        private var addressView: AddressView? = null

        /**
         * Captured once from the freshly inflated layout, so bindStatus can restore it after a
         * recycled holder was given a lateness background.
         */
        private val defaultCardBackground =
            rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout).background

        init {
            // Registered once per holder rather than in bind. It reads addressView at tap time, so
            // it acts on the row currently shown.
            rootView.setOnClickListener {
                addressView?.let { item ->
                    if (isPendingAddresses && item.isInUploadingPool)
                        Snackbar.make(
                            rootView,
                            rootView.context.getString(R.string.address_is_been_uploaded),
                            Snackbar.LENGTH_LONG
                        )
                            .show()
                    else
                        onItemClick?.invoke(item)
                }
            }
        }

        /**
         * A null value clears the stored item but leaves the views showing the previous row's
         * content.
         */
        fun bind(value: AddressView?) {
            addressView = value
            addressView?.let {
                bindContent(it)
            }
        }

        private fun bindContent(addressView: AddressView) {
            // First and last name are formatted separately and joined with a single space.
            rootView.findViewById<TextView>(ResourceIds.title_text)
                .setText(
                    "${NameFormatter.format(addressView.firstname)} ${
                        NameFormatter.format(
                            addressView.lastname
                        )
                    }"
                )

            rootView.findViewById<TextView>(ResourceIds.subtitle_text)
                .setText(NameFormatter.format(addressView.formattedAddress))


            val gender: String = addressView.gender

            // Gender is lowercased with the default locale before it is compared with
            // Gender.Male.code. Any other value gets the female avatar.
            val avatarType: Int =
                if (gender.lowercase(Locale.getDefault()) == Gender.Male.code)
                    R.drawable.ic_male_avatar
                else
                    R.drawable.ic_female_avatar

            // The gender-based drawable is set as the placeholder in the default request options,
            // and the circle crop is applied to this request.
            Glide.with(rootView.context)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(avatarType)
                )
                .load("")
                .apply(RequestOptions.circleCropTransform())
                .into(rootView.findViewById<ImageView>(ResourceIds.avatar_image))

            // Shown for business addresses and hidden for the rest.
            if (addressView.isBusiness)
                rootView.findViewById<TextView>(ResourceIds.business_label).visibility = View.VISIBLE
            else
                rootView.findViewById<TextView>(ResourceIds.business_label).visibility = View.GONE


            // isPendingAddresses is fixed for the adapter's lifetime, so every holder of one
            // adapter takes the same branch. The two styles therefore never mix on a recycled
            // view.
            if (isPendingAddresses)
                bindStatus(addressView)
            else
                bindSubStatus(addressView.subStatus)

        }

        private fun bindStatus(addressView: AddressView) {
            // Reset before any lateness styling. Holders are recycled, and without this a card
            // that is no longer late would keep the badge and tinted background from an earlier
            // row.
            rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).visibility = View.GONE
            rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout).background = defaultCardBackground

            // Uploading rows skip lateness styling, so they keep the default background restored
            // just above.
            if (addressView.isInUploadingPool)
                rootView.findViewById<TextView>(ResourceIds.status).text =
                    "Uploading"
            else {
                rootView.findViewById<TextView>(ResourceIds.status).text =
                    "\u20A6${addressView.price}"

                // Both branches call bindLateness with the same arguments, so every non-uploading
                // pending row has its deadline checked whatever isLate holds.
                if (addressView.isLate)
                    bindLateness(
                        addressView.requestedAt,
                        addressView.slaHour,
                        rootView.context
                    )
                else
                    bindLateness(
                        addressView.requestedAt,
                        addressView.slaHour,
                        rootView.context
                    )
            }

            val cardView = rootView.findViewById<com.google.android.material.card.MaterialCardView>(
                ResourceIds.status_group
            )

            // Uploading rows get a grey background and grey text. All other rows get a green
            // background and the primary colour. Both choices are applied through applyStatusStyle
            // to the status card and its text view.
            val colorBackground =
                if (addressView.isInUploadingPool) R.color.color_grey_4dc4c4c4
                else R.color.color_green_36BAF28C

            val textColor =
                if (addressView.isInUploadingPool) R.color.color_grey_A4A4A4
                else R.color.colorPrimary


            cardView.applyStatusStyle(
                colorBackground,
                textColor,
                rootView.findViewById(ResourceIds.status)
            )
        }

        // Highlights the card depending on how many hours are left before the SLA ends
        private fun bindLateness(requestedAt: String, slaHour: String, context: Context) {
            // requestedAt is converted first. The value from DateUtils.hoursUntilSla is then
            // passed through millisToHours, so the checks below compare whole hours.
            val requestGmtTime: String = DateUtils.toGmtTimestamp(requestedAt)

            val elapsedTimeMillis: Long = DateUtils.hoursUntilSla(
                date = requestGmtTime,
                slaHour = slaHour
            )

            val elapsedHour: Long = DateUtils.millisToHours(
                date = elapsedTimeMillis
            )


            // The ranges work like this: 8 to 12 gives the about-to-be-late badge, and anything
            // below 8, including negatives, gives the late badge. 13 or more leaves the reset
            // state from bindStatus as it is. For example, 10 is about to be late, 5 is late, and
            // 20 is unstyled.
            if (elapsedHour in 8 until 13) {
                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).visibility = View.VISIBLE
                rootView.findViewById<ConstraintLayout>(ResourceIds.card_layout)
                    .setBackground(ContextCompat.getDrawable(context, R.color.about_to_late))
                rootView.findViewById<RelativeLayout>(ResourceIds.late_badge).background =
                    ContextCompat.getDrawable(context, R.drawable.late_address_drawable)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text).text =
                    context.getString(R.string.about_to_be_late_text)
                rootView.findViewById<TextView>(ResourceIds.late_badge_text)
                    .setTextColor(ContextCompat.getColor(context, R.color.about_to_late_color))
            } else if (elapsedHour < 8) { // Very Late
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

        /**
         * Used only by non-pending adapters. Just the status card and its text are restyled,
         * through applySubStatus.
         */
        private fun bindSubStatus(subStatus: String) {
            rootView.findViewById<com.google.android.material.card.MaterialCardView>(ResourceIds.status_group)
                .applySubStatus(
                    subStatus,
                    rootView.findViewById(ResourceIds.status)
                )
        }

    }

    /**
     * Each bind maps the Address to a fresh AddressView. That mapped value is what the click
     * callback later receives.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(
                ModelMappers.toAddressView(
                    it
                )
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself. The parent is
     * still passed so the root's layout params are resolved against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.address_card_item, parent, false)
        )

    /**
     * This object is also the callback handed to the ListAdapter constructor. Rows count as the
     * same item only when equals reports the two Address values equal. They count as having the
     * same contents when their ids match. When equals returns false, DiffUtil treats the old and
     * new rows as separate items.
     */
    companion object AddressDiffCallback : DiffUtil.ItemCallback<Address>() {
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
