/*
 * Shows a paged list of payment-history addresses with status and date filters, plus dashboard
 * totals for the chosen period. Two view models feed it: fetchPaymentHistory sends a
 * PaymentHistoryRequest whose result arrives in onPaymentHistoryResult, and buildDashboardRequest
 * drives the totals bound in bindDashboardInfo. The addresses list is shared with the adapter and
 * grows a page at a time as the user scrolls, with a null entry standing for the loading footer.
 * statusCode, startDate and endDate hold the current query. Each filter callback clears the list,
 * resets isDataLoaded and refetches, and buildDashboardRequest overwrites startDate and endDate as
 * a side effect.
 */
package ng.verifyme.agent.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import agent.helpers.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Addresses
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest
import ng.verifyme.agent.domain.model.UserDashboardInfo
import ng.verifyme.agent.extensions.DatePaymentHistoryFilter
import ng.verifyme.agent.extensions.PaymentHistoryFilter
import ng.verifyme.agent.extensions.formatAmount
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel
import ng.verifyme.agent.presentation.viewmodels.payment.PaymentHistoryViewModel
import app.resource.Resource
import app.resource.SingleUseValue

class PaymentHistoryFragment() : PaymentHistoryFragmentBase(), PaymentHistoryAdapter.OnPaymentHistoryClickListener,
    OnPaymentHistoryFilterClickListener, DateFilterListener {

    // The layout's views, looked up by id.
    private val addressCountTextView: android.widget.TextView get() = requireView().findViewById(R.id.addressCountTextView)
    private val approvedTextView: android.widget.TextView get() = requireView().findViewById(R.id.approvedTextView)
    private val approvedTextView2: android.widget.TextView get() = requireView().findViewById(R.id.approvedTextView2)
    private val dateFilterBinding: android.widget.TextView get() = requireView().findViewById(R.id.dateFilterBinding)
    private val dateFilterTree: android.widget.LinearLayout get() = requireView().findViewById(R.id.dateFilterTree)
    private val dateRangeLayout: android.widget.LinearLayout get() = requireView().findViewById(R.id.dateRangeLayout)
    private val filterDateLayout: android.widget.LinearLayout get() = requireView().findViewById(R.id.filterDateLayout)
    private val noAddressTextView: android.widget.TextView get() = requireView().findViewById(R.id.noAddressTextView)
    private val rejectedTextView: android.widget.TextView get() = requireView().findViewById(R.id.rejectedTextView)
    private val rightLeft: android.view.View get() = requireView().findViewById(R.id.rightLeft)
    private val recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    private val statusFilterBinding: android.widget.TextView get() = requireView().findViewById(R.id.statusFilterBinding)
    private val viewFlipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.viewFlipper)


    /**
     * Both view models are scoped to this fragment by viewModels(), so they outlive view
     * recreation but not the fragment.
     */
    private val paymentHistoryViewModel by viewModels<PaymentHistoryViewModel>()

    private val dashboardViewModel by viewModels<DashboardViewModel>()

    /**
     * Set once a scroll-triggered page load starts and cleared in onPaymentHistoryResult; while
     * true, shouldLoadNextPage returns false, so further scroll events do not start another fetch.
     */
    private var isLoadingMore = false
    /**
     * Sent by initView and both filter callbacks; nothing in this class changes it from 0, so
     * those fetches start at the first page, while loadNextPage computes its own page number.
     */
    private var page = 0

    /**
     * Gate for onPaymentHistoryResult: results are handled only while this is false, and it turns
     * true once a success or error is handled; loadNextPage and both filter callbacks set it back
     * to false before fetching.
     */
    private var isDataLoaded = false
    // A null entry stands for the loading footer row
    private val addresses: MutableList<Addresses?> = mutableListOf()

    /**
     * The current query; onFilterClick replaces statusCode with a filter's code, and
     * buildDashboardRequest and updateDateRange rewrite startDate and endDate.
     */
    private var statusCode = "unpaid"
    private var startDate = ""
    private var endDate = ""
    /**
     * Rows per page, and also the divisor loadNextPage uses to turn the list length into a page
     * number.
     */
    private var pageSize = 15

    /**
     * Text shown on the date chip and passed to buildDashboardRequest as the interval name; it
     * starts at the week label before any filter is chosen.
     */
    private var dateFilterLabel = "This Week"
    private val allUnpaidLabel = "All Unpaid"
    /**
     * Current selections, passed to StatusFilterDialog and PaymentDateFilterBottomSheet as the
     * active choice.
     */
    private var statusFilter: PaymentHistoryFilter = PaymentHistoryFilter.ALL
    private var dateFilter: DatePaymentHistoryFilter = DatePaymentHistoryFilter.ALL



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.payment_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        setupListeners()
        observeViewModels()
        setupDivider()
        setupAdapter()
        showContent()
        dateFilterBinding.setText(dateFilterLabel)
        // Runs before the first fetch because it sets startDate and endDate for the week interval,
        // which that fetch then sends.
        dashboardViewModel.loadDashboardAnalytics(buildDashboardRequest(dateFilterLabel))
        statusFilterBinding.setText(allUnpaidLabel)
        fetchPaymentHistory( page, pageSize, statusCode, startDate, endDate)

    }

    private fun setupListeners() {
        recyclerView.addOnScrollListener(createScrollListener())
        statusFilterBinding.setOnClickListener { showStatusFilterDialog() }
        dateFilterBinding.setOnClickListener { showDateFilterDialog() }
    }

    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as androidx.recyclerview.widget.LinearLayoutManager?

            if (shouldLoadNextPage(layoutManager)) {
                loadNextPage()
                // The flag is set after the fetch is requested; onScrolled runs on the main
                // thread, so the flag is already true when the next scroll event checks it.
                isLoadingMore = true
            }
        }
    }

    /**
     * True when no page load is running, the last row is visible and the list is scrolled past its
     * first row. For example, first visible 10, 5 children and 15 items gives 15 >= 15, so the
     * next page loads. A list that fits on screen never triggers, because its first visible
     * position is 0, and a null layout manager gives false.
     */
    private fun shouldLoadNextPage(layoutManager: androidx.recyclerview.widget.LinearLayoutManager?) =
        layoutManager?.let {
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            val visibleItemCount = it.childCount
            val totalItemCount = it.itemCount
            !isLoadingMore && (firstVisibleItemPosition + visibleItemCount) >= totalItemCount && firstVisibleItemPosition > 0
        } ?: false

    private fun loadNextPage() {
        showLoadingFooter()
        // The footer was just added, so size - 1 is the count of real rows. With 15 rows the size
        // is 16 and (16 - 1) / 15 = 1; with 30 rows it is 31 and the page is 2.
        val nextPage = (addresses.size - 1) / pageSize
        isDataLoaded = false
        fetchPaymentHistory(nextPage , pageSize, statusCode,startDate,endDate)
    }


    private fun showLoadingFooter() {
        // The null entry is the footer row; removeLoadingItem later finds it by searching for
        // null.
        addresses.add(null)
        recyclerView.adapter?.notifyItemInserted(addresses.lastIndex)
    }

    private fun observeViewModels() {
        paymentHistoryViewModel.paymentHistory.observe(viewLifecycleOwner) { result ->
            onPaymentHistoryResult(result)
        }

        dashboardViewModel.dashboardInfo.observe(viewLifecycleOwner) { response ->
                bindDashboardInfo(response)
        }
    }

    private fun removeLoadingItem() {
        // Only the first null is removed; when no footer was added, as after a filter change
        // clears the list, nothing changes.
        val index = addresses.indexOf(null)
        if (index >= 0) {
            addresses.removeAt(index)
            recyclerView.adapter?.notifyItemRemoved(index)
        }
    }


    /**
     * Emissions are ignored while isDataLoaded is true, and a null from take() skips handling. On
     * success the footer is removed and the page is appended. An empty or null page shows the
     * empty state only when no rows are loaded, so an empty later page keeps the rows already
     * shown.
     */
    private fun onPaymentHistoryResult(result: SingleUseValue<Resource<PaymentHistoryEntity>>) {
        if (!isDataLoaded) {
            result.take()?.let { resource ->
                if (resource.status == ResourceState.SUCCESS) {
                    resource.data?.let { response ->
                        showContent()
                        removeLoadingItem()
                        if (response.addresses?.isEmpty() == true || response.addresses == null) {
                            if (addresses.isEmpty()) {
                                addressCountTextView.text =
                                    getString(R.string.zero_address)
                                showEmptyState()
                            }
                        } else {
                            hideEmptyState()
                            // Rows are appended, not replaced; the filter callbacks clear the list
                            // before fetching, so a new query starts empty.
                            response.addresses?.let { list -> list.forEach { item -> addresses.add(item) } }
                            addressCountTextView.text =
                                "${addresses.size} Addresses"
                            // The whole list is redrawn because removing the footer and appending
                            // rows shift several positions.
                            recyclerView.adapter?.notifyDataSetChanged()
                            isLoadingMore = false
                        }
                        isDataLoaded = true
                    }
                }

                if (resource.status == ResourceState.ERROR) {
                    removeLoadingItem()
                    // The error page replaces the list only when no rows remain; with rows already
                    // loaded, a failed next page just drops the footer.
                    if (recyclerView.adapter == null || recyclerView.adapter?.itemCount == 0) {
                        showError()
                    }
                    isDataLoaded = true
                }
            }
        }
        // Cleared on every emission, including ignored ones, so scrolling can request another page
        // after any result.
        isLoadingMore = false
    }

    /**
     * Only a success with non-null data updates the three totals; loading, errors and null data
     * leave the last shown values. Each amount goes through toInt before formatAmount and is
     * prefixed with the currency sign.
     */
    private fun bindDashboardInfo(resource: Resource<UserDashboardInfo>) {
        if (resource.status == ResourceState.SUCCESS) {
            val info = resource.data
            if (info != null) {
                    approvedTextView.text =
                        "\u20a6${formatAmount(info.totalAmountApproved.toInt())}"

                    rejectedTextView.text =
                        "\u20a6${formatAmount(info.totalAmountPending.toInt())}"
                    approvedTextView2.text =
                        "\u20a6${formatAmount(info.totalAmountPaid.toInt())}"
            }
        }
    }

    /**
     * Uses the list_divider_line drawable when it resolves; otherwise the decoration keeps its
     * default divider.
     */
    private fun setupDivider() {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider_line)
            drawable?.let { setDrawable(it) }
            recyclerView.addItemDecoration(this)
        }
    }

    private fun setupAdapter() {
        // The adapter is given this same addresses list. The fragment edits the list directly and
        // then sends notify calls, so every change needs a matching notify for the rows to stay in
        // step.
        recyclerView.adapter = PaymentHistoryAdapter(addresses, this)
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
    }


    /**
     * These indexes fix the flipper's page order: 0 is the error page, 1 loading and 2 content, so
     * reordering the layout's children changes which page each call shows.
     */
    private fun showLoading() = viewFlipper.setDisplayedChild(1)

    private fun showError() = viewFlipper.setDisplayedChild(0)

    private fun showContent() = viewFlipper.setDisplayedChild(2)

    /**
     * Toggles views inside the content page only; the flipper stays on content.
     */
    private fun showEmptyState() {
        noAddressTextView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    private fun hideEmptyState() {
        noAddressTextView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * The list and adapter are dropped so a recreated view starts from an empty list, and
     * isDataLoaded is reset so the first result after recreation is handled.
     */
    override fun onDestroyView() {
        addresses.clear()
        recyclerView.adapter = null
        recyclerView.stopScroll()
        isDataLoaded = false
        super.onDestroyView()
    }


    override fun onPaymentHistoryClick(address: Addresses?) {
        val bundle = Bundle()
        // putSerializable accepts the row because Addresses is Serializable.
        bundle.putSerializable("payment_history", address)
        this.navigateTo(R.id.action_payment_fragment_to_paymentHistoryDetails, bundle)
    }

    /**
     * Maps the chosen label to a DatePaymentHistoryFilter, and any unmatched label falls back to
     * ALL. It then clears the rows, reloads the totals and refetches using the page field.
     */
    override fun onDateFilterSelected(filter: String) {
        when (filter) {
            DatePaymentHistoryFilter.TODAY.label -> {
                dateFilter = DatePaymentHistoryFilter.TODAY
                dateFilterBinding.setText(DatePaymentHistoryFilter.TODAY.label)
                dateFilterLabel = DatePaymentHistoryFilter.TODAY.label
                addresses.clear()
            }
            DatePaymentHistoryFilter.YESTERDAY.label -> {
                dateFilter = DatePaymentHistoryFilter.YESTERDAY
                dateFilterBinding.setText(DatePaymentHistoryFilter.YESTERDAY.label)
                dateFilterLabel = DatePaymentHistoryFilter.YESTERDAY.label
                addresses.clear()
            }
            DatePaymentHistoryFilter.WEEK.label -> {
                dateFilter = DatePaymentHistoryFilter.WEEK
                dateFilterBinding.setText(DatePaymentHistoryFilter.WEEK.label)
                dateFilterLabel = DatePaymentHistoryFilter.WEEK.label
                addresses.clear()
            }
            DatePaymentHistoryFilter.MONTH.label -> {
                dateFilter = DatePaymentHistoryFilter.MONTH
                dateFilterBinding.setText(DatePaymentHistoryFilter.MONTH.label)
                dateFilterLabel = DatePaymentHistoryFilter.MONTH.label
                addresses.clear()
            }
            DatePaymentHistoryFilter.CUSTOM.label -> {
                dateFilter = DatePaymentHistoryFilter.CUSTOM
                dateFilterBinding.setText(DatePaymentHistoryFilter.CUSTOM.label)
                dateFilterLabel = DatePaymentHistoryFilter.CUSTOM.label
                addresses.clear()
            }
            else -> {
                dateFilter = DatePaymentHistoryFilter.ALL
                dateFilterBinding.setText(DatePaymentHistoryFilter.ALL.label)
                dateFilterLabel = DatePaymentHistoryFilter.ALL.label
                addresses.clear()
            }
        }
        // Reopened before the fetch so its result is handled, and the cleared list is pushed to
        // the adapter.
        isDataLoaded = false
        recyclerView.adapter?.notifyDataSetChanged()
        // updateDateRange reads the label just set on dateFilterBinding, so the label must be set
        // first.
        // buildDashboardRequest writes startDate and endDate, so updateDateRange runs after it and
        // the fetch below sends its values.
        dashboardViewModel.loadDashboardAnalytics(buildDashboardRequest(dateFilterLabel))
        updateDateRange()
        fetchPaymentHistory( page, pageSize, statusCode, startDate, endDate)
    }

    /**
     * Maps the label to a PaymentHistoryFilter, and unmatched labels give ALL. PAID shows the date
     * range view and hides the date filter controls; every other choice does the reverse. The
     * dates sent come from buildDashboardRequest for the current date label, because
     * updateDateRange is not called here.
     */
    override fun onFilterClick(filter: String) {
        when (filter) {
            PaymentHistoryFilter.UNPAID_PENDING_APPROVAL.label-> {
                statusFilter = PaymentHistoryFilter.UNPAID_PENDING_APPROVAL
                statusFilterBinding.setText(PaymentHistoryFilter.UNPAID_PENDING_APPROVAL.label)
                hideDateRangeView()
                showFilterViews()
                // The request carries the filter's code as text, replacing the initial unpaid
                // value.
                statusCode = PaymentHistoryFilter.UNPAID_PENDING_APPROVAL.code.toString()
                addresses.clear()
            }
            PaymentHistoryFilter.UNPAID_APPROVED.label -> {
                statusFilter = PaymentHistoryFilter.UNPAID_APPROVED
                statusFilterBinding.setText(PaymentHistoryFilter.UNPAID_APPROVED.label)
                hideDateRangeView()
                showFilterViews()
                statusCode = PaymentHistoryFilter.UNPAID_APPROVED.code.toString()
                addresses.clear()
            }
            PaymentHistoryFilter.PAID.label ->{
                statusFilter = PaymentHistoryFilter.PAID
                statusFilterBinding.setText(PaymentHistoryFilter.PAID.label)
                showDateRangeView()
                hideFilterViews()
                statusCode = PaymentHistoryFilter.PAID.code.toString()
                addresses.clear()
            }
            else -> {
                statusFilter = PaymentHistoryFilter.ALL
                statusFilterBinding.setText(PaymentHistoryFilter.ALL.label)
                hideDateRangeView()
                showFilterViews()
                statusCode = PaymentHistoryFilter.ALL.code.toString()
                addresses.clear()
            }
        }
        isDataLoaded = false
        recyclerView.adapter?.notifyDataSetChanged()
        dashboardViewModel.loadDashboardAnalytics(buildDashboardRequest(dateFilterLabel))
        fetchPaymentHistory( page, pageSize, statusCode, startDate, endDate)
    }

    private fun showStatusFilterDialog() {
        StatusFilterDialog(this, statusFilter).show(parentFragmentManager,StatusFilterDialog.getTAG())
    }

    private fun showDateFilterDialog() {
        PaymentDateFilterBottomSheet(this, dateFilter).show(parentFragmentManager,
            PaymentDateFilterBottomSheet.getTag())
    }

    /**
     * Takes the query as parameters rather than reading the fields, so loadNextPage can pass its
     * computed page while the other callers pass the fields.
     */
    private fun fetchPaymentHistory(
        page: Int,
        pageSize: Int,
        statusCode: String,
        startDate: String,
        endDate: String
    ) {
        val request = PaymentHistoryRequest(
            page, pageSize, statusCode, startDate, endDate
        )
        paymentHistoryViewModel.fetchPaymentHistory(request)
    }

    /**
     * Overwrites startDate with DateUtils' start for the interval and endDate with today's date as
     * year-month-day in the device's default time zone, and the returned request carries both.
     */
    private fun buildDashboardRequest(intervals: String): DashboardRequest {
        startDate = DateUtils.startDateFor(intervals)
        endDate = SimpleDateFormat("yyyy-MM-dd").format(Date()).toString()
        return DashboardRequest(startDate, endDate)
    }

    /**
     * Reads the chip's text, not dateFilterLabel or dateFilter. Today and Yesterday get a one-day
     * range whose end equals its start, while week and month end today. Custom and All Time clear
     * both dates, and any other text keeps what buildDashboardRequest set.
     */
    private fun updateDateRange() {
        val filter = dateFilterBinding.text.toString()

        when (filter) {
            "Today" -> {
                startDate = DateUtils.startDateFor(filter)
                endDate = startDate
            }
            "Yesterday" -> {
                startDate = DateUtils.startDateFor(filter)
                endDate = startDate
            }
            "This Week" -> {
                startDate = DateUtils.startDateFor(filter)
                endDate = SimpleDateFormat("yyyy-MM-dd").format(Date()).toString()
            }
            "This Month" -> {
                startDate = DateUtils.startDateFor(filter)
                endDate = SimpleDateFormat("yyyy-MM-dd").format(Date()).toString()
            }
            "Custom" -> {
                startDate = ""
                endDate = ""

            }
            "All Time" -> {
                startDate = ""
                endDate = ""
            }
        }
    }

    /**
     * Shown only for the PAID status, when hideFilterViews also hides the date chip area.
     */
    private fun showDateRangeView() = run { dateRangeLayout.visibility = View.VISIBLE }

    private fun hideDateRangeView() = run { dateRangeLayout.visibility = View.GONE }

    private fun hideFilterViews() {
        filterDateLayout.visibility = View.GONE
        dateFilterTree.visibility = View.GONE
        rightLeft.visibility = View.GONE
    }

    private fun showFilterViews() {
        filterDateLayout.visibility = View.VISIBLE
        dateFilterTree.visibility = View.VISIBLE
        rightLeft.visibility = View.VISIBLE
    }

    companion object {

    }

}
