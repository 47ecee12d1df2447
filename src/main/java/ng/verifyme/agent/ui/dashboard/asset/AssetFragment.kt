/*
 * Shows the agent's assigned properties on a dashboard tab by switching two nested ViewFlippers in
 * response to view-model results. onCreate borrows DashboardViewModel from the parent
 * DashboardFragment. onViewCreated then attaches LiveData and flow observers and starts the
 * suspension and account-status checks, so each later result drives the UI through its observer
 * rather than a return value. A non-suspended result requests the first page of properties. The
 * property state flow then picks the loading, list, error or empty child of the assets flipper and
 * feeds the list to the adapter. The showingPending flag is shared by the request branch, the
 * label wording, the item-click rule and the all-assets bundle.
 */
package ng.verifyme.agent.ui.dashboard.asset

import app.presentation.address.PropertyAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.models.property.PropertyView
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PropertyViewModel
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel
import ng.verifyme.agent.ui.dashboard.DashboardFragment
import app.resource.Resource
import app.resource.SingleUseValue
import java.util.Locale
import timber.log.Timber

@AndroidEntryPoint
class AssetFragment : HiltAssetFragment() {
  /**
   * Scoped to this fragment; its state flow is the only source for the assets flipper's children.
   */
  private val propertyViewModel by viewModels<PropertyViewModel>()
  /**
   * Its three LiveData outputs decide which child of the main flipper is shown.
   */
  private val identityViewModel by viewModels<IdentityVerificationViewModel>()
  private var showingPending = true
  /**
   * Built once per fragment instance with showingPending's value at that moment, and it outlives
   * each view, which is why onDestroyView detaches it from the RecyclerView.
   */
  private val assetAdapter = PropertyAdapter(showingPending)
  /**
   * Assigned in onCreate and first read in observeViewModels, which runs later from onViewCreated;
   * reading it earlier would throw.
   */
  private lateinit var _dashboardViewModel: DashboardViewModel

  /**
   * Observers are attached before the checks start, and every step needs the view because they use
   * viewLifecycleOwner or requireView. checkAccountStatus can be requested twice here: once
   * directly and again through ensureLocationReady.
   */
  private fun initialize() {
    observeViewModels()

    loadVerificationSettings()
    loadIdentityStatus()
    checkLocationPermission()
    setupDivider()
    setupClickListeners()
    observePropertyStateFlow()
  }

  /**
   * When the stored agent flag is false, the main flipper goes to child 4 and no further check
   * runs from here.
   */
  private fun checkLocationPermission() {
    if (SharedPrefHelper.isAgentVerified(requireContext())) ensureLocationReady()
    else showDisabledState()
  }

  /**
   * Either stored flag is enough; when both are false nothing changes and both flippers keep their
   * current child.
   */
  private fun ensureLocationReady() {
    val _agentVerificationStatus = SharedPrefHelper.isNotificationEnabled(requireContext())
    val accessToken = SharedPrefHelper.hasAccessToken(requireContext())

    if (accessToken || _agentVerificationStatus) {
      loadIdentityStatus()
      showSuccessState()
    }
  }

