/*
 * Shows the details of one payment history record on screen. onCreateView inflates the layout,
 * then onViewCreated calls initViews, which wires the back icon to navigate up and copies fields
 * from the Addresses object passed under the "payment_history" argument key into four text views.
 * All binding must run after the view exists, because each lookup goes through requireView().
 */
package ng.verifyme.agent.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Addresses

class PaymentHistoryDetails : PaymentDetailsFragmentBase() {

    private var addresses: Addresses? = null

    private fun initViews() {
        bindClickListeners()
        bindAddress()
    }

    private fun bindAddress() {
        // If the bundle or the entry is missing, addresses stays null and the fields below show
        // empty text.
        this.addresses=arguments?.getSerializable("payment_history") as Addresses?
        requireView().findViewById<AppCompatTextView>(R.id.current_address).text = addresses?.formattedAddress
        requireView().findViewById<AppCompatTextView>(R.id.pay_due_date).text = addresses?.dueDate
        requireView().findViewById<AppCompatTextView>(R.id.transaction_status).text = addresses?.agentPaymentStatus
        // When id is null, the safe call gives null and toString() turns it into the literal text
        // "null".
        requireView().findViewById<AppCompatTextView>(R.id.transaction_id).text = addresses?.id?.toInt().toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.payment_history_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must follow view creation, since requireView() throws if no view has been inflated.
        initViews()
    }

    private fun onBackClick() {
        executeNavCommand(NavigationAction.NavigateUp)
    }

    private fun bindClickListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.back_icon).setOnClickListener { onBackClick() }
    }
}
