/*
 * Shows payout history in a RecyclerView in which a null list entry stands for a loading row and a
 * non-null entry for a payout card. getItemViewType picks the row kind from nullness,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only payout cards.
 * Tapping a card hands its bound payout to the listener given to the constructor.
 */
package ng.verifyme.agent.ui.more.payout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ng.verifyme.agent.R
import ng.verifyme.agent.presentation.models.payout.PayoutHistoryView

class PayoutHistoryAdapter(
    _payoutHistory: List<PayoutHistoryView?>,
    _payoutClickListener: OnPayoutClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a loader for any code
     * other than ITEM_ROW.
     */
    companion object {
        const val ITEM_ROW = 1
        const val LOADING = 2
    }

    private val payouts = _payoutHistory
    private val clickListener = _payoutClickListener

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Loader rows need no data, so only payout rows read the entry at this position.
        if (viewHolder is PayoutViewHolder) viewHolder.bind(payouts[position])
        else if (viewHolder is LoaderViewHolder) showLoader()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_ROW) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.payout_history_card_item, parent, false)
            PayoutViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.progress_loader, parent, false)
            LoaderViewHolder(view)
        }

    }

    private fun showLoader() {}

    override fun getItemCount(): Int {
        return payouts.size
    }

    override fun getItemViewType(position: Int): Int {
        // For a list [p1, p2, null], the types are 1, 1, 2, which gives two cards followed by a
        // spinner row.
        return if (payouts[position] == null) LOADING else ITEM_ROW
    }

    inner class PayoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Holds the currently bound payout so that the click listener, set once in init, reports
         * the right item after the holder is recycled.
         */
        private var payout: PayoutHistoryView? = null
        private val cardView: View = view

        init {
            // If no payout is bound, a tap is ignored.
            view.setOnClickListener { payout?.run { clickListener.onPayoutClick(this) } }
        }

        fun bind (payoutValue: PayoutHistoryView?) {
            payout = payoutValue
            payoutValue?.run { showDetails(this) }
        }

        private fun showDetails(payout: PayoutHistoryView) = with(cardView) {
            findViewById<TextView>(R.id.verification_type_name)
                .text = "Total ${payout.verificationType.capitalize()} Verifications"
            findViewById<TextView>(R.id.verification_number)
                .text = payout.totalNoOfVerifications
            findViewById<TextView>(R.id.amount)
                .text = "\u20a6${payout.amount}"
        }
    }

    private inner class LoaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    interface OnPayoutClickListener {
        fun onPayoutClick(payout: PayoutHistoryView)
    }
}
