/*
 * Bottom sheet that lets the user choose one of three asset status filters (all, late only, not
 * late) and passes the chosen filter's label to the caller's StringCallback. Once the view exists,
 * initialize copies the caller's previous choice into selectedFilter, highlights the matching
 * option and wires the taps. A tap on an option changes only selectedFilter and the highlighting.
 * Nothing reaches the caller until apply is pressed, which sends the label and closes the sheet.
 */
package ng.verifyme.agent.ui.dashboard.asset

import android.os.Bundle
import android.view.View
import app.dialog.BaseBottomSheetFragment
import ng.verifyme.agent.R
import ng.verifyme.agent.extensions.AssetsStatusFilter
import ng.verifyme.agent.extensions.setCardDeselected
import ng.verifyme.agent.extensions.setCardSelected
import ng.verifyme.agent.extensions.setTextDeselected
import ng.verifyme.agent.extensions.setTextSelected

internal class AssetStatusFilterFragment(
    _onAssetFilterClick: StringCallback,
    _previouslySelectedItem: AssetsStatusFilter
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : StringCallback { override fun onValue(value: String) {} }, AssetsStatusFilter.ALL)

    // The layout's views, looked up by id.
    private val applyBtn: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.applyBtn)
    /**
     * Each getter calls requireView and findViewById on every access, so it works only between
     * onCreateView and the view's destruction; before or after that, requireView throws.
     */
    private val card_all: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.card_all)
    private val card_late_only: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.card_late_only)
    private val card_not_late: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.card_not_late)
    private val item_all: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.item_all)
    private val item_late_only: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.item_late_only)
    /**
     * item_note_late is the text of the not-late option and pairs with card_not_late.
     */
    private val item_note_late: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.item_note_late)

    private val onFilterClick: StringCallback = _onAssetFilterClick
    private val previouslySelected: AssetsStatusFilter = _previouslySelectedItem
    /**
     * Starts as ALL but is overwritten from previouslySelected in initialize. After that, only the
     * three select methods change it, and onApplyClick reads it.
     */
    private var selectedFilter: AssetsStatusFilter = AssetsStatusFilter.ALL

    override fun getLayoutResId(): Int = R.layout.layout_asset_status_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        // This must run before updateSelectionUi, which highlights from selectedFilter; otherwise
        // the ALL default would be shown whatever the caller passed.
        selectedFilter = previouslySelected

        updateSelectionUi()
        bindClickListeners()
        bindApplyButton()
    }

    // Highlights the option that matches the current selection
    private fun updateSelectionUi() {
        // Branches are tried in order and match by substring of code, so a code containing ALL's
        // code shows as all even if it also contains LATE_ONLY's, and any value matching neither
        // falls to not late. Only the matching option is marked selected; the other two keep
        // whatever state the layout gives them.
        when {
            selectedFilter.code.contains(AssetsStatusFilter.ALL.code) -> {
                card_all.setCardSelected(card_all)
                item_all.setTextSelected(item_all)
            }

            selectedFilter.code.contains(AssetsStatusFilter.LATE_ONLY.code) -> {
                card_late_only.setCardSelected(card_late_only)
                item_late_only.setTextSelected(item_late_only)
            }

            else -> {
                card_not_late.setCardSelected(card_not_late)
                item_note_late.setTextSelected(item_note_late)
            }
        }
    }

    private fun bindApplyButton() {
        applyBtn.setOnClickListener { view -> onApplyClick(view) }
    }

    private fun onApplyClick(v: View) {
       // Sends the filter's label, not its code, then dismisses, so one apply delivers exactly one
       // value.
       onFilterClick.onValue(selectedFilter.label)
        dismiss()
    }

    private fun bindClickListeners() {
        // The listeners sit on the text items; the cards get no listener here.
        item_all.setOnClickListener { view -> selectAll(view) }
        item_late_only.setOnClickListener { view -> selectLateOnly(view) }
        item_note_late.setOnClickListener { view -> selectNotLate(view) }
    }


    /**
     * Each select method marks its own card and text, records its filter and clears the other two
     * options. After any tap, therefore, exactly one option is highlighted, and it matches
     * selectedFilter.
     */
    private fun selectNotLate(v: View) {
        card_not_late.setCardSelected(card_not_late)
        item_note_late.setTextSelected(item_note_late)

        selectedFilter = AssetsStatusFilter.NOT_LATE

        card_all.setCardDeselected(card_all)
        item_all.setTextDeselected(item_all)

        card_late_only.setCardDeselected(card_late_only)
        item_late_only.setTextDeselected(item_late_only)
    }

    private fun selectLateOnly(v: View) {
        card_late_only.setCardSelected(card_late_only)
        item_late_only.setTextSelected(item_late_only)

        selectedFilter = AssetsStatusFilter.LATE_ONLY

        card_all.setCardDeselected(card_all)
        item_all.setTextDeselected(item_all)

        card_not_late.setCardDeselected(card_not_late)
        item_note_late.setTextDeselected(item_note_late)
    }

    private fun selectAll(v: View) {
        card_all.setCardSelected(card_all)
        item_all.setTextSelected(item_all)

        selectedFilter = AssetsStatusFilter.ALL

        card_late_only.setCardDeselected(card_late_only)
        item_late_only.setTextDeselected(item_late_only)

        card_not_late.setCardDeselected(card_not_late)
        item_note_late.setTextDeselected(item_note_late)
    }
}
