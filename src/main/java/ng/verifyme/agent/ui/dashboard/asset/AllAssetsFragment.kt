/*
 * Shows a paged, filterable list of assets from PropertyViewModel, with a heading and total count
 * taken from the fragment arguments. onViewCreated runs setupViews, which reads the arguments,
 * wires the click listeners, fills the texts and attaches the adapter before the first fetch. Each
 * fetch cancels the previous collectors, submits new PagingData to the adapter and switches the
 * ViewFlipper on the adapter's refresh load state. The status dialog reports back through onValue,
 * which stores statusFilter and fetches again with a matching isLate value. The type dialog
 * reports back through onSelect, which only changes the field text.
 */
package ng.verifyme.agent.ui.dashboard.asset

import app.presentation.address.PagingLoadStateAdapter
import app.presentation.address.PropertyAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.extensions.AssetTypeFilter
import ng.verifyme.agent.extensions.AssetsStatusFilter
import ng.verifyme.agent.presentation.models.property.PropertyView
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel
import ng.verifyme.agent.ui.payment.StatusFilterDialog
import ng.verifyme.agent.utils.WrapContentLinearLayoutManager

/**
 * Passes itself to both filter dialogs, so their choices come back through onValue and onSelect.
 */
@AndroidEntryPoint
class AllAssetsFragment : HiltAllAssetsFragment(), StringCallback, StringListener {

