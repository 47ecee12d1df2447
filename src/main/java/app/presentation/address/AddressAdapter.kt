/*
 * Shows paged Address items as cards in a RecyclerView; each item is mapped to an AddressView, and
 * a holder fills in the name, address, avatar placeholder and business label. The pendingAddresses
 * flag fixes the status area: pending lists show either an uploading label or a price with an SLA
 * banner coloured by the hours left, and other lists show a sub-status chip. Clicks go to one
 * listener held by the adapter, except that on pending lists an item still in the upload pool
 * shows a Snackbar instead. Holders keep the layout's original background and banner visibility so
 * that a reused holder is reset before lateness is reapplied.
 */
package app.presentation.address

import agent.helpers.DateUtils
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
import utils.NameFormatter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.extensions.applyStatusColors
import ng.verifyme.agent.extensions.applySubStatus
import ng.verifyme.agent.extensions.toAddressView
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * pendingAddresses chooses between the price and lateness display with the upload guard on click,
 * and the sub-status display.
 */
class AddressAdapter(private val pendingAddresses: Boolean) :
    PagingDataAdapter<Address, AddressAdapter.AddressViewHolder>(AddressDiffCallback) {

    private var onItemClickListener: ((AddressView) -> Unit)? = null

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        // getItem can return null at placeholder positions; such holders are not rebound and keep
        // their previous content.
        getItem(position)?.let { address -> holder.bind(toAddressView(address)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.address_card_item, parent, false)
        return AddressViewHolder(view)
    }

    inner class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Set by bind and read by the click handler, so a click acts on the item last bound to
         * this holder.
         */
        private var addressView: AddressView? = null

        /**
         * Captured once from the freshly inflated layout, before any binding, so clearLateness can
         * undo the banner and background changes that bindLateness makes on a reused holder.
         */
        private val defaultMainBackground =
            view.findViewById<ConstraintLayout>(R.id.main_layout).background
        private val defaultBannerVisibility =
            view.findViewById<RelativeLayout>(R.id.relative_layout).visibility

        init {
            view.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            addressView?.let {
                // On pending lists an item in the upload pool is not opened; the user gets a
                // Snackbar message instead.
                if (pendingAddresses && it.isInUploadingPool) {
                    Snackbar.make(
                        itemView,
                        view.context.getString(R.string.address_is_been_uploaded),
                        0
                    ).show()
                } else {
                    onItemClickListener?.invoke(it)
                }
            }
        }

        private fun bindDetails(view: AddressView) {
            itemView.findViewById<TextView>(R.id.full_name).text =
                "${NameFormatter.format(view.firstname)} ${(NameFormatter.format(view.lastname))}"
            itemView.findViewById<TextView>(R.id.address).text =
                NameFormatter.format(view.formattedAddress)
            val gender = view.gender
            val placeHolder = when {
                // Only a gender string that lowercases to Gender.Male.code gets the male avatar;
                // null or any other value falls back to the female one.
                gender?.toLowerCase(Locale.getDefault()) == Gender.Male.code -> {
                    R.drawable.ic_male_avatar
                }
                else -> R.drawable.ic_female_avatar
            }
            // The placeholder is set as a default request option, and the result is circle-cropped
            // into the avatar view.
            Glide
                .with(itemView.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(placeHolder))
                .load("")
                .apply(RequestOptions.circleCropTransform())
                .into(itemView.findViewById<ImageView>(R.id.avatar))
            // Both branches set visibility because holders are reused; setting only VISIBLE would
            // leave the label showing on later non-business items.
            if (view.isBusiness) {
                itemView.findViewById<TextView>(R.id.business_label).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.business_label).visibility = View.GONE
            }

            when {
                // Pending lists show the price, upload state and lateness; all other lists show
                // only the sub-status chip.
                pendingAddresses -> bindStatus(view)
                else -> bindSubStatus(view.subStatus)
            }
        }

        private fun bindStatus(view: AddressView) {
            // Resets the banner and background first, because bindLateness changes them only when
            // 12 or fewer hours remain, so a reused holder would otherwise keep the previous
            // item's highlight.
            clearLateness()
            when {
                // Items in the upload pool get a fixed label and no lateness banner.
                view.isInUploadingPool -> itemView.findViewById<TextView>(R.id.status).text =
                    "Uploading"
                else -> {
                    itemView.findViewById<TextView>(R.id.status).text = "₦${view.price}"
                    when {
                        view.isLate -> {
                            bindLateness(view.requestedAt, view.slaHour, itemView.context)
                        }
                        else -> {
                            bindLateness(view.requestedAt, view.slaHour, itemView.context)
                        }
                    }
                }
            }
            // The card is grey with grey text while uploading, and green with primary-coloured
            // text otherwise.
            val cardView = itemView.findViewById<MaterialCardView>(R.id.status_group)
            val cardBackgroundColor =
                if (view.isInUploadingPool) R.color.color_grey_4dc4c4c4 else R.color.color_green_36BAF28C
            val textColor =
                if (view.isInUploadingPool) R.color.color_grey_A4A4A4 else R.color.colorPrimary
            val amountText = itemView.findViewById<TextView>(R.id.status)
            cardView.applyStatusColors(cardBackgroundColor, textColor, amountText)
        }

        /**
         * Converts requestedAt to a GMT timestamp, gets the time left until the SLA given by
         * slaHour, and turns it into hours. For example, 10 hours left (8 to 12 inclusive) gives
         * the about-to-be-late banner, 5 or a negative value gives the late banner, and 13 or more
         * leaves the view as clearLateness set it.
         */
        private fun bindLateness(requestedAt: String, slaHour: String, context: Context) {
            val gmt = DateUtils.toGmtTimestamp(requestedAt)
            val remainingHoursInMillis = DateUtils.hoursUntilSla(gmt, slaHour)

            val difference = DateUtils.millisToHours(remainingHoursInMillis)
            // Highlights addresses that are close to or past their SLA
            if (difference in 8..12) {
                itemView.findViewById<RelativeLayout>(R.id.relative_layout).visibility =
                    View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.main_layout)
                    .background = ContextCompat.getDrawable(context, R.color.about_to_late)
                itemView.findViewById<RelativeLayout>(R.id.relative_layout)
                    .background = ContextCompat.getDrawable(context, R.drawable.late_address_drawable)
                itemView.findViewById<TextView>(R.id.late_textview).text =
                    context.getString(R.string.about_to_be_late_text)
                itemView.findViewById<TextView>(R.id.late_textview).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.about_to_late_color
                    )
                )
            } else if (difference < 8) {
                itemView.findViewById<RelativeLayout>(R.id.relative_layout).visibility =
                    View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.main_layout)
                    .background = ContextCompat.getDrawable(context, R.color.late_address_background)
                itemView.findViewById<RelativeLayout>(R.id.relative_layout)
                    .background = ContextCompat.getDrawable(context, R.drawable.very_late_drawable)
                itemView.findViewById<TextView>(R.id.late_textview).text =
                    context.getString(R.string.late_text)
                itemView.findViewById<TextView>(R.id.late_textview).setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.late_address_color
                    )
                )
            }
        }

        /**
         * Restores only the banner visibility and the main background captured when the holder was
         * created.
         */
        private fun clearLateness() {
            itemView.findViewById<RelativeLayout>(R.id.relative_layout).visibility =
                defaultBannerVisibility
            itemView.findViewById<ConstraintLayout>(R.id.main_layout).background =
                defaultMainBackground
        }

        /**
         * A null value clears the stored item, so clicks then do nothing, but the views keep
         * showing the previous content.
         */
        fun bind(value: AddressView?) {
            addressView = value
            value?.let { bindDetails(it) }
        }

        /**
         * Used for non-pending lists; the applySubStatus extension styles the card and the status
         * text view from the sub-status, which may be null.
         */
        private fun bindSubStatus(subStatus: String?) {
            itemView.findViewById<MaterialCardView>(R.id.status_group)
                .applySubStatus(subStatus, itemView.findViewById(R.id.status))
        }
    }

    /**
     * The listener is read on every click, so a listener set after holders exist still takes
     * effect.
     */
    fun getOnItemClickListener(): ((AddressView) -> Unit)? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: ((AddressView) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * areContentsTheSame compares whole items with ==, so any field change counts as different.
     * areItemsTheSame compares only ids.
     */
    companion object AddressDiffCallback : DiffUtil.ItemCallback<Address>() {

        override fun areContentsTheSame(oldItem: Address, newItem: Address) = oldItem == newItem

        override fun areItemsTheSame(oldItem: Address, newItem: Address) =
            oldItem.id == newItem.id
    }
}
