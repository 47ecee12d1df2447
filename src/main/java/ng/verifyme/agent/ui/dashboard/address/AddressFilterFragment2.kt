/*
 * Shows a bottom sheet that lists the given address filters as single-choice cards and sends the
 * chosen one to a listener on confirm. When the view is created, initViews wires the confirm
 * button, builds the list through a SingleChoiceAdapter and sets the title. It then copies
 * previouslySelectedItem into selectedItem. Row taps come back through onItemSelected and only
 * update selectedItem. The listener hears nothing until the confirm button is pressed, after which
 * the sheet dismisses itself. Views are looked up through an id-keyed cache that is emptied when
 * the view is destroyed.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseBottomSheetFragment
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.AddressFilter

class AddressFilterFragment2(
    private val previouslySelectedItem: AddressFilter,
    private val filters: List<AddressFilter>,
    private val listener: FilterListener,
) : BaseBottomSheetFragment(),
    SingleChoiceAdapter.ChoiceListener<AddressFilter> {
    companion object {
        private val TAG = AddressFilterFragment2::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * ALL only until initViews runs; from then on it is the choice that confirm will report, so
     * confirming without a tap returns previouslySelectedItem.
     */
    private var selectedItem: AddressFilter = AddressFilter.ALL

    override fun getLayoutResId(): Int = R.layout.layout_address_filter

    private fun initViews() {
        bindClickListeners()
        setupList()
        // Rows read selectedItem only when they are bound, not when the adapter is created, so
        // assigning it after setupList still marks the earlier choice.
        selectedItem = previouslySelectedItem
        getCachedView(ResourceIds.filter_title).let {
            (it as AppCompatTextView).text =
                requireContext().getString(R.string.filter_by_status_label, "status")
        }
    }


    private fun onConfirm() {
        listener.onFilterApplied(selectedItem)
        this.dismiss()
    }

    private fun onConfirmClick(view: View) {
        onConfirm()
    }


    private fun setupList() {
        // Shows the flipper's child at index 2, the third one.
        getCachedView(ResourceIds.filter_flipper).let {
            (it as ViewFlipper).displayedChild = 2
        }

        val adapter = object : SingleChoiceAdapter<AddressFilter>(filters, this) {
            override fun bindItem(holder: ChoiceViewHolder, item: AddressFilter) {
                holder.setItem(item)
                holder.view.findViewById<AppCompatTextView>(ResourceIds.item_label).text = item.label
                // Rows are matched by label, not by identity; select() reports back to
                // onItemSelected, which sets selectedItem to this same item again.
                if (selectedItem.label == item.label) {
                    holder.select()
                }
            }
        }

        getCachedView(ResourceIds.filter_list).let {
            (it as RecyclerView).adapter = adapter
            it.layoutManager = LinearLayoutManager(this.requireContext())
        }

    }

    override fun onItemSelected(item: AddressFilter) {
        selectedItem = item
    }

    override fun onDestroyView() {
        // The adapter is detached while the cache still holds the list view; clearViews then drops
        // every cached view after the base teardown.
        getCachedView(ResourceIds.filter_list).let {
            (it as RecyclerView).adapter = null
        }
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun bindClickListeners() {
        getCachedView(ResourceIds.confirm_button).let {
            (it as AppCompatTextView).setOnClickListener(::onConfirmClick)
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Finds a view in the fragment's layout and caches it by id
    fun getCachedView(id: Int): View? {
        // Only non-null lookups are stored, so an id missing from the layout is searched again on
        // every call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }
}
