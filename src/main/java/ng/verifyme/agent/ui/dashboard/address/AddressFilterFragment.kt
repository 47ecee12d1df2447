/*
 * Shows a bottom sheet where the user picks one Lga from a single-choice list and reports the
 * choice to a FilterListener. On view creation it wires the Cancel and Apply buttons, tells the
 * listener to clear the filter and restores the previous selection. The host then pushes load
 * results into onLgaResult, which switches the ViewFlipper between its loading, empty, list and
 * error children. Row taps update selectedLga through onItemSelected, and Apply sends that value
 * to the listener and closes the sheet.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetFragment
import app.resource.Resource
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.extensions.AddressFilter
import ng.verifyme.agent.presentation.state.ResourceState

internal class AddressFilterFragment(
    _previouslySelectedItem: Lga?,
    _listener: FilterListener
) : BaseBottomSheetFragment(), SingleChoiceAdapter.ChoiceListener<Lga> {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(null, object : FilterListener {
        override fun onLgaSelected(lga: Lga?) {}
        override fun onFilterApplied(filter: AddressFilter) {}
        override fun onFilterCleared() {}
    })

    // The layout's views, looked up by id.
    private val applyText: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.applyText)
    private val cancelButton: android.widget.TextView get() = requireView().findViewById(R.id.cancelButton)
    private val filterTitle: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.filterTitle)
    private val lgaList: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.lgaList)
    private val viewFlipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.viewFlipper)

    private val previouslySelected: Lga? = _previouslySelectedItem
    private val listener: FilterListener = _listener

    /**
     * Restores the caller's earlier choice before any list is bound, so bindItem can mark that row
     * when results arrive.
     */
    private fun setupView() {
        setupClickListeners()
        listener.onFilterCleared()
        selectedLga = previouslySelected
        // The format argument is the literal "lga", substituted into the shared status-filter
        // label.
        filterTitle.text = resources.getString(R.string.filter_by_status_label, "lga")
    }

    private fun applyFilter() {
        // The selection may be null if nothing was chosen and no previous value was given; the
        // listener receives it as is.
        listener.onLgaSelected(selectedLga)
        dismiss()
    }

    /**
     * The sheet stays open and goes back to the loading child after the listener is told to clear.
     */
    private fun onCancel() {
        listener.onFilterCleared()
        showLoading()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_address_filter
    }

    private var selectedLga: Lga? = null
    private fun setupClickListeners() {
        cancelButton.setOnClickListener { onCancel() }
        applyText.setOnClickListener { applyFilter() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun showEmpty() {
        viewFlipper.displayedChild = 1
    }

    private fun showError() {
        viewFlipper.displayedChild = 3
    }

    private fun showLoading() {
        viewFlipper.displayedChild = 0
    }

    private fun showLgas(lgas: List<Lga>) {
        // A copy is made so ALL_LGA is added to the end of the new list, not to the caller's list.
        val newList = lgas.toMutableList()
        newList.add(ALL_LGA)
        viewFlipper.displayedChild = 2
        lgaList.adapter = LgaAdapter(newList)
        lgaList.layoutManager = LinearLayoutManager(requireActivity())
    }

    fun onLgaResult(it: Resource<List<Lga>>) {

        if (it.status == ResourceState.SUCCESS) {
            it.data?.let {

                if (it.isEmpty()) {
                    showEmpty()
                }

                showLgas(it)
            }
        }

        // An error is shown only while the list has no items, so a failed refresh leaves an
        // already shown list on screen.
        if (it.status == ResourceState.ERROR &&
            (lgaList.adapter?.itemCount ?: 0) == 0
        ) {

            showError()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which as an inner class refers to this fragment, so the
        // RecyclerView no longer holds it once the view is gone.
        lgaList.adapter = null
        super.onDestroyView()
    }

    override fun onItemSelected(item: Lga) {
        selectedLga = item
    }

    companion object {
        val ALL_LGA = Lga(null, "All")
        val TAG: String = AddressFilterFragment::class.java.simpleName
    }

    inner class LgaAdapter(lgas: MutableList<Lga>) :
      SingleChoiceAdapter<Lga>(lgas, this@AddressFilterFragment) {

        override fun bindItem(holder: ChoiceViewHolder, data: Lga) {
            holder.setItem(data)

            holder.view.findViewById<AppCompatTextView>(ResourceIds.lgaName).text = data.name.capitalize()

            // If selectedLga is null, the left side is null, so every row whose id is null is
            // marked selected.
            if (selectedLga?.id == data.id) {
                holder.select()
            }
        }
    }
}
