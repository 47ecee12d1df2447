/*
 * Shows a bottom sheet with three fixed options, Normal, Business and All, each a card with a
 * label. When the view is created, the previously chosen filter is highlighted and then the three
 * labels get click handlers. A click highlights its own card and label, passes a fixed string to
 * the callback, records the matching BusinessFilter and dismisses the sheet at once. There is no
 * confirm step. Views are fetched through an id-keyed cache that is cleared when the view is
 * destroyed.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.BaseBottomSheetFragment
import com.google.android.material.card.MaterialCardView
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.BusinessFilter
import ng.verifyme.agent.extensions.selectCard
import ng.verifyme.agent.extensions.selectLabel

class BusinessFilterFragment(
    private val callback: ReasonSelectListener,
    private val previouslySelectedItem: BusinessFilter,
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : ReasonSelectListener { override fun onReasonChosen(chosenReason: String) {} }, BusinessFilter.ALL)

    companion object {
        private val TAG = BusinessFilterFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    private var selectedFilter: BusinessFilter = BusinessFilter.ALL

    override fun getLayoutResId(): Int = R.layout.layout_business_address_filter

    /**
     * Every id used here must exist in the layout, because the non-null casts throw on a missing
     * view.
     */
    private fun bindClickListeners() {
        (getCachedView(ResourceIds.item_normal) as AppCompatTextView)
            .setOnClickListener(::onNormalClick)

        (getCachedView(ResourceIds.item_business) as AppCompatTextView)
            .setOnClickListener(::onBusinessClick)

        (getCachedView(ResourceIds.item_all) as AppCompatTextView)
            .setOnClickListener(::onAllClick)

    }

    /**
     * The callback receives the literal "Normal" rather than the enum. selectedFilter is set just
     * before the sheet dismisses. The Business and All handlers below follow the same order with
     * their own ids and strings.
     */
    private fun onNormalClick(view: View) {
        (getCachedView(ResourceIds.card_normal) as MaterialCardView).let {
            selectCard(it, getCachedView(ResourceIds.card_normal) as MaterialCardView?)
        }
        (getCachedView(ResourceIds.item_normal) as AppCompatTextView).let {
            selectLabel(it, getCachedView(ResourceIds.item_normal) as AppCompatTextView?)
        }
        callback.onReasonChosen("Normal")
        selectedFilter = BusinessFilter.NORMAL
        this.dismiss()
    }

    private fun onBusinessClick(view: View) {
        (getCachedView(ResourceIds.card_business) as MaterialCardView).let {
            selectCard(it, getCachedView(ResourceIds.card_business) as MaterialCardView?)
        }
        (getCachedView(ResourceIds.item_business) as AppCompatTextView).let {
            selectLabel(it, getCachedView(ResourceIds.item_business) as AppCompatTextView?)
        }
        callback.onReasonChosen("Business")
        selectedFilter = BusinessFilter.BUSINESS
        this.dismiss()
    }

    private fun onAllClick(view: View) {
        (getCachedView(ResourceIds.card_all) as MaterialCardView).let {
            selectCard(it, getCachedView(ResourceIds.card_all) as MaterialCardView?)
        }
        (getCachedView(ResourceIds.item_all) as AppCompatTextView).let {
            selectLabel(it, getCachedView(ResourceIds.item_all) as AppCompatTextView?)
        }
        callback.onReasonChosen("All")
        selectedFilter = BusinessFilter.ALL
        this.dismiss()
    }


    /**
     * Highlighting runs before the listeners are bound, so the stored choice is shown before any
     * tap can change it.
     */
    private fun initSelection() {
        selectedFilter = previouslySelectedItem
        updateSelectionUi()
        bindClickListeners()
    }

    private fun updateSelectionUi() {
        // The filter is matched by substring of its code, and "Normal" is tested first. A code
        // containing neither word, ALL included, falls through to the All card.
        if (selectedFilter.code.contains("Normal")) {
            (getCachedView(ResourceIds.card_normal) as MaterialCardView).let {
                selectCard(it, getCachedView(ResourceIds.card_normal) as MaterialCardView?)
            }
            (getCachedView(ResourceIds.item_normal) as AppCompatTextView).let {
                selectLabel(it, getCachedView(ResourceIds.item_normal) as AppCompatTextView?)
            }
        } else if (selectedFilter.code.contains("Business")) {
            (getCachedView(ResourceIds.card_business) as MaterialCardView).let {
                selectCard(it, getCachedView(ResourceIds.card_business) as MaterialCardView?)
            }
            (getCachedView(ResourceIds.item_business) as AppCompatTextView).let {
                selectLabel(it, getCachedView(ResourceIds.item_business) as AppCompatTextView?)
            }
        }else{
            (getCachedView(ResourceIds.card_all) as MaterialCardView).let {
                selectCard(it, getCachedView(ResourceIds.card_all) as MaterialCardView?)
            }
            (getCachedView(ResourceIds.item_all) as AppCompatTextView).let {
                selectLabel(it, getCachedView(ResourceIds.item_all) as AppCompatTextView?)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSelection()
    }

    override fun clearViews() {
        viewCache.clear()
    }

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    // Finds a view in the fragment's layout and caches it by id
    fun getCachedView(id: Int): View? {
        // Only views that were found are cached; a missing id is searched again on each call.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /**
     * The cache is emptied after the base teardown, so views of a later view are looked up fresh
     * instead of reusing destroyed ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
