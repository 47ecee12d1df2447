/*
 * Runs the address tab of the dashboard: two cards switch between pending and completed addresses,
 * their counts come from the dashboard analytics, and a recycler list shows the first page fetched
 * through the paging view model. On view creation it registers LiveData observers on the identity,
 * address and dashboard view models, starts a suspension check and an account status check, and
 * collects the paging state flow. Two ViewFlippers drive what is seen: vf_identity_states picks an
 * identity or location panel by child index, and vf_address_list picks loading, empty or list
 * content. The pendingTab flag is shared by loading, tab colours, labels, the count lookup and
 * item-click routing, so switching tabs goes through setPendingTab to keep them in step. Tapping
 * an item opens a pending, business or verified detail screen with the item passed in a Bundle.
 */
package ng.verifyme.agent.ui.dashboard.address

import app.presentation.address.AddressAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import agent.helpers.SharedPrefHelper
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressPagingViewModel
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressStatus
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressViewModel
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel
import ng.verifyme.agent.ui.dashboard.DashboardFragment
import ng.verifyme.agent.ui.dashboard.OfflineStatusEvent
import org.greenrobot.eventbus.Subscribe
import app.resource.Resource
import app.resource.SingleUseValue
import timber.log.Timber

@AndroidEntryPoint
class AddressFragment : HiltAddressFragment() {

