/*
 * Shows one payout picked on the history list, unpacked from the SELECTED_PAYOUT argument that
 * PayoutHistoryFragment.onPayoutClick puts in the bundle. Binding runs before the listeners are
 * set in onViewCreated, and the only interactive element is the back button, which navigates up.
 */
package ng.verifyme.agent.ui.more.payout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ng.verifyme.agent.BaseFragment
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.presentation.models.payout.PayoutHistoryView

class PayoutHistoryDetailFragment : BaseFragment(){

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payout_history_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPayout()
        setClickListeners()
    }

    private fun bindPayout(){
        // With no argument the views keep their layout text. Null text fields are shown as empty
        // strings, while the amount goes through a string template after the naira sign.
        val selectedPayout = arguments?.getParcelable<PayoutHistoryView>("SELECTED_PAYOUT")
        selectedPayout?.let {
            requireView().findViewById<AppCompatTextView>(R.id.verificationType).text = it.verificationType.orEmpty()
            requireView().findViewById<AppCompatTextView>(R.id.payoutAmount).text = "₦${it.amount}"
            requireView().findViewById<AppCompatTextView>(R.id.payoutDate).text = it.paidAt.orEmpty()
            requireView().findViewById<AppCompatTextView>(R.id.payoutTotalVerifications).text = it.totalNoOfVerifications.orEmpty()
        }
    }

    private fun setClickListeners(){
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
    }
}
