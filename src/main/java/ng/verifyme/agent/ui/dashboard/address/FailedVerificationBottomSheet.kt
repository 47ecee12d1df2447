/*
 * Shows a bottom sheet where the user picks or types a reason for a failed verification, then
 * hands that reason to the caller's listener. Once the view is created it binds the click and text
 * listeners, disables the apply button and asks the listener to load reasons. The host then passes
 * the result to onReasonsResult, which switches the ViewFlipper to the list, empty or error view.
 * Picking a list item either stores that reason or, for "other", shows a text field whose
 * non-blank text becomes the reason. Apply sends the stored reason to onReasonSubmitted and closes
 * the sheet.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import app.resource.Resource
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.disable
import ng.verifyme.agent.extensions.hide
import ng.verifyme.agent.extensions.show
import ng.verifyme.agent.presentation.state.ResourceState

class FailedVerificationBottomSheet(private val listener: FailedVerificationListener) :
        BaseBottomSheetFragment(), SingleChoiceAdapter.ChoiceListener<String> {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : FailedVerificationListener {
        override fun onLoadReasons() {}
        override fun onReasonSubmitted(reason: String) {}
        override fun onContactSupport() {}
    })

    /**
     * The reason that apply will submit. It is set by a list choice or by non-blank typed text,
     * and while it is null, submitReason returns without doing anything.
     */
    private var selectedReason: String? = null

    companion object {
        private val TAG = FailedVerificationBottomSheet::class.java.simpleName

        /**
         * Returns the class's simple name for use as the fragment tag.
         */
        fun getTag() = TAG
    }

    override fun getLayoutResId() = R.layout.fragment_failed_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Apply starts disabled so nothing can be submitted before a choice is made, and the load
     * request is sent only after the listeners are bound.
     */
    private fun initViews() {
        bindListeners()
        disableApplyButton()
        listener.onLoadReasons()
    }

    /**
     * Bound to the cancel button: it asks the listener for the reasons again and switches the
     * flipper to the loading child.
     */
    private fun reloadReasons() {
        listener.onLoadReasons()
        showLoadingState()
    }

    /**
     * The listener gets the reason before dismiss, so the sheet closes only after a submission.
     */
    private fun submitReason() {

        if (selectedReason == null)
            return

        listener.onReasonSubmitted(selectedReason!!)
        dismiss()
    }

    private fun bindListeners() {

        requireView().findViewById<MaterialButton>(ResourceIds.apply_button).setOnClickListener {
            submitReason()
        }
        requireView().findViewById<MaterialButton>(ResourceIds.cancel_button).setOnClickListener {
            reloadReasons()
        }
        requireView().findViewById<AppCompatTextView>(ResourceIds.contact_support).setOnClickListener {
            requestSupport()
        }
        requireView().findViewById<TextInputEditText>(ResourceIds.enter_reason_field).addTextChangedListener(
                object : TextWatcher {
                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Blank text such as "  " disables apply but does not clear
                        // selectedReason, so an earlier value stays stored.
                        if (s.isNullOrBlank()) {
                            requireView().findViewById<MaterialButton>(ResourceIds.apply_button).isEnabled = false
                        } else {
                            requireView().findViewById<MaterialButton>(ResourceIds.apply_button).isEnabled = true
                            // Each change replaces the stored reason with the whole current text,
                            // not just the typed characters.
                            selectedReason = s.toString()
                        }
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })
    }

    private fun requestSupport() {
        listener.onContactSupport()
    }

    /**
     * The flipper's children are chosen by index: 0 loading, 1 empty, 2 list, 3 error. These
     * indexes must match the child order in the layout.
     */
    private fun showEmptyState() {
        requireView().findViewById<ViewFlipper>(ResourceIds.view_flipper).displayedChild = 1
    }

    private fun showErrorState() {
        requireView().findViewById<ViewFlipper>(ResourceIds.view_flipper).displayedChild = 3
    }

    private fun showLoadingState() {
        requireView().findViewById<ViewFlipper>(ResourceIds.view_flipper).displayedChild = 0
    }

    private fun showReasons(reasons: List<String>) {
        requireView().findViewById<ViewFlipper>(ResourceIds.view_flipper).displayedChild = 2
        // Each call builds a new adapter with this sheet as the choice listener, which replaces
        // any list shown before.
        val adapter = ReasonListAdapter(reasons,  this)
        requireView().findViewById<RecyclerView>(ResourceIds.reasons_list).adapter = adapter
        requireView().findViewById<RecyclerView>(ResourceIds.reasons_list).layoutManager = LinearLayoutManager(requireActivity())
    }

    /**
     * Success with non-null data always builds the list first, so an empty list ends on child 1
     * (empty) and not child 2. Statuses other than success or error leave the view unchanged.
     */
    fun onReasonsResult(it: Resource<out List<String>?>) {
        if (it.status == ResourceState.SUCCESS && it.data != null) {

            showReasons(it.data!!)

            if (it.data!!.isEmpty())
                showEmptyState()
        }

        // The error view replaces the list when no adapter exists or it holds no items. Reasons
        // already loaded stay visible after a later error.
        if (it.status == ResourceState.ERROR) {
            if (requireView().findViewById<RecyclerView>(ResourceIds.reasons_list).adapter == null || requireView().findViewById<RecyclerView>(ResourceIds.reasons_list).adapter!!.itemCount == 0)
                showErrorState()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which was built with this sheet as its listener, while the view
        // still exists, because requireView throws once the view is gone.
        requireView().findViewById<RecyclerView>(ResourceIds.reasons_list).adapter = null
        super.onDestroyView()
    }

    private fun disableApplyButton() {
        requireView().findViewById<MaterialButton>(ResourceIds.apply_button).disable()
        requireView().findViewById<MaterialButton>(ResourceIds.apply_button).isEnabled = false
    }

    /**
     * The match ignores case, so "Other" or "OTHER" shows and clears the text field and disables
     * apply until non-blank text is typed. Any other item is stored directly, enables apply and
     * hides the field.
     */
    override fun onItemSelected(item: String) {
        when (item.toLowerCase()) {
            "other" -> {
                requireView().findViewById<MaterialButton>(ResourceIds.apply_button).isEnabled = false
                requireView().findViewById<TextInputLayout>(ResourceIds.enter_reason_layout).show()
                requireView().findViewById<TextInputEditText>(ResourceIds.enter_reason_field).setText("")
            }

            else -> {
                requireView().findViewById<MaterialButton>(ResourceIds.apply_button).isEnabled = true
                requireView().findViewById<TextInputLayout>(ResourceIds.enter_reason_layout).hide()
                selectedReason = item
            }
        }
    }

    /**
     * The sheet leaves its start state only when the host passes the outcome of onLoadReasons back
     * through onReasonsResult.
     */
    interface FailedVerificationListener {
        fun onLoadReasons()
        fun onReasonSubmitted(reason: String)
        fun onContactSupport()
    }

    /**
     * Each row shows the reason string unchanged, and the same string is passed to setItem.
     */
    class ReasonListAdapter(reasons: List<String>, listener: SingleChoiceAdapter.ChoiceListener<String>) : SingleChoiceAdapter<String>(reasons, listener) {
        override fun bindItem(holder: ChoiceViewHolder, data: String) {
            holder.setItem(data)
            holder.view.findViewById<AppCompatTextView>(ResourceIds.reason_text).text = data
        }
    }
}
