package ui.failedasset

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import app.dialog.BaseBottomSheetFragment
import app.dialog.NegativeActionBottomSheet
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds

/**
 * [FailedAssetVerificationBottomSheet] provides a bottom sheet dialog view that allows the agent to
 * submit a request to fail a verification case.
 *
 */
class FailedAssetVerificationBottomSheet(
    private val _description: String,
    private val _listener: Listener
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this("", object : Listener { override fun onReasonSubmitted(reason: String) {} })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding waits for onViewCreated so the view!! lookups find an inflated view; binding any
        // earlier would throw.
        bindContent()
    }

    private fun bindContent() {
        view!!.findViewById<AppCompatTextView>(ResourceIds.descriptionText).text = _description

        bindActions()
    }

    private fun bindActions() {
        view!!.findViewById<MaterialButton>(ResourceIds.submitButton).setOnClickListener {
            // The text is read when the button is clicked, not when it is bound, so the latest
            // input is sent; an empty field sends an empty string.
            submitReason(
                view!!.findViewById<AppCompatEditText>(ResourceIds.reasonInput).text.toString()
            )
        }

        view!!.findViewById<MaterialButton>(ResourceIds.cancelButton).setOnClickListener { dismiss() }
    }

    private fun submitReason(reason: String) {
        _listener.onReasonSubmitted(reason)
    }

    override fun getLayoutResId(): Int {
        return R.layout.failed_asset_verification_bottom_sheet
    }


    interface Listener {
        fun onReasonSubmitted(reason: String)
    }

    companion object {
        val TAG: String = FailedAssetVerificationBottomSheet::class.java.simpleName
    }
}
