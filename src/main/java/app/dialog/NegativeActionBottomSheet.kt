package app.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds

class NegativeActionBottomSheet(
    _description: String,
    _listener: Listener
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this("", object : Listener { override fun onResult(result: Boolean) {} })

    /**
     * Views are cached here, not in the base viewCache; the clearViews override below empties only
     * this map.
     */
    var cachedViews: MutableMap<Int, View> = mutableMapOf()
    private val description: String = _description
    private val listener: Listener = _listener

    interface Listener {
        fun onResult(result: Boolean)
    }

    override fun getLayoutResId() = R.layout.negative_action_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the root view exists for lookups; each cast throws if its id is
        // not found.
        bindViews()
    }

    private fun bindViews() {
        (findCachedViewById(ResourceIds.descriptionText) as AppCompatTextView).text = description
        setupClickListeners()
    }

    private fun setupClickListeners() {
        (findCachedViewById(ResourceIds.cancelButton) as MaterialButton).setOnClickListener { onNegativeClicked(it) }
        (findCachedViewById(ResourceIds.confirmButton) as MaterialButton).setOnClickListener { onPositiveClicked(it) }
    }

    private fun onNegativeClicked(view: View) {
        dismissWithResult(false)
    }

    private fun onPositiveClicked(view: View) {
        dismissWithResult(true)
    }

    private fun dismissWithResult(result: Boolean) {
        // The listener hears true for confirm and false for cancel before the sheet is dismissed.
        listener.onResult(result)
        dismiss()
    }

    // Looks the view up in the fragment's root view and caches it by id
    fun findCachedViewById(id: Int): View? {
        val views = cachedViews
        var view = views[id]
        // Only found views are cached, so a missing id is looked up again on every call.
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }

    override fun clearViews() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        val TAG = NegativeActionBottomSheet::class.java.simpleName
    }
}
