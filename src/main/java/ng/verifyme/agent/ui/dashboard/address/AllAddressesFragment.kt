/*
 * Shows a paged list of either pending or completed addresses, chosen by a fragment argument, and
 * lets the user narrow it with filter sheets. On view creation it reads its arguments, builds the
 * adapter, starts a fetch, wires listeners and observers and fills the header labels. Each fetch
 * turns the current status, filter and LGA into an AddressRequest, cancels the previous collection
 * job, and streams paging data into the adapter. While that runs, the adapter's refresh state
 * switches the ViewFlipper between loading, empty and list. The filter sheets call back through
 * the FilterListener methods, which store the new choice and fetch again.
 */
package ng.verifyme.agent.ui.dashboard.address

import app.presentation.address.AddressAdapter
import app.presentation.address.PagingLoadStateAdapter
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.extensions.AddressFilter
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModel
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressStatus
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel
import ng.verifyme.agent.utils.WrapContentLinearLayoutManager
import app.resource.Resource
import app.resource.SingleUseValue
import java.util.Locale

class AllAddressesFragment : HiltAllAddressesFragment(), FilterListener {

    // The layout's views, looked up by id.
    private val btnFetchPendingAddr: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnFetchPendingAddr)
    private val fabFilter: com.google.android.material.floatingactionbutton.FloatingActionButton get() = requireView().findViewById(R.id.fabFilter)
    private val ivBack: android.widget.ImageView get() = requireView().findViewById(R.id.ivBack)
    private val rvAddresses: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvAddresses)
    private val tvPendingCount: android.widget.TextView get() = requireView().findViewById(R.id.tvPendingCount)
    private val tvPendingNote: android.widget.TextView get() = requireView().findViewById(R.id.tvPendingNote)
    private val vfAddresses: android.widget.ViewFlipper get() = requireView().findViewById(R.id.vfAddresses)

    private val addressViewModel: AddressViewModel by viewModels()
    private val addressPagingViewModel: AddressPagingViewModel by viewModels()
    private var totalAddressCount: Int = 0
    /**
     * Kept only so LGA results from the view model can be forwarded to the open sheet; it is set
     * only when the pending list's sheet is shown.
     */
    private var lgaSheet: AddressFilterFragment? = null
    private lateinit var addressAdapter: AddressAdapter
    private var paused = false
    /**
     * Chooses the request status, the header wording, which filter sheet opens and which detail
     * screen an item leads to.
     */
    private var showingPending: Boolean = true
    private val pageSize = 10
    private val addresses = arrayListOf<AddressView>()
    private var filter = AddressFilter.ALL
    private var selectedLga: Lga? = AddressFilterFragment.ALL_LGA
    /**
     * Holds the running collection so each new fetch can cancel it first; otherwise two collectors
     * would submit data into the same adapter.
     */
    private var fetchJob: Job? = null

    /**
     * The reloaded LGAs come back through the lgas observer and onLgasLoaded, which hands them to
     * the sheet.
     */
    override fun onFilterCleared() {
        paused = false
        addressViewModel.loadFilterableLgas()
    }

    /**
     * Storing the filter lets later refetches, from the retry footer or the refresh button, keep
     * it together with the selected LGA.
     */
    override fun onFilterApplied(filter: AddressFilter) {
        this.filter = filter
        showLoading()
        fetchAddresses(pageSize, this.filter, selectedLga)
    }

    override fun onLgaSelected(lga: Lga?) {
        selectedLga = lga
        showLoading()
        fetchAddresses(pageSize, filter, selectedLga)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.all_addresses_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Detaches the adapter and scroll listeners before the view goes, so the RecyclerView stops
     * referencing them.
     */
    override fun onDestroyView() {
        rvAddresses.adapter = null
        rvAddresses.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * readArguments must run before the adapter is built, since the adapter takes showingPending.
     * showLoading sets child 2, then ensureListShown switches straight to child 1, and the
     * load-state collector later sets the real state.
     */
    private fun initViews() {
        readArguments()
        addressAdapter = AddressAdapter(showingPending)
        fetchAddresses(pageSize)
        setClickListeners()
        observeViewModels()
        setFilterLabel()
        setupDivider()
        initAddressListAdapter()
        showLoading()
        hideKeyboard(requireView())
        ensureListShown()
    }

    private fun initAddressListAdapter() {
        // Retry in the footer starts a whole new fetch with the current filter and LGA rather than
        // retrying inside the adapter.
        rvAddresses.adapter = addressAdapter.withLoadStateFooter(PagingLoadStateAdapter {
            fetchAddresses(pageSize, filter, selectedLga)
        })
        rvAddresses.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvAddresses.itemAnimator = null
        // A pending business address opens the business screen, any other pending one the pending
        // detail screen, and a completed one the verified detail screen; each receives the
        // AddressView as a parcelable under ADDRESS_VIEW.
        addressAdapter.setOnItemClickListener { addressView ->
            if (showingPending) {
                if (addressView.isBusiness)
                    navigateTo(
                        R.id.action_all_addresses_fragment_to_businessAddressFragment,
                        Bundle().apply { putParcelable(ADDRESS_VIEW, addressView) }
                    )
                else
                    navigateTo(
                        R.id.action_AllAddressFragment_to_PendingAddressDetailFragment,
                        Bundle().apply { putParcelable(ADDRESS_VIEW, addressView) }
                    )
            } else navigateTo(
                R.id.action_AllAddressFragment_to_VerifiedAddressDetailFragment,
                Bundle().apply { putParcelable(ADDRESS_VIEW, addressView) }
            )
        }
    }

    private fun readArguments() {
        // The elvis defaults apply only when there are no arguments at all; if a bundle exists
        // without the key, getBoolean gives false and the completed list is shown.
        showingPending = arguments?.getBoolean(CURRENT_ADDRESS_TAG) ?: true
        totalAddressCount = arguments?.getInt(TOTAL_ADDRESS_COUNT) ?: 0
        setTotalCount(totalAddressCount)
    }

    private fun isListShown(): Boolean {
        return vfAddresses.displayedChild == 1
    }

    private fun handleState(state: SingleUseValue<Resource<Pair<List<AddressView>, List<Int>>>>) {
    }

    // Pending addresses are filtered by LGA, completed ones by status.
    private fun onFilterClicked() {
        if (showingPending) {
            showLgaSheet()
        } else {
            showFilterSheet()
        }
    }

    private fun onLgasLoaded(result: Resource<List<Lga>>) {
        // Results that arrive while the sheet is not added are dropped.
        if (lgaSheet?.isAdded == true) {
            lgaSheet?.onLgaResult(result)
        }
    }

    private fun refetchAll() {
        showLoading()
        fetchAddresses(pageSize, filter, selectedLga)
    }

    private fun setClickListeners() {
        ivBack.setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
        btnFetchPendingAddr.setOnClickListener {
            refetchAll()
        }
        fabFilter.setOnClickListener {
            onFilterClicked()
        }
    }

    private fun observeViewModels() {
        addressViewModel.result.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        addressViewModel.lgas.observe(viewLifecycleOwner) {
            onLgasLoaded(it)
        }
    }

    private fun setupDivider() {
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider_line)?.let {
                setDrawable(it)
            }
        }
        rvAddresses.addItemDecoration(dividerItemDecoration)
    }

    private fun setTotalCount(count: Int) {
        // The count goes in as text next to the lowercase status label, so a count of 5 on the
        // pending list passes "5" and the lowercased pending label.
        tvPendingCount.text = resources.getString(
            R.string.total_pending_addresses,
            count.toString(),
            if (showingPending) resources.getString(R.string.pending_label)
                .lowercase(Locale.ROOT) else resources.getString(R.string.completed_label)
                .lowercase(Locale.ROOT)
        )
    }

    private fun setFilterLabel() {
        tvPendingNote.text = resources.getString(
            R.string.pending_addresses_label,
            if (showingPending) resources.getString(R.string.pending_label)
                .uppercase(Locale.getDefault()) else resources.getString(
                R.string.completed_label
            ).uppercase(Locale.getDefault())
        )
    }

    private fun showLgaSheet() {
        // A new sheet is built each time, seeded with the current LGA and this fragment as
        // listener.
        lgaSheet = AddressFilterFragment(selectedLga, this)
        lgaSheet?.show(parentFragmentManager, AddressFilterFragment.TAG)
    }

    private fun showFilterSheet() {
        // The completed list offers four status filters, with the current one passed in as the
        // selection.
        AddressFilterFragment2(
            filter,
            listOf(
                AddressFilter.PROCESSING,
                AddressFilter.APPROVED,
                AddressFilter.REJECTED,
                AddressFilter.ALL
            ),
            this@AllAddressesFragment
        ).show(parentFragmentManager, AddressFilterFragment2.getTag())
    }

    /**
     * The default ALL filter and null LGA are used only by the first fetch from initViews; later
     * calls pass the stored choices.
     */
    private fun fetchAddresses(pageSize: Int, filter: AddressFilter = AddressFilter.ALL, selectedLga: Lga? = null) {
        // Pending lists ask for PENDING status and completed lists for VERIFIED. The filter code
        // goes in as filter, and with no LGA selected filterableLgaId is null.
        val request = if (showingPending) {
            AddressRequest(
                limit = pageSize,
                status = AddressStatus.PENDING.code,
                filter = filter.code,
                filterableLgaId = selectedLga?.id
            )
        } else {
            AddressRequest(
                limit = pageSize,
                status = AddressStatus.VERIFIED.code,
                filter = filter.code,
                filterableLgaId = selectedLga?.id
            )
        }

        // The job lives in the view lifecycle scope, so it ends with the view even if it is never
        // cancelled here.
        val viewScope = viewLifecycleOwner.lifecycleScope
        fetchJob?.cancel()
        fetchJob = viewScope.launch {
            // Both collectors start each time the view reaches STARTED and are cancelled when it
            // drops below, so nothing updates views while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The load-state collector runs in its own child coroutine so it runs alongside
                // the paging collection below instead of blocking it.
                launch(Dispatchers.Main) {
                    // Only the refresh state drives the flipper: Loading shows the spinner, Error
                    // the empty view, and NotLoading the list, even when it holds zero items.
                    addressAdapter.loadStateFlow.collectLatest { loadState ->
                        when (loadState.refresh) {
                            is LoadState.Loading -> showLoading()
                            is LoadState.Error -> showEmpty()
                            else -> showList()
                        }
                    }
                }
                // collectLatest drops an unfinished submit when a newer PagingData arrives.
                addressPagingViewModel.getAddressByPaging(request).collectLatest {
                    addressAdapter.submitData(it)
                }
            }
        }
    }

    /**
     * Flipper children are used as 0 for empty, 1 for the list and 2 for loading; isListShown
     * relies on the same index.
     */
    private fun showList() {
        vfAddresses.displayedChild = 1
    }

    private fun showEmpty() {
        vfAddresses.displayedChild = 0
    }

    private fun showLoading() {
        vfAddresses.displayedChild = 2
    }

    private fun ensureListShown() {
        if (!isListShown()) {
            showList()
        }
    }

    companion object {
        private const val CURRENT_ADDRESS_TAG = "currently_showing_address_tag"
        private const val TOTAL_ADDRESS_COUNT = "total_address_count"
        private const val ADDRESS_VIEW = "selected_address_view"
    }

}