    // The layout's views, looked up by id.
    private val assetPropertyTypeTextInputEditText: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.assetPropertyTypeTextInputEditText)
    private val assetStatusTypeInputEditText: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.assetStatusTypeInputEditText)
    private val assetsRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.assetsRecyclerView)
    private val assetsViewFlipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.assetsViewFlipper)
    private val backImageView: android.widget.ImageView get() = requireView().findViewById(R.id.backImageView)
    private val pendingAssetsTextView: android.widget.TextView get() = requireView().findViewById(R.id.pendingAssetsTextView)
    private val refreshAssetsButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.refreshAssetsButton)
    private val totalPendingAssetTextView: android.widget.TextView get() = requireView().findViewById(R.id.totalPendingAssetTextView)

    private var viewCreated: Boolean = false

    private val viewModel: PropertyViewModel by viewModels()

    /**
     * Defaults to true and is replaced from the arguments; it sets the adapter's pending flag and
     * the wording of the title and count.
     */
    private var isPending: Boolean = true

    private val properties = mutableListOf<PropertyView>()

    /**
     * The last status chosen; it preselects the status dialog and is mapped to isLate in
     * refreshAssets.
     */
    private var statusFilter = AssetsStatusFilter.ALL

    /**
     * Passed to the type dialog; nothing in this class reassigns it.
     */
    private var typeFilter = AssetTypeFilter.ALL

    /**
     * Kept so that the next fetch can cancel this collector before it starts a new one.
     */
    private var pagingJob: Job? = null

    private var loadStateJob: Job? = null

    /**
     * Built on first use in setupAdapter, after restoreArguments has set isPending in
     * onViewCreated.
     */
    private val adapter by lazy {
        PropertyAdapter(
            isPendingProperty = isPending
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.all_assets_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Detaching the adapter lets the destroyed view drop it, while the lazy adapter itself lives
     * on with the fragment and is reattached when the view is created again.
     */
    override fun onDestroyView() {
        properties.clear()
        with(assetsRecyclerView) {
            adapter = null
            clearOnScrollListeners()
        }
        viewCreated = false
        super.onDestroyView()
    }

    /**
     * The order matters: restoreArguments must set isPending before updateTitle and before
     * setupAdapter first reads the lazy adapter, and the adapter must be attached before the first
     * fetch submits data.
     */
    private fun setupViews() {
        restoreArguments()
        setupClickListeners()
        updateTitle()
        setupDivider()
        setupAdapter()
        fetchPropertyByPaging(15)
        showBottomNav()
    }

    /**
     * The RecyclerView gets the ConcatAdapter that withLoadStateFooter returns, so the footer's
     * retry button calls retry on the paging adapter; a null item animator turns off change
     * animations.
     */
    private fun setupAdapter() {
        assetsRecyclerView.adapter =
            adapter.withLoadStateFooter(
                PagingLoadStateAdapter { adapter.retry() }
            )
        assetsRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        assetsRecyclerView.setItemAnimator(null)
    }

    /**
     * A null isLate sends no late filter; both branches currently build the same request, starting
     * at page 1.
     */
    private fun fetchPropertyByPaging(
        limit: Int,
        isLate: Boolean? = null
    ) {
        val request = if (isPending) {
            PropertyRequest(
                page = 1f,
                limit = limit.toFloat(),
                statusId = 3f,
                isLate = isLate
            )
        } else {
            PropertyRequest(
                page = 1f,
                limit = limit.toFloat(),
                statusId = 3f,
                isLate = isLate
            )
        }

        // Tied to the view lifecycle, so collection stops in onDestroyView. Each call cancels
        // the collector started by the previous call.
        val mainScope = viewLifecycleOwner.lifecycleScope

        pagingJob?.cancel()
        pagingJob = mainScope.launch {
            // Call repeatOnLifecycle each time the Fragment's view is recreated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops work on an older PagingData once a newer one is emitted. The
                // load-state collector is launched on mainScope outside repeatOnLifecycle, so it
                // runs until the next emission replaces it or the view is destroyed.
                viewModel.getPropertyByPaging(request).collectLatest { items ->
                    loadStateJob?.cancel()
                    loadStateJob = mainScope.launch(Dispatchers.Main) {
                        // Refresh Loading shows the spinner; NotLoading shows the empty page when
                        // the adapter holds 0 items, else the list; an Error refresh also shows
                        // the empty page.
                        adapter.loadStateFlow.collectLatest { loadState ->
                            when (loadState.refresh) {
                                is LoadState.Loading -> showLoading()
                                is LoadState.NotLoading -> if (adapter.itemCount == 0) showEmpty() else showContent()
                                else -> showEmpty()
                            }
                        }
                    }
                    // submitData suspends while this PagingData is in use, and collectLatest
                    // cancels it when the next one arrives.
                    adapter.submitData(items)
                }
            }
        }
    }

    /**
     * Fetches with a limit of 10 rather than 15: LATE_ONLY maps to isLate true, NOT_LATE to false,
     * and ALL to null.
     */
    private fun refreshAssets() {
        showLoading()
        fetchPropertyByPaging(
            10,
            when (statusFilter) {
                AssetsStatusFilter.LATE_ONLY -> true
                AssetsStatusFilter.NOT_LATE -> false
                else -> null
            }
        )
    }

    /**
     * Labels are compared exactly, so any string other than the ALL or LATE_ONLY label falls into
     * the NOT_LATE branch.
     */
    override fun onValue(filter: String) {
        if (filter == AssetsStatusFilter.ALL.label) {
            assetStatusTypeInputEditText.setText(AssetsStatusFilter.ALL.label)
            statusFilter = AssetsStatusFilter.ALL
            fetchPropertyByPaging(15)
        } else if (filter == AssetsStatusFilter.LATE_ONLY.label) {
            assetStatusTypeInputEditText.setText(AssetsStatusFilter.LATE_ONLY.label)
            statusFilter = AssetsStatusFilter.LATE_ONLY
            fetchPropertyByPaging(15, true)
        } else {
            assetStatusTypeInputEditText.setText(AssetsStatusFilter.NOT_LATE.label)
            statusFilter = AssetsStatusFilter.NOT_LATE
            fetchPropertyByPaging(15, false)
        }
    }

    /**
     * Ignores its argument, always shows the PROPERTY label and starts no new fetch.
     */
    override fun onSelect(filter: String) {
        assetPropertyTypeTextInputEditText.setText(AssetTypeFilter.PROPERTY.label)
    }

    private fun restoreArguments() {
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // arguments is null; a missing count likewise gives 0.
        isPending = arguments?.getBoolean("currently_showing_address_tag") ?: true
        val total = arguments?.getInt("total_asset_count") ?: 0
        updateTotalCount(total)
    }

    /**
     * With a count of 5 while pending, the format gets "5" and the pending label in lower case.
     */
    private fun updateTotalCount(count: Int) {
        totalPendingAssetTextView.text = resources.getString(
            R.string.total_pending_assets,
            count.toString(),
            if (isPending) resources.getString(R.string.pending_label).toLowerCase() else resources.getString(
                R.string.completed_label
            ).toLowerCase()
        )
    }

    /**
     * The pending title uses pending_asset_label, unlike the count text, which uses pending_label;
     * both choices are upper-cased.
     */
    private fun updateTitle() {
        pendingAssetsTextView.text = resources.getString(
            R.string.pending_assets_label,
            if (isPending) resources.getString(R.string.pending_asset_label).toUpperCase() else resources.getString(
                R.string.completed_label
            ).toUpperCase()
        )
    }

    /**
     * If the divider drawable can't be loaded, the decoration keeps its default divider.
     */
    private fun setupDivider() {
        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider_line)
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }
        assetsRecyclerView.addItemDecoration(decoration)
    }

    private fun setupClickListeners() {
        backImageView.setOnClickListener(::onBackClick)
        refreshAssetsButton.setOnClickListener(::onRefreshClick)
        assetStatusTypeInputEditText.setOnClickListener(::onStatusFilterClick)
        assetPropertyTypeTextInputEditText.setOnClickListener(::onTypeFilterClick)
    }

    private fun onBackClick(source: View) {
        executeNavCommand(NavigationAction.NavigateUp)
    }

    private fun onRefreshClick(source: View) {
        refreshAssets()
    }

    private fun onStatusFilterClick(source: View) {
        showStatusDialog()
    }

    private fun showStatusDialog() {
        val statusFragment = AssetStatusFilterFragment(this, statusFilter)
        // Both filter dialogs are shown under the same tag from StatusFilterDialog.
        statusFragment.show(parentFragmentManager, StatusFilterDialog.getTAG())
    }

    private fun onTypeFilterClick(source: View) {
        showTypeDialog()
    }

    private fun showTypeDialog() {
        val typeFragment = AssetTypeFilterFragment(this, typeFilter)
        typeFragment.show(parentFragmentManager, StatusFilterDialog.getTAG())
    }

    /**
     * The child indices 0, 1 and 2 stand for list, empty and loading, and they must match the
     * order of children in the layout.
     */
    private fun showContent() {
        assetsViewFlipper.displayedChild = 0
    }

    private fun showEmpty() {
        assetsViewFlipper.displayedChild = 1
    }

    private fun showLoading() {
        assetsViewFlipper.displayedChild = 2
    }

}
