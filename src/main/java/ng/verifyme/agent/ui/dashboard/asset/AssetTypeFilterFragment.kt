/*
 * Bottom sheet for choosing the asset type filter, which offers a single option, property, and
 * passes the chosen type's label to the caller's StringListener when apply is pressed. After the
 * view is created, initialize copies the caller's previous type into selectedType, highlights the
 * property option if it matches, and binds the option and apply taps. Tapping the option sets
 * selectedType to PROPERTY; apply sends the label and dismisses.
 */
package ng.verifyme.agent.ui.dashboard.asset

import android.os.Bundle
import android.view.View
import app.dialog.BaseBottomSheetFragment
import ng.verifyme.agent.R
import ng.verifyme.agent.extensions.AssetTypeFilter
import ng.verifyme.agent.extensions.setCardSelected
import ng.verifyme.agent.extensions.setTextSelected

internal class AssetTypeFilterFragment(
    _onAssetsTypeFilterClick: StringListener,
    _previouslySelectedItem: AssetTypeFilter
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : StringListener { override fun onSelect(position: String) {} }, AssetTypeFilter.PROPERTY)

    // The layout's views, looked up by id.
    private val applyTypeBtn: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.applyTypeBtn)
    private val card_property_only: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.card_property_only)
    private val item_property_only: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.item_property_only)

    private val onTypeFilterClick: StringListener = _onAssetsTypeFilterClick
    private val previouslySelected: AssetTypeFilter = _previouslySelectedItem
    /**
     * This is replaced by previouslySelected in initialize. If the caller passes a type other than
     * PROPERTY and the user applies without tapping the option, that type's label is sent back
     * unchanged.
     */
    private var selectedType: AssetTypeFilter = AssetTypeFilter.PROPERTY

    override fun getLayoutResId(): Int = R.layout.layout_asset_type_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        selectedType = previouslySelected

        updateSelectionUi()
        bindPropertyClick()
        bindApplyButton()
    }

    private fun updateSelectionUi() {
        // When the previous type's code does not contain PROPERTY's code, nothing is highlighted,
        // since there is no else branch.
        if (selectedType.code.contains(AssetTypeFilter.PROPERTY.code)) {
            card_property_only.setCardSelected(card_property_only)
            item_property_only.setTextSelected(item_property_only)
        }
    }

    private fun bindApplyButton() {
        applyTypeBtn.setOnClickListener { view -> onApplyClick(view) }
    }

    private fun onApplyClick(v: View) {
        // Sends the label rather than the code, then closes the sheet.
        onTypeFilterClick.onSelect(selectedType.label)
        dismiss()
    }

    private fun bindPropertyClick() {
        item_property_only.setOnClickListener { view -> selectPropertyOnly(view) }
    }

    /**
     * With only one option there is nothing to deselect, and repeated taps simply mark the same
     * card and text selected again.
     */
    private fun selectPropertyOnly(v: View) {
        card_property_only.setCardSelected(card_property_only)

        item_property_only.setTextSelected(item_property_only)

        selectedType = AssetTypeFilter.PROPERTY
    }
}
