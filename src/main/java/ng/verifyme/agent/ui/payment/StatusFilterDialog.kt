/*
 * Shows a bottom sheet with four payment-status options and reports the one chosen. onViewCreated
 * starts initFilter, which copies the filter passed in into selectedFilter and highlights it. It
 * then wires the four option handlers and the Apply button, all through requireView(), so none of
 * this can run before the view exists. Each option handler highlights its own card and text,
 * clears the other three pairs and records its PaymentHistoryFilter in selectedFilter. Tapping an
 * option reports nothing; only Apply passes selectedFilter's label to the listener and closes the
 * sheet.
 */
package ng.verifyme.agent.ui.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import app.dialog.BaseBottomSheetFragment
import ng.verifyme.agent.R
import ng.verifyme.agent.extensions.PaymentHistoryFilter
import ng.verifyme.agent.extensions.deselectCard
import ng.verifyme.agent.extensions.deselectItem
import ng.verifyme.agent.extensions.selectCard
import ng.verifyme.agent.extensions.selectItem

/**
 * The listener is told the label only on Apply. The previous filter only sets the starting
 * selection and is never written back.
 */
class StatusFilterDialog(
    private val _onPaymentHistoryFilterClick: OnPaymentHistoryFilterClickListener,
    private val _previouslySelectedItem: PaymentHistoryFilter
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : OnPaymentHistoryFilterClickListener { override fun onFilterClick(filter: String) {} }, PaymentHistoryFilter.ALL)

    /**
     * Current choice, read by updateFilterUi and onApplyClicked. The ALL default is replaced by
     * _previouslySelectedItem in initFilter before any option can be tapped.
     */
    private var selectedFilter: PaymentHistoryFilter = PaymentHistoryFilter.ALL

    companion object {
        /**
         * The class's simple name, read once when the companion object is initialised.
         */
        private val TAG = StatusFilterDialog::class.java.simpleName

        /**
         * Returns the stored simple class name.
         */
        fun getTAG(): String {
            return TAG
        }
    }

    /**
     * Only the four text items get click listeners. Their cards are restyled by the handlers but
     * receive no listener here.
     */
    private fun initFilterClickListeners() {
        val rootView = requireView()
        rootView.findViewById<AppCompatTextView>(R.id.item_all_unpaid).setOnClickListener {
            onAllSelected(this, it)
        }
        rootView.findViewById<AppCompatTextView>(R.id.item_paid_to_bank).setOnClickListener {
            onPaidToBankSelected(this, it)
        }
        rootView.findViewById<AppCompatTextView>(R.id.item_unpaid_approved).setOnClickListener {
            onUnpaidApprovedSelected(this, it)
        }
        rootView.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval).setOnClickListener {
            onUnpaidPendingSelected(this, it)
        }
    }

    /**
     * Every option handler follows the same pattern: select its own card and text, set
     * selectedFilter, then deselect the other three pairs. After any tap exactly one pair is
     * highlighted, whatever the prior state. The extension functions are called with the same view
     * as both receiver and argument.
     */
    private fun onAllSelected(baseBottomSheetDialogFragment: StatusFilterDialog, it: View?) {
        val view = baseBottomSheetDialogFragment.requireView()
        view.findViewById<MaterialCardView>(R.id.card_all_unpaid).selectCard(view.findViewById(R.id.card_all_unpaid))
        view.findViewById<AppCompatTextView>(R.id.item_all_unpaid)
            .selectItem(
                view.findViewById(
                    R.id.item_all_unpaid
                )
            )
        // Only stored; nothing reaches the listener until Apply is tapped.
        baseBottomSheetDialogFragment.selectedFilter = PaymentHistoryFilter.ALL
        view.findViewById<MaterialCardView>(R.id.card_paid_to_bank).deselectCard(
            view.findViewById(
                R.id.card_paid_to_bank
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_paid_to_bank)
            .deselectItem(
                view.findViewById(
                    R.id.item_paid_to_bank
                )
            )
        view.findViewById<MaterialCardView>(R.id.card_unpaid_approved).deselectCard(
            view.findViewById(
                R.id.card_unpaid_approved
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_approved).deselectItem(
            view.findViewById(
                R.id.item_unpaid_approved
            )
        )
        view.findViewById<MaterialCardView>(R.id.card_unpaid_pending_approval).deselectCard(
            view.findViewById(
                R.id.card_unpaid_pending_approval
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval).deselectItem(
            view.findViewById(
                R.id.item_unpaid_pending_approval
            )
        )
    }

    /**
     * The paid-to-bank item maps to PaymentHistoryFilter.PAID; no separate paid-to-bank value is
     * used here.
     */
    private fun onPaidToBankSelected(baseBottomSheetDialogFragment: StatusFilterDialog, it: View?) {
        val view = baseBottomSheetDialogFragment.requireView()
        view.findViewById<MaterialCardView>(R.id.card_paid_to_bank).selectCard(view.findViewById(R.id.card_paid_to_bank)
        )
        view.findViewById<AppCompatTextView>(R.id.item_paid_to_bank)
            .selectItem(
                view.findViewById(
                    R.id.item_paid_to_bank
                )
            )
        baseBottomSheetDialogFragment.selectedFilter = PaymentHistoryFilter.PAID
        view.findViewById<MaterialCardView>(R.id.card_all_unpaid).deselectCard(view.findViewById(R.id.card_all_unpaid))
        view.findViewById<AppCompatTextView>(R.id.item_all_unpaid)
            .deselectItem(view.findViewById(R.id.item_all_unpaid))
        view.findViewById<MaterialCardView>(R.id.card_unpaid_approved).deselectCard(
            view.findViewById(
                R.id.card_unpaid_approved
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_approved).deselectItem(
            view.findViewById(
                R.id.item_unpaid_approved
            )
        )
        view.findViewById<MaterialCardView>(R.id.card_unpaid_pending_approval).deselectCard(
            view.findViewById(
                R.id.card_unpaid_pending_approval
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval).deselectItem(
            view.findViewById(
                R.id.item_unpaid_pending_approval
            )
        )
    }

    /**
     * Maps the unpaid-approved item to UNPAID_APPROVED and clears the all-unpaid, paid-to-bank and
     * pending pairs.
     */
    private fun onUnpaidApprovedSelected(baseBottomSheetDialogFragment: StatusFilterDialog, it: View?) {
        val view = baseBottomSheetDialogFragment.requireView()
        view.findViewById<MaterialCardView>(R.id.card_unpaid_approved).selectCard(view.findViewById(R.id.card_unpaid_approved)
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_approved)
            .selectItem(
                view.findViewById(
                    R.id.item_unpaid_approved
                )
            )
        baseBottomSheetDialogFragment.selectedFilter = PaymentHistoryFilter.UNPAID_APPROVED
        view.findViewById<MaterialCardView>(R.id.card_all_unpaid).deselectCard(view.findViewById(R.id.card_all_unpaid))
        view.findViewById<AppCompatTextView>(R.id.item_all_unpaid)
            .deselectItem(view.findViewById(R.id.item_all_unpaid))
        view.findViewById<MaterialCardView>(R.id.card_paid_to_bank).deselectCard(
            view.findViewById(
                R.id.card_paid_to_bank
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_paid_to_bank).deselectItem(
            view.findViewById(
                R.id.item_paid_to_bank
            )
        )
        view.findViewById<MaterialCardView>(R.id.card_unpaid_pending_approval).deselectCard(
            view.findViewById(
                R.id.card_unpaid_pending_approval
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval).deselectItem(
            view.findViewById(
                R.id.item_unpaid_pending_approval
            )
        )
    }

    /**
     * Maps the pending-approval item to UNPAID_PENDING_APPROVAL. Adding a fifth option means
     * adding its deselect calls to all four existing handlers and a branch in updateFilterUi.
     */
    private fun onUnpaidPendingSelected(baseBottomSheetDialogFragment: StatusFilterDialog, it: View?) {
        val view = baseBottomSheetDialogFragment.requireView()
        view.findViewById<MaterialCardView>(R.id.card_unpaid_pending_approval).selectCard(view.findViewById(R.id.card_unpaid_pending_approval)
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval)
            .selectItem(
                view.findViewById(
                    R.id.item_unpaid_pending_approval
                )
            )
        baseBottomSheetDialogFragment.selectedFilter = PaymentHistoryFilter.UNPAID_PENDING_APPROVAL
        view.findViewById<MaterialCardView>(R.id.card_all_unpaid).deselectCard(view.findViewById(R.id.card_all_unpaid))
        view.findViewById<AppCompatTextView>(R.id.item_all_unpaid)
            .deselectItem(view.findViewById(R.id.item_all_unpaid))
        view.findViewById<MaterialCardView>(R.id.card_paid_to_bank).deselectCard(
            view.findViewById(
                R.id.card_paid_to_bank
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_paid_to_bank).deselectItem(
            view.findViewById(
                R.id.item_paid_to_bank
            )
        )
        view.findViewById<MaterialCardView>(R.id.card_unpaid_approved).deselectCard(
            view.findViewById(
                R.id.card_unpaid_approved
            )
        )
        view.findViewById<AppCompatTextView>(R.id.item_unpaid_approved).deselectItem(
            view.findViewById(
                R.id.item_unpaid_approved
            )
        )
    }

    /**
     * Layout id handed to the base class; it must contain every card, item and button id looked up
     * in this class.
     */
    override fun getLayoutResId(): Int {
        return R.layout.layout_payment_status_filter
    }

    /**
     * Sends the label string rather than the enum, so the receiver has to match on label text. The
     * listener runs before dismiss(). If no option was tapped, the label of
     * _previouslySelectedItem is sent.
     */
    private fun onApplyClicked(baseBottomSheetDialogFragment: StatusFilterDialog, it: View?) {
        baseBottomSheetDialogFragment._onPaymentHistoryFilterClick.onFilterClick(baseBottomSheetDialogFragment.selectedFilter.label)
        dismiss()
    }

    /**
     * Order matters: selectedFilter must be copied before updateFilterUi reads it. Every step
     * calls requireView(), which is why this runs from onViewCreated.
     */
    private fun initFilter() {
        selectedFilter = _previouslySelectedItem
        updateFilterUi()
        initFilterClickListeners()
        setupSubmitButton()
    }

    /**
     * Selects only the one matching pair and deselects nothing, so the other three keep whatever
     * look the inflated layout gives them.
     */
    private fun updateFilterUi() {
        val mainView = requireView()
        // Matches by case-sensitive substring of the label. None of the three strings contains
        // another, so branch order does not change the result. Any other code selects the
        // all-unpaid option.
        if (selectedFilter.label.contains("Paid to Bank")) {
            // Highlights the same pair that onPaidToBankSelected ties to
            // PaymentHistoryFilter.PAID.
            mainView.findViewById<MaterialCardView>(R.id.card_paid_to_bank).selectCard(mainView.findViewById(R.id.card_paid_to_bank))
            mainView.findViewById<AppCompatTextView>(R.id.item_paid_to_bank).selectItem(
                    mainView.findViewById(
                        R.id.item_paid_to_bank
                    )
                )
        } else if (selectedFilter.label.contains("Unpaid - Pending Approval")) {
            mainView.findViewById<MaterialCardView>(R.id.card_unpaid_pending_approval).selectCard(
                    mainView.findViewById(
                R.id.card_unpaid_pending_approval))
            mainView.findViewById<AppCompatTextView>(R.id.item_unpaid_pending_approval).selectItem(
                mainView.findViewById(
                    R.id.item_unpaid_pending_approval
                )
            )
        } else if (selectedFilter.label.contains("Unpaid - Approved")) {
            mainView.findViewById<MaterialCardView>(R.id.card_unpaid_approved).selectCard(
                    mainView.findViewById(
                R.id.card_unpaid_approved
            )
            )
            mainView.findViewById<AppCompatTextView>(R.id.item_unpaid_approved).selectItem(mainView.findViewById(R.id.item_unpaid_approved)
            )
        } else {
            // Fallback for ALL and for any label matching none of the three strings.
            mainView.findViewById<MaterialCardView>(R.id.card_all_unpaid).selectCard(mainView.findViewById(R.id.card_all_unpaid))
            mainView.findViewById<AppCompatTextView>(R.id.item_all_unpaid)
                .selectItem(mainView.findViewById(R.id.item_all_unpaid))
        }

    }


    /**
     * initFilter runs after super, in the first callback where requireView() returns the created
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFilter()
    }

    /**
     * The Apply click is the only path in this class that notifies the listener.
     */
    private fun setupSubmitButton() {
        requireView().findViewById<MaterialButton>(R.id.btn_apply_address_filter).setOnClickListener {
            onApplyClicked(this, it)
        }
    }
    /**
     * Only delegates to super; no view references are kept in fields, so nothing needs clearing
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
