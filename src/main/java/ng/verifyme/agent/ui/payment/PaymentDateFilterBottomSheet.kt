/*
 * Shows a bottom sheet where the user picks one payment-history date range from five
 * card-and-label pairs, then passes that range's label to a listener when Apply is pressed. When
 * the view is created, initView copies the caller's earlier filter into selectedFilter, highlights
 * the matching pair, and wires the five click handlers and the Apply button. Each select handler
 * highlights its own pair, clears the other four and records its filter. Views are fetched through
 * findCachedView, which fills viewCache38 as views are first needed; onDestroyView empties it.
 */
package ng.verifyme.agent.ui.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.BaseBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import ng.verifyme.agent.R
import ng.verifyme.agent.ViewIds
import ng.verifyme.agent.extensions.DatePaymentHistoryFilter
import ng.verifyme.agent.extensions.deselectCard
import ng.verifyme.agent.extensions.deselectItem
import ng.verifyme.agent.extensions.selectCard
import ng.verifyme.agent.extensions.selectItem

/**
 * The listener and the earlier filter are fixed at construction, and the sheet only reads them.
 */
class PaymentDateFilterBottomSheet(
    private val _onPaymentHistoryDateFilterClick: DateFilterListener,
    private val _previouslySelectedItem: DatePaymentHistoryFilter,
) : BaseBottomSheetFragment() {
    /** For the system's re-creation only: the re-created sheet has lost its caller's listener, and the base class closes it. */
    constructor() : this(object : DateFilterListener { override fun onDateFilterSelected(date: String) {} }, DatePaymentHistoryFilter.ALL)

    /**
     * Starts as ALL, but initView replaces it with _previouslySelectedItem before any click can
     * happen; onApplyClick is the only reader that sends it out.
     */
    private var selectedFilter = DatePaymentHistoryFilter.ALL

    /**
     * Highlights one pair and records its filter without touching the others, so each caller must
     * deselect the remaining four itself or two pairs will look selected.
     */
    private fun selectFilterItem(item: AppCompatTextView, card: MaterialCardView, selectedFilter: DatePaymentHistoryFilter) {
        card.selectCard(card)
        item.selectItem(item)
        this.selectedFilter = selectedFilter
    }

    private fun setupFilterClickListeners() {
        // The listeners are attached to the text items, not the cards, and each handler ignores
        // the clicked view it receives.
        itemAllTime.setOnClickListener { selectAllTime(it) }
        itemToday.setOnClickListener { selectToday(it) }
        itemYesterday.setOnClickListener { selectYesterday(it) }
        itemThisWeek.setOnClickListener { selectThisWeek(it) }
        itemThisMonth.setOnClickListener { selectThisMonth(it) }
    }

    /**
     * Each select method follows the same pattern: select its own pair, then deselect the other
     * four. Adding a sixth filter means adding a deselect pair to every one of these methods.
     */
    private fun selectThisMonth(it: View) {
        selectFilterItem(itemThisMonth, cardThisMonth, DatePaymentHistoryFilter.MONTH,)
        cardToday.deselectCard(cardToday)
        itemToday.deselectItem(itemToday)

        cardYesterday.deselectCard(cardYesterday)
        itemYesterday.deselectItem(itemYesterday)

        cardThisWeek.deselectCard(cardThisWeek)
        itemThisWeek.deselectItem(itemThisWeek)

        cardAllTime.deselectCard(cardAllTime)
        itemAllTime.deselectItem(itemAllTime)
    }

    private fun selectThisWeek(it: View) {
        selectFilterItem(itemThisWeek, cardThisWeek, DatePaymentHistoryFilter.WEEK,)
        cardToday.deselectCard(cardToday)
        itemToday.deselectItem(itemToday)

        cardAllTime.deselectCard(cardAllTime)
        itemAllTime.deselectItem(itemAllTime)

        cardYesterday.deselectCard(cardYesterday)
        itemYesterday.deselectItem(itemYesterday)

        cardThisMonth.deselectCard(cardThisMonth)
        itemThisMonth.deselectItem(itemThisMonth)
    }

    private fun selectYesterday(it: View) {
        selectFilterItem(itemYesterday, cardYesterday, DatePaymentHistoryFilter.YESTERDAY,)
        cardToday.deselectCard(cardToday)
        itemToday.deselectItem(itemToday)

        cardThisWeek.deselectCard(cardThisWeek)
        itemThisWeek.deselectItem(itemThisWeek)

        cardAllTime.deselectCard(cardAllTime)
        itemAllTime.deselectItem(itemAllTime)

        cardThisMonth.deselectCard(cardThisMonth)
        itemThisMonth.deselectItem(itemThisMonth)
    }

    private fun selectToday(it: View) {
        selectFilterItem(itemToday, cardToday, DatePaymentHistoryFilter.TODAY,)
        cardAllTime.deselectCard(cardAllTime)
        itemAllTime.deselectItem(itemAllTime)

        cardYesterday.deselectCard(cardYesterday)
        itemYesterday.deselectItem(itemYesterday)

        cardThisWeek.deselectCard(cardThisWeek)
        itemThisWeek.deselectItem(itemThisWeek)

        cardThisMonth.deselectCard(cardThisMonth)
        itemThisMonth.deselectItem(itemThisMonth)
    }

    private fun selectAllTime(it: View) {
        selectFilterItem(itemAllTime, cardAllTime, DatePaymentHistoryFilter.ALL,)
        cardToday.deselectCard(cardToday)
        itemToday.deselectItem(itemToday)

        cardYesterday.deselectCard(cardYesterday)
        itemYesterday.deselectItem(itemYesterday)

        cardThisWeek.deselectCard(cardThisWeek)
        itemThisWeek.deselectItem(itemThisWeek)

        cardThisMonth.deselectCard(cardThisMonth)
        itemThisMonth.deselectItem(itemThisMonth)
    }

    private fun setupApplyButton() {
        applyButton.setOnClickListener { onApplyClick(it) }
    }

    private fun onApplyClick(it: View) {
        // The listener receives the filter's label string, not the enum value, and the sheet
        // closes only after the callback returns.
        _onPaymentHistoryDateFilterClick.onDateFilterSelected(selectedFilter.label)
        dismiss()
    }

    override fun getLayoutResId(): Int = R.layout.layout_payment_date_filter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // This must run before highlightSelectedItem, which reads selectedFilter to decide which
        // pair to light. Otherwise the sheet would always open showing All Time.
        selectedFilter = _previouslySelectedItem
        highlightSelectedItem()
        setupFilterClickListeners()
        setupApplyButton()
    }

    private fun highlightSelectedItem() {
        // Branches test substrings of the filter's code, and the first match wins. For example, a
        // code containing "This Week" lights only the week pair. Any code that matches none of the
        // four, including ALL's, falls through to All Time. Nothing is deselected here, because
        // this runs only on a freshly created view.
        when {
            selectedFilter.code.contains("Today") -> {
                cardToday.selectCard(cardToday)
                itemToday.selectItem(itemToday)
            }
            selectedFilter.code.contains("Yesterday") -> {
                cardYesterday.selectCard(cardYesterday)
                itemYesterday.selectItem(itemYesterday)
            }
            selectedFilter.code.contains("This Week") -> {
                cardThisWeek.selectCard(cardThisWeek)
                itemThisWeek.selectItem(itemThisWeek)
            }
            selectedFilter.code.contains("This Month") -> {
                cardThisMonth.selectCard(cardThisMonth)
                itemThisMonth.selectItem(itemThisMonth)
            }
            else -> {
                cardAllTime.selectCard(cardAllTime)
                itemAllTime.selectItem(itemAllTime)
            }
        }
    }

    override fun clearViews() {
        // Drops every cached view reference so a later view gets looked up again.
        viewCache38.clear()
    }

    // Looks a view up in the fragment's root view once and caches it by id.
    fun findCachedView(viewId: Int): View? {
        // On a cache miss with no root view (before the view exists or after it is destroyed),
        // this returns null and caches nothing. The view getters below then fail on their casts,
        // so they may only be used while the view exists.
        return viewCache38[viewId]
            ?: view?.findViewById<View>(viewId)?.also {
                viewCache38[viewId] = it
            }
    }

    companion object {
        private val TAG = PaymentDateFilterBottomSheet::class.java.simpleName
        /**
         * Returns the class's simple name.
         */
        fun getTag(): String {
            return this.TAG
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache after super so a re-created view never receives views from the
        // destroyed one.
        clearViews()
    }

    /**
     * Each getter goes through the cache and hard-casts to the type the layout is expected to hold
     * for that id.
     */
    private val cardAllTime: MaterialCardView
        get() = findCachedView(ViewIds.card_all_time) as MaterialCardView
    private val itemAllTime: AppCompatTextView
        get() = findCachedView(ViewIds.item_all_time) as AppCompatTextView
    private val cardToday: MaterialCardView
        get() = findCachedView(ViewIds.card_today) as MaterialCardView
    private val itemToday: AppCompatTextView
        get() = findCachedView(ViewIds.item_today) as AppCompatTextView
    private val cardYesterday: MaterialCardView
        get() = findCachedView(ViewIds.card_yesterday) as MaterialCardView
    private val itemYesterday: AppCompatTextView
        get() = findCachedView(ViewIds.item_yesterday) as AppCompatTextView
    private val cardThisWeek: MaterialCardView
        get() = findCachedView(ViewIds.card_this_week) as MaterialCardView
    private val itemThisWeek: AppCompatTextView
        get() = findCachedView(ViewIds.item_this_week) as AppCompatTextView
    private val cardThisMonth: MaterialCardView
        get() = findCachedView(ViewIds.card_this_month) as MaterialCardView
    private val itemThisMonth: AppCompatTextView
        get() = findCachedView(ViewIds.item_this_month) as AppCompatTextView
    private val applyButton: MaterialButton
        get() = findCachedView(ViewIds.btn_apply) as MaterialButton

    /**
     * Maps view id to view and lives only as long as the current view.
     */
    val viewCache38 = mutableMapOf<Int, View>()
}
