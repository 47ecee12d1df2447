/*
 * Shows a list of Addresses records as payment rows in a RecyclerView, where each null entry
 * becomes a loading row instead. getItemViewType picks the row type from nullness,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills payment rows through
 * PaymentViewHolder. That holder picks a styling method from the record's agentPaymentStatus text.
 * It also wires a row click that hands the record to the OnPaymentHistoryClickListener given to
 * the constructor. The list is read by position on every call, so any change to it needs the usual
 * RecyclerView notify calls to show.
 */
package ng.verifyme.agent.ui.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Addresses
import ng.verifyme.agent.extensions.setStatusStyle

class PaymentHistoryAdapter(
    private val paymentHistoryList: List<Addresses?>,
    private val onPaymentHistoryClickListener: OnPaymentHistoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any viewType other than TYPE_ITEM, which here can only be TYPE_LOADER, gets the progress
     * layout; both are inflated with attachToRoot false so the RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == TYPE_ITEM) {
        (PaymentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.payment_list_items, parent, false)
        ))
    } else {
        ProgressViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.progress_loader, parent, false)
        )
    }


    private fun bindLoader() {

    }

    /**
     * Dispatches on the holder's class rather than on the position. Holders are created by the
     * same view type, so a null entry always lands on a ProgressViewHolder and never reaches bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            holder.bind(paymentHistoryList[position])
        } else if (holder is ProgressViewHolder) {
            bindLoader()
        }
    }

    /**
     * Loader entries are counted too, so a list ending in null shows the loading row as its last
     * row.
     */
    override fun getItemCount(): Int = paymentHistoryList.size

    // A null entry stands for the loading row
    override fun getItemViewType(position: Int): Int {
        return if (paymentHistoryList[position] == null) TYPE_LOADER else TYPE_ITEM
    }

    /**
     * Holds no state, since the loading row has nothing to bind.
     */
    private inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PaymentViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var payment: Addresses? = null

        /**
         * Used for every status except Paid and Not Approved. It sets each text, colour and
         * visibility because holders are reused across rows.
         */
        private fun bindPaidToBankStatus(addresses: Addresses?) {
            view.findViewById<TextView>(R.id.payment_address).text = addresses?.formattedAddress
            // If addresses or its id is null, the safe-call chain yields null and toString()
            // renders the literal text "null".
            view.findViewById<TextView>(R.id.address_id).text = addresses?.id?.toInt().toString()
            // A currency sign is prefixed to the price; a null price is rendered by the template
            // as the text "null".
            view.findViewById<TextView>(R.id.status).text = "\u20A6${addresses?.price}"
            view.findViewById<TextView>(R.id.payment_status).text = addresses?.agentPaymentStatus
            view.findViewById<MaterialCardView>(R.id.status_group).setStatusStyle(
                R.color.paid_to_bank_color,
                R.color.color_green_52A112,
                view.findViewById<TextView>(R.id.status)
            )
            // The corner radius is set after setStatusStyle on every bind, so whatever that
            // extension does to the card, the radius ends at 50 pixels.
            view.findViewById<MaterialCardView>(R.id.status_group).radius = 50f

            view.findViewById<TextView>(R.id.payment_status).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_green_52A112
                )
            )
            view.findViewById<TextView>(R.id.payment_status).visibility = View.VISIBLE
        }

        /**
         * Sets exactly the same text, colours, radius and visibility as bindPaidToBankStatus, so a
         * Paid row and a default row look identical.
         */
        private fun bindPaidStatus(addresses: Addresses?) {
            view.findViewById<TextView>(R.id.payment_address).text = addresses?.formattedAddress
            view.findViewById<TextView>(R.id.address_id).text = addresses?.id?.toInt().toString()
            view.findViewById<TextView>(R.id.status).text = "\u20A6${addresses?.price}"
            view.findViewById<TextView>(R.id.payment_status).text = addresses?.agentPaymentStatus

            view.findViewById<MaterialCardView>(R.id.status_group).setStatusStyle(
                R.color.paid_to_bank_color,
                R.color.color_green_52A112,
                view.findViewById<TextView>(R.id.status)
            )

            view.findViewById<MaterialCardView>(R.id.status_group).radius = 50f
            view.findViewById<TextView>(R.id.payment_status).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_green_52A112
                )
            )
            view.findViewById<TextView>(R.id.payment_status).visibility = View.VISIBLE

        }

        /**
         * Fills the same fields as the other bind methods but styles them with
         * pending_approval_color and about_to_late_color; the latter is also used for the
         * payment_status text.
         */
        private fun bindNotApprovedStatus(addresses: Addresses?) {
            view.findViewById<TextView>(R.id.payment_address).text = addresses?.formattedAddress
            view.findViewById<TextView>(R.id.address_id).text = addresses?.id?.toInt().toString()
            view.findViewById<TextView>(R.id.status).text = "\u20A6${addresses?.price}"
            view.findViewById<TextView>(R.id.payment_status).text = addresses?.agentPaymentStatus
            view.findViewById<MaterialCardView>(R.id.status_group).setStatusStyle(
                R.color.pending_approval_color,
                R.color.about_to_late_color,
                view.findViewById<TextView>(R.id.status)
            )
            view.findViewById<MaterialCardView>(R.id.status_group).radius = 50f
            view.findViewById<TextView>(R.id.payment_status).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.about_to_late_color
                )
            )
            view.findViewById<TextView>(R.id.payment_status).visibility = View.VISIBLE
        }

        private fun bindAddress(addresses: Addresses) {

            // Exact, case-sensitive match on the status text. "Paid" and "Not Approved" get their
            // own styles, while "Late", any other value and null all fall to bindPaidToBankStatus.
            // For example, "paid" in lower case is styled as the default.
            when (addresses.agentPaymentStatus) {
                "Paid" -> bindPaidStatus(addresses)
                "Not Approved" -> bindNotApprovedStatus(addresses)
                "Late" -> {
                    bindPaidToBankStatus(addresses)
                }
                else -> {
                    bindPaidToBankStatus(addresses)
                }
            }
            // The listener is set on every bind, replacing the previous one, so a reused holder
            // reports the record it now shows rather than an earlier one.
            view.setOnClickListener {
                onItemClick(this@PaymentHistoryAdapter, addresses, it)
            }
        }

        private fun onItemClick(
            adapter: PaymentHistoryAdapter, addressView: Addresses, view: View
        ) {
            // Reaches the listener through the outer adapter passed in.
            adapter.onPaymentHistoryClickListener.onPaymentHistoryClick(addressView)
        }

        /**
         * Stores the record in payment and binds it. A null record draws nothing, but
         * onBindViewHolder never passes one here because null entries get the loader row.
         */
        fun bind(orders: Addresses?) {
            payment = orders
            orders?.let {
                bindAddress(it)
            }

        }

    }
    /**
     * Values returned by getItemViewType; onCreateViewHolder tests only for TYPE_ITEM.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_LOADER = 2
    }

    interface OnPaymentHistoryClickListener {
        /**
         * Declared nullable, though the adapter only ever passes the non-null record bound to a
         * row.
         */
        fun onPaymentHistoryClick(payment: Addresses?)
    }
}