  /**
   * The custom drawable is set only if the resource resolves, otherwise the decoration keeps its
   * default divider; each call adds another decoration, so it should run once per view.
   */
  private fun setupDivider() {
    DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
      AppCompatResources.getDrawable(requireContext(), R.drawable.list_divider_line)?.let { setDrawable(it) }
    }.also { requireView().findViewById<RecyclerView>(ResourceIds.assetsRecyclerView).addItemDecoration(it) }
  }

  private fun setupClickListeners() {
    requireView().findViewById<MaterialCardView>(ResourceIds.identityVerificationCard).setOnClickListener { navigateToVerification() }

    // Retry repeats the same first-page request through loadProperties.
    requireView().findViewById<MaterialButton>(ResourceIds.retryButton).setOnClickListener { loadProperties() }

    requireView().findViewById<AppCompatTextView>(ResourceIds.viewAllTextView).setOnClickListener { openAllAssets() }

    requireView().findViewById<MaterialButton>(ResourceIds.contactUsButton).setOnClickListener { navigateToContactUs() }
  }

  /**
   * The flag only chooses which card is disabled; both branches send the same PropertyRequest,
   * page 1 with limit 5, with every value converted to Float.
   */
  private fun loadProperties() {
    if (showingPending) {
      requireView().findViewById<MaterialCardView>(ResourceIds.pendingCard).isEnabled = false
      propertyViewModel.fetchAssignedProperties(
        PropertyRequest(
          page = 1.toFloat(),
          limit = 5.toFloat(),
          opsStatusId = 1.toFloat(),
          statusId = 3.toFloat(),
        )
      )
    } else {
      requireView().findViewById<MaterialCardView>(ResourceIds.completedCard).isEnabled = false
      propertyViewModel.fetchAssignedProperties(
        PropertyRequest(
          page = 1.toFloat(),
          limit = 5.toFloat(),
          opsStatusId = 1.toFloat(),
          statusId = 3.toFloat(),
        )
      )
    }
  }

  private fun observePropertyStateFlow() {
    // This is collected in the view lifecycle's scope, which ends with the view. Each show
    // function still checks view for null before touching it.
    propertyViewModel.state.onEach {
      // Branch order decides ties: loading wins even when properties are present, a non-empty list
      // is shown even if errorReport is set, and the error child appears only for an empty list.
      // For example, isLoading false, no properties and errorReport "x" leads to showErrorState.
      when {
        it.isLoading -> showSuccessState()
        it.properties.isNotEmpty() -> {
          showPropertyList(it.properties)
          // PagingData.from wraps the whole received list as one static page; this non-suspending
          // submitData overload is tied to the view lifecycle.
          assetAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(it.properties))
        }
        !it.errorReport.isNullOrEmpty() -> showErrorState()
        else -> showEmptyMessage()
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  /**
   * Each flipper is looked up and guarded separately, so a null view skips the requireView calls
   * that would otherwise throw.
   */
  private fun showPropertyList(properties: List<Property>) {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 2
    }
    if (view?.findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper).displayedChild = 2
      requireView().findViewById<AppCompatTextView>(ResourceIds.showingAssetsTextView).text = resources.getString(
        R.string.showing_pending_assets_label,
        if (showingPending) resources.getString(R.string.pending_label).lowercase(Locale.getDefault()) else resources.getString(
          R.string.completed_label
        ).lowercase(Locale.getDefault())
      )
      // This is the size of the list just received, not a server-side total, and it is what
      // openAllAssets later passes on.
      totalAssetCount = properties.size
      requireView().findViewById<RecyclerView>(ResourceIds.assetsRecyclerView).apply {
        adapter = assetAdapter
        // A fresh LinearLayoutManager is attached each time a list arrives, rebinding the same
        // adapter.
        layoutManager = LinearLayoutManager(this@AssetFragment.requireActivity())
      }
    }

    // Only pending assets can be opened; disallowed items show an error message instead.
    assetAdapter.onItemClick = { property, allowClick ->
      if (showingPending) {
        // allowClick is supplied per item by the adapter; the click lambda is replaced on every
        // list update and reads showingPending at click time.
        if (allowClick) {
          navigateToJobDetail(property)
        } else {
          showMessage(
            this,
            getString(R.string.error_cannot_verify_property),
            0,
            ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
          )
        }
      }
    }
  }

  /**
   * Main flipper child 2 with assets child 1.
   */
  private fun showErrorState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 2
    }
    if (view?.findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper).displayedChild = 1
    }
  }

  /**
   * Main flipper child 2 with assets child 0; the label takes the pending or completed word,
   * lowercased with the default locale.
   */
  private fun showEmptyMessage() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 2
    }
    if (view?.findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper).displayedChild = 0
      requireView().findViewById<AppCompatTextView>(ResourceIds.emptyAssetsTextView).text = resources.getString(
        R.string.you_have_no_pending_asset_label,
        if (showingPending) resources.getString(R.string.pending_label).lowercase(Locale.getDefault()) else resources.getString(
          R.string.completed_label
        ).lowercase(Locale.getDefault())
      )
    }
  }

  /**
   * Main flipper child 2 with assets child 3. It is used both while the property state is loading
   * and from ensureLocationReady.
   */
  private fun showSuccessState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 2
    }
    if (view?.findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.assetsViewFlipper).displayedChild = 3
    }
  }

  /**
   * Stays 0 until the first non-empty list is shown.
   */
  private var totalAssetCount: Int = 0

  /**
   * The bundle keys are strings that must match what the all-assets destination reads.
   */
  private fun openAllAssets() {
    Bundle().apply {
      putBoolean("currently_showing_address_tag", showingPending)
      putInt("total_asset_count", getTotalAssetCount())
    }.also { navigateTo(R.id.action_dashboard_fragment_to_allAssetsFragment, it) }
  }

  /**
   * Both branches return the same stored count.
   */
  private fun getTotalAssetCount(): Int {
    return if (showingPending) totalAssetCount else totalAssetCount
  }

  /**
   * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed.
   * Two of them unwrap SingleUseValue and skip handling when take() yields null.
   */
  private fun observeViewModels() {
    identityViewModel.suspendedLive.observe(viewLifecycleOwner) { onPermissionChanged(it) }

    identityViewModel.accountStatusResult.observe(viewLifecycleOwner) { handleLocationResult(it) }

    identityViewModel.verifyIdentityResult.observe(viewLifecycleOwner) { handleCameraResult(it) }

    _dashboardViewModel.analytics.observe(viewLifecycleOwner) { showUserAnalytics(it) }
  }

  /**
   * True moves the main flipper to child 3; false starts the property request.
   */
  private fun onPermissionChanged(
          showSuspendedState: Boolean
  ) {
    if (showSuspendedState) {
      showPendingState()
    } else {
      loadProperties()
    }
  }

  /**
   * Only data equal to true counts; false or null data moves the main flipper to child 0.
   */
  private fun handleLocationResult(it: SingleUseValue<Resource<Boolean>>) {
    it.take()?.let { result ->
      if (result.data == true) {
        identityViewModel.postActivationResult()
      } else {
        showIdleState()
      }
    }
  }

  /**
   * Only data equal to true loads properties; anything else, including null data, moves the main
   * flipper to child 1.
   */
  private fun handleCameraResult(it: SingleUseValue<Resource<Boolean>>) {
    it.take()?.let { result ->
      if (result.data == true) loadProperties() else showLoadingState()
    }
  }

  /**
   * Null data leaves both counts unchanged. The unguarded requireView relies on the observer being
   * bound to the view lifecycle.
   */
  private fun showUserAnalytics(b: Resource<UserAnalytics>) {
    b.data?.let {
      requireView().findViewById<AppCompatTextView>(ResourceIds.pendingCountTextView).text = it.address.pending.toString()
      requireView().findViewById<AppCompatTextView>(ResourceIds.completedCountTextView).text = it.address.verified.toString()
    }
  }

  private fun showIdleState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 0
    }
  }

  private fun showPendingState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 3
    }
  }

  private fun showLoadingState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 1
    }
  }

  private fun showDisabledState() {
    if (view?.findViewById<ViewFlipper>(ResourceIds.mainViewFlipper) != null) {
      requireView().findViewById<ViewFlipper>(ResourceIds.mainViewFlipper).displayedChild = 4
    }
  }

  /**
   * The property travels twice: as a Parcelable and as a VerificationJob built by a Gson JSON
   * round trip. A null job puts null under both keys.
   */
  private fun navigateToJobDetail(job: PropertyView?) {
    Bundle().apply {
      putParcelable("selected_property_view", job)
      // The detail screen expects a VerificationJob, converted from the property view through JSON.
      putSerializable(
        "VERIFICATION_JOB",
        job?.let {
          try {
            val gson = Gson()
            // Only fields whose JSON names match between the two classes carry over; any others
            // are not filled from the JSON.
            gson.fromJson(gson.toJson(job), VerificationJob::class.java)
          } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            // After logging, the exception is rethrown, so the navigateTo call in also never runs.
            throw e
          }
        }
      )
    }.also { navigateTo(R.id.action_dashboard_fragment_to_pendingAssetsDetailFragment, it) }
  }

  /**
   * Carries only the action id, with no arguments.
   */
  private fun contactUsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_AddressFragment_to_ContactUsFragment)

  private fun identityVerificationAction(): NavDirections =
    ActionOnlyNavDirections(R.id.action_AddressFragment_to_IdentityVerificationFragment)

  private fun loadIdentityStatus() {
    identityViewModel.checkAccountStatus()
  }

  private fun loadVerificationSettings() = identityViewModel.checkSuspension()

  private fun navigateToVerification() = executeNavCommand(NavigationAction.NavigateTo(identityVerificationAction()))

  override fun onViewCreated(
          view: View,
          savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    initialize()
  }

  /**
   * The adapter reference is cleared while requireView still returns the view, before super tears
   * it down.
   */
  override fun onDestroyView() {
    requireView().findViewById<RecyclerView>(ResourceIds.assetsRecyclerView).adapter = null
    super.onDestroyView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Throws if the parent fragment is absent or is not a DashboardFragment, so this fragment must
    // be hosted inside it.
    _dashboardViewModel = (parentFragment as DashboardFragment).dashboardViewModel
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.asset_fragment, container, false)
  }

  private fun navigateToContactUs() = executeNavCommand(NavigationAction.NavigateTo(contactUsAction()))

  companion object
}