    private val addressViewModel: AddressViewModel by viewModels()
    /**
     * Not built by viewModels(); onCreate takes the parent's instance, so the analytics LiveData
     * is shared with DashboardFragment.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    private val addressPagingViewModel: AddressPagingViewModel by viewModels()
    private val identityVerificationViewModel: IdentityVerificationViewModel by viewModels()

    private lateinit var pagerAdapter: AddressAdapter2

    /**
     * True means the pending tab is selected; starting true makes the first load request pending
     * addresses.
     */
    private var pendingTab: Boolean = true
    private val fixedCount = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast requires this fragment to be hosted directly as a child of
        // DashboardFragment; any other parent throws ClassCastException.
        dashboardViewModel = (getParentFragment() as DashboardFragment).dashboardViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A fresh adapter is built for each new view, using the tab flag as it stands at that
        // moment.
        pagerAdapter = AddressAdapter2(pendingTab)
        return inflater.inflate(R.layout.address_fragment, container, false)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view hierarchy is torn down.
        requireView().findViewById<RecyclerView>(R.id.rv_address_fragment).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        enableCards()
        observeAddressStateFlow()
    }

    private fun observeAddressStateFlow() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // restarts with the next view.
        addressPagingViewModel.state
            .onEach {
                // Loading takes priority: the spinner panel is shown and the rest of the state is
                // ignored for this emission.
                if (it.isLoading) {
                    showLocationPending()
                    return@onEach
                }
                // A non-empty list wins even when an error report is also present; an empty list
                // with an error goes to child 1, and an empty list without one goes to the
                // labelled empty state at child 0.
                if (it.addresses.isNotEmpty()) {
                    showAddressList(null)
                    pagerAdapter.submitList(it.addresses)
                } else if (!it.errorReport.isNullOrEmpty()) {
                    showEmptyList()
                } else {
                    showEmptyState()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun enableCards() {
        requireView().findViewById<MaterialCardView>(R.id.btn_pending_address).isEnabled = true
        requireView().findViewById<MaterialCardView>(R.id.btn_completed_address).isEnabled = true
    }

    private fun observeViewModels() {
        // Only an explicit true shows the placeholder; false or a null value both fall through to
        // loading addresses.
        identityVerificationViewModel.suspendedLive.observe(viewLifecycleOwner) { flag ->
            when (flag) {
                true -> {
                    showPlaceholder()
                }

                else -> loadAddresses()
            }
        }

        identityVerificationViewModel.accountStatusResult.observe(viewLifecycleOwner) {
            handleVerificationState(it)
        }

        identityVerificationViewModel.verifyIdentityResult.observe(viewLifecycleOwner) {
            handleLoadState(it)
        }

        addressViewModel.result.observe(viewLifecycleOwner) {

        }

        dashboardViewModel.analytics.observe(viewLifecycleOwner) {
            updateAnalyticsCounts(it)
        }
    }

    private fun handleVerificationState(result: SingleUseValue<Resource<Boolean>>) {
        // If take() yields nothing, the value was already handled and this call does nothing, so a
        // re-delivered result is not acted on twice.
        val resource = result.take() ?: return
        // Only data equal to true counts as success; null data or false both take the failure
        // branch.
        val isSuccess = resource.data == true
        if (isSuccess) {
            identityVerificationViewModel.postActivationResult()
        } else {
            showLoading()
        }
    }

    private fun handleLoadState(result: SingleUseValue<Resource<Boolean>>) {
        val resource = result.take() ?: return
        val isSuccess = resource.data == true

        if (isSuccess) {
            loadAddresses()
        } else {
            showError()
        }
    }

    private fun updateTabColors() {
        // The selected card gets the green background with white text, and the other card gets the
        // grey pair.
        if (pendingTab) {
            setPendingTabColors(R.color.color_green_52A112, R.color.color_white)
            setCompletedTabColors(R.color.color_grey_4dc4c4c4, R.color.color_grey_8e8e8e)
        } else {
            setCompletedTabColors(R.color.color_green_52A112, R.color.color_white)
            setPendingTabColors(R.color.color_grey_4dc4c4c4, R.color.color_grey_8e8e8e)
        }
    }

    private fun setPendingTabColors(backgroundColor: Int, textColor: Int) {
        val view = requireView()
        view.findViewById<MaterialCardView>(R.id.btn_pending_address)
            .setCardBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        view.findViewById<AppCompatTextView>(R.id.tv_pending_address_count)
            .setTextColor(ContextCompat.getColor(requireContext(), textColor))
        view.findViewById<AppCompatTextView>(R.id.tv_pending_address_title)
            .setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

    private fun setCompletedTabColors(backgroundColor: Int, textColor: Int) {
        val view = requireView()
        view.findViewById<MaterialCardView>(R.id.btn_completed_address)
            .setCardBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        view.findViewById<AppCompatTextView>(R.id.tv_completed_address_count)
            .setTextColor(ContextCompat.getColor(requireContext(), textColor))
        view.findViewById<AppCompatTextView>(R.id.tv_completed_address_title)
            .setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

    private fun loadAddresses() {
        if (pendingTab) {
            // Always requests the first page from offset 0 with ten items, filtered by the status
            // code of the selected tab.
            AddressRequest(0, limit = 10, status = AddressStatus.PENDING.code)
                .apply { addressPagingViewModel.getAddress(this) }
        } else {
            AddressRequest(0, limit = 10, status = AddressStatus.VERIFIED.code)
                .apply { addressPagingViewModel.getAddress(this) }
        }
    }

    private fun getTotalAddressCount(): Int {
        return if (pendingTab) {
            // Falls back to 0 while analytics has not loaded or its data is null.
            dashboardViewModel.analytics.value?.data?.address?.pending ?: 0
        } else {
            dashboardViewModel.analytics.value?.data?.address?.verified ?: 0
        }
    }

    private fun updateAnalyticsCounts(resource: Resource<UserAnalytics>) {
        // Counts change only when the resource carries data, so a failed refresh leaves the last
        // shown numbers in place.
        resource.data?.let { data ->
            val view = requireView()
            view.findViewById<AppCompatTextView>(R.id.tv_pending_address_count)
                .text = data.address.pending.toString()
            view.findViewById<AppCompatTextView>(R.id.tv_completed_address_count)
                .text = data.address.verified.toString()
        }
    }

    private fun initViews() {
        // Observers are registered before the checks they respond to are started; the tab colours
        // and the list panel are set up last.
        observeViewModels()
        clearIdentityState()
        refreshIdentity()
        checkLocationPermission()
        setupRecyclerDivider()
        setClickListeners()
        updateTabColors()
        showAddressList(null)
    }

    private fun checkLocationPermission() {
        // An agent not marked verified in shared preferences sees the location-disabled panel
        // (child 4) and no account status request is made from here.
        val hasAuth = SharedPrefHelper.isAgentVerified(this@AddressFragment.requireContext())
        if (hasAuth) checkLocationServices() else showLocationDisabled()
    }

    private fun checkLocationServices() {
        val isNotificationOpen =
            SharedPrefHelper.isNotificationEnabled(this@AddressFragment.requireContext())
        // The status request and the loading panel happen only with a stored access token or
        // notifications enabled; otherwise the current panel is left unchanged.
        if (SharedPrefHelper.hasAccessToken(this@AddressFragment.requireContext()) || isNotificationOpen) {
            identityVerificationViewModel.checkAccountStatus()
            showLocationPending()
        }
    }

    private fun showPlaceholder() {
        // Identity flipper children as used in this class: 0 loading, 1 error, 2 address content,
        // 3 placeholder, 4 location disabled.
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 3
    }

    private fun showLoading() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 0
    }

    private fun showError() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 1
    }

    private fun setPendingTab(pending: Boolean) {
        // The flag must be set first, because both updateTabColors and loadAddresses read it.
        this.pendingTab = pending
        updateTabColors()
        loadAddresses()
    }

    private fun openIdentityVerification() {
        executeNavCommand(NavigationAction.NavigateTo(identityVerificationAction()))
    }

    private fun openContactUs() {
        executeNavCommand(NavigationAction.NavigateTo(contactUsAction()))
    }

    private fun openMap() {
        executeNavCommand(NavigationAction.NavigateTo(mapAction()))
    }

    private fun openAllAddresses() {
        // Passes the selected tab and that tab's total from analytics, for example pending true
        // with a count of 12 when analytics reports 12 pending addresses.
        val args = Bundle().apply {
            putBoolean("currently_showing_address_tag", pendingTab)
            putInt("total_address_count", getTotalAddressCount())
        }
        navigateTo(R.id.action_AddressFragment_to_AllAddressesFragment, args)
    }

    private fun setClickListeners() {
        val view = requireView()
        view.findViewById<MaterialCardView>(R.id.cd_identity_verification)
            .setOnClickListener { openIdentityVerification() }
        view.findViewById<MaterialButton>(R.id.verify_location_btn)
            .setOnClickListener { openMap() }
        view.findViewById<MaterialCardView>(R.id.btn_pending_address)
            .setOnClickListener {
                setPendingTab(true)
                // The new adapter is attached to the recycler only on the next showAddressList
                // call, which the state collector makes once the reload returns a non-empty list.
                pagerAdapter = AddressAdapter2(pendingTab)
            }
        view.findViewById<MaterialCardView>(R.id.btn_completed_address)
            .setOnClickListener {
                setPendingTab(false)
                pagerAdapter = AddressAdapter2(pendingTab)
            }
        view.findViewById<MaterialButton>(R.id.btn_lets_verify_address)
            .setOnClickListener { loadAddresses() }
        view.findViewById<AppCompatTextView>(R.id.tv_see_all_address)
            .setOnClickListener {
                openAllAddresses()
            }
        view.findViewById<MaterialButton>(R.id.btn_contact_us)
            .setOnClickListener {
                openContactUs()
            }
    }

    private fun setupRecyclerDivider() {
        // The custom divider drawable is applied only when the resource resolves; otherwise the
        // decoration keeps its default divider.
        DividerItemDecoration(
            this@AddressFragment.requireContext(),
            DividerItemDecoration.VERTICAL
        ).apply {
            AppCompatResources.getDrawable(this@AddressFragment.requireContext(), R.drawable.list_divider_line)
                ?.let { setDrawable(it) }
        }.let {
            requireView().findViewById<RecyclerView>(R.id.rv_address_fragment).addItemDecoration(it)
        }
    }

    private fun contactUsAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_AddressFragment_to_ContactUsFragment)
    }

    private fun identityVerificationAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_AddressFragment_to_IdentityVerificationFragment)
    }

    private fun mapAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_AddressFragment_to_MapFragment)
    }

    private fun clearIdentityState() {
        // Asks for the suspension flag, which the suspendedLive observer turns into either the
        // placeholder or an address load.
        identityVerificationViewModel.checkSuspension()
    }

    private fun refreshIdentity() {
        // The result arrives through accountStatusResult and is handled by
        // handleVerificationState.
        identityVerificationViewModel.checkAccountStatus()
    }

    /**
     * Used when the fetch reported an error and returned no addresses: the address area stays
     * visible and its flipper shows child 1.
     */
    private fun showEmptyList() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 2

        view?.findViewById<ViewFlipper>(R.id.vf_address_list)
            ?.displayedChild = 1
    }

    private fun showEmptyState() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 2

        view?.findViewById<ViewFlipper>(R.id.vf_address_list)?.apply {
            displayedChild = 0
            // Fills the empty message with the tab name lowercased in the default locale, for
            // example the pending label lowercased when pendingTab is true.
            requireView().findViewById<AppCompatTextView>(R.id.empty_info_text_view).text =
                this@AddressFragment.resources.getString(
                    R.string.you_have_no_pending_addresses_label,
                    (if (pendingTab) this@AddressFragment.resources.getString(R.string.pending_label) else this@AddressFragment.resources.getString(
                        R.string.completed_label
                    )).lowercase(Locale.getDefault())
                )
        }
    }

    private fun showAddressList(list: List<AddressView>?) {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 2

        view?.findViewById<ViewFlipper>(R.id.vf_address_list)?.apply {
            // Child 2 of the list flipper is the recycler; child 3 is the loading view used by
            // showLocationPending.
            displayedChild = 2

            requireView().findViewById<TextView>(R.id.tv_showing_pending_addresses_list).text =
                this@AddressFragment.resources.getString(
                    R.string.showing_pending_addresses_label,
                    if (pendingTab) this@AddressFragment.resources.getString(R.string.pending_label)
                        .lowercase(Locale.getDefault()) else this@AddressFragment.resources.getString(R.string.completed_label).lowercase(Locale.getDefault()),
                )
            list?.let {
                it.sortedBy { address -> address.isLate }
            }

            // The adapter and a new LinearLayoutManager are set on every call, so a recreated
            // adapter takes effect here.
            requireView().findViewById<RecyclerView>(R.id.rv_address_fragment).adapter =
                pagerAdapter
            requireView().findViewById<RecyclerView>(R.id.rv_address_fragment).layoutManager =
                LinearLayoutManager(mainActivity)

        }

        // Routing: on the pending tab, business addresses open the business screen and others the
        // pending screen; on the completed tab every item opens the verified screen.
        pagerAdapter.onItemClick = { addressView ->
            if (pendingTab) {
                if (addressView.isBusiness) {
                    navigateToBusinessDetail(addressView)
                } else {
                    navigateToPendingDetail(addressView)
                }
            } else {
                navigateToVerifiedDetail(addressView)
            }
        }
    }

    private fun navigateToPendingDetail(data: AddressView?) {
        Bundle().apply {
            // The parcelable view is passed alongside the job built below, so the detail screen
            // receives both forms of the same address.
            putParcelable("selected_address_view", data)
            putSerializable(
                "VERIFICATION_JOB",
                // Converts the address view into a verification job through a JSON round trip
                if (data == null) {
                    null
                } else {
                    // A conversion failure is logged and rethrown, so the click ends in an
                    // exception and no navigation takes place.
                    try {
                        val gson = Gson()
                        gson.fromJson(gson.toJson(data), VerificationJob::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e)
                        throw e
                    }
                }
            )
        }.also { navigateTo(R.id.action_AddressFragment_to_PendingAddressDetailFragment, it) }
    }

    private fun navigateToBusinessDetail(data: AddressView?) {
        Bundle().apply {
            putParcelable("selected_address_view", data)
            putSerializable(
                "VERIFICATION_JOB",
                // Converts the address view into a verification job through a JSON round trip
                if (data == null) {
                    null
                } else {
                    try {
                        val gson = Gson()
                        gson.fromJson(gson.toJson(data), VerificationJob::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.e(e)
                        throw e
                    }
                }
            )
        }.also { navigateTo(R.id.action_AddressFragment_to_businessAddressFragment, it) }
    }

    private fun navigateToVerifiedDetail(data: AddressView?) {
        Bundle().apply {
            // Verified items carry only the parcelable view; no verification job is built for
            // them.
            putParcelable("selected_address_view", data)
        }.let { navigateTo(R.id.action_AddressFragment_to_VerifiedAddressDetailFragment, it) }
    }

    private fun showLocationDisabled() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 4
    }

    private fun showLocationPending() {
        view?.findViewById<ViewFlipper>(R.id.vf_identity_states)
            ?.displayedChild = 2

        view?.findViewById<ViewFlipper>(R.id.vf_address_list)?.apply {
            displayedChild = 3
        }
    }

    /**
     * As a sticky subscriber it also receives the last posted event when registered; only the
     * offline case changes the UI, and coming back online leaves the disabled panel in place.
     */
    @Subscribe(sticky = true)
    fun onOfflineEvent(offlineEvent: OfflineStatusEvent) {
        if (offlineEvent.isOffline) {
            showLocationDisabled()
        }
    }

    companion object
}
