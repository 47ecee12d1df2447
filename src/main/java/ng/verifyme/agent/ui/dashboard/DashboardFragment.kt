/*
 * Drives the agent dashboard screen. Once the view exists it starts loads of leaderboard,
 * user-name and weekly analytics data through three view models, and LiveData observers write the
 * results into the summary views. Swipe-to-refresh, enabling availability and a sticky refresh
 * event all go through refreshPage, which drops the pager adapter and reruns setupDashboard, so
 * tabs and loads are rebuilt. The availability switch is gated by stored preference flags, and
 * turning it off is confirmed through a bottom sheet whose answer comes back in onResult. Remote
 * config is fetched on every setup and can force an update dialog.
 */
package ng.verifyme.agent.ui.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import app.dialog.NegativeActionBottomSheet
import app.resource.Resource
import app.resource.SingleUseValue
import app.verification.ui.VerificationProcessFragment

import agent.helpers.DateUtils
import agent.helpers.SharedPrefHelper

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.util.Locale

import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.UserDashboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.DashboardViewModel
import ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel
import ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel

/**
 * Implements the bottom-sheet listener so that the confirmation for going unavailable returns to
 * onResult.
 */
class DashboardFragment :
    HiltDashboardFragment(),
    NegativeActionBottomSheet.Listener {
    /**
     * Read by cacheLeaderboardLevels; as a lateinit it must be assigned before the first
     * successful levels result arrives, or that access throws.
     */
    lateinit var leaderboardCache: LeaderboardCache
    /**
     * Assigned anew each time showNewVerificationFlowMessage runs, which is on every setup and
     * refresh.
     */
    private lateinit var prefManager: SharedPrefManager

    /**
     * Scoped to this fragment through viewModels, so these instances outlive view recreation and
     * are shared by every observer registered below.
     */
    val dashboardViewModel: DashboardViewModel by viewModels<DashboardViewModel>()
    private val settingsViewModel: SettingsViewModel by viewModels<SettingsViewModel>()
    private val leaderboardViewModel: LeaderboardViewModel by viewModels<LeaderboardViewModel>()

    /**
     * Last value passed to setVerificationEnabled. onResult sends it to updateAvailability, and on
     * that path it holds false.
     */
    private var switchOn: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dashboard_fragment, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomNav()
        setupDashboard()
    }

    /**
     * Runs on first view creation and again on every refresh, so each step here must tolerate
     * being repeated on the same view.
     */
    private fun setupDashboard() {
        // Zeros are written before the loads start, so a refresh shows zero values until a fresh
        // dashboard result is bound.
        resetSummaryViews()
        observeViewModels()

        leaderboardViewModel.loadAgentLeaderboard()
        leaderboardViewModel.loadLevels()
        leaderboardViewModel.loadLeaderboardInfo()

        dashboardViewModel.loadUserName()
        dashboardViewModel.loadUserAnalytics()
        // The request covers the verification week bounds that DateUtils gives for the two period
        // keys.
        dashboardViewModel.loadDashboardAnalytics(buildDashboardRequest())

        checkActivateAgentState()
        checkGooglePlayServices()
        setupTabs()
        observeViewModels()
        setupListeners()
        fetchRemoteConfig()
        showNewVerificationFlowMessage()
        restoreVerificationSwitchState()
    }

    private fun observeViewModels() {
        dashboardViewModel.analytics.observe(viewLifecycleOwner, ::bindUserAnalytics)
        // The refresh spinner stops on every dashboardInfo emission, including errors, because
        // bindDashboardInfo only acts on SUCCESS.
        dashboardViewModel.dashboardInfo.observe(viewLifecycleOwner) { resource ->
            hideRefreshing()
            bindDashboardInfo(resource)
        }
        dashboardViewModel.userName.observe(viewLifecycleOwner, ::bindUserName)
        settingsViewModel.availabilityResult.observe(viewLifecycleOwner, ::showErrorIfAny)
        leaderboardViewModel.levels.observe(viewLifecycleOwner, ::handleLeaderboardLevels)
        leaderboardViewModel.leaderboardInfo.observe(viewLifecycleOwner, ::bindLeaderboardInfo)
        leaderboardViewModel.agentLeaderboard.observe(viewLifecycleOwner) { }
    }

    /**
     * Resets the summary views to their zero values
     */
    private fun resetSummaryViews() {
        // The currency sign is prefixed to a fixed two-decimal zero.
        requireView().findViewById<TextView>(ResourceIds.earningsText).text = "\u20a60.00"
        requireView().findViewById<TextView>(ResourceIds.verificationsCountText).text = "0"

        val lateColor: Int = ContextCompat.getColor(requireContext(), R.color.about_to_late_color)
        val spannableBuilder = SpannableStringBuilder()

        // Arguments are evaluated left to right, so the start is read before the append: start is
        // 0 and end is 1 after "0" is appended. Only the late count is coloured.
        spannableBuilder.setSpan(
            ForegroundColorSpan(lateColor),
            spannableBuilder.length,
            spannableBuilder.append(0.toString()).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The span's end is exclusive, so the " / 0" appended here stays in the default colour.
        val spannableBuilderWithTimeColor =
            spannableBuilder.append(" / ").append(0.toString())

        requireView().findViewById<TextView>(ResourceIds.pendingVerificationsText).text =
            spannableBuilderWithTimeColor
    }

    /**
     * Updates the UI when dashboard information is loaded
     *
     * @param resource The dashboard information resource
     */
    private fun bindDashboardInfo(resource: Resource<UserDashboardInfo>) {
        // Loading, error and null-data results leave the previously bound values in place.
        if (resource.status == ResourceState.SUCCESS) {
            resource.data?.let { dashboardInfo ->
                requireView().findViewById<TextView>(ResourceIds.earningsText).text =
                    "\u20a6" + (dashboardInfo.totalAmountApproved + dashboardInfo.totalAmountPending).toString()

                requireView().findViewById<TextView>(ResourceIds.verificationsCountText).text =
                    dashboardInfo.totalCountVerified.toInt().toString()

                // The pending text reads "late / on time". For example, 3 late and 5 on time give
                // "3 / 5" with only the "3" coloured.
                val onTime: Int = dashboardInfo.totalCountUnverifiedNotLate.toInt()
                val late: Int = dashboardInfo.totalCountUnverifiedLate.toInt()
                val emailItalicColor: Int = ContextCompat.getColor(requireContext(), R.color.about_to_late_color)
                val spannableBuilder = SpannableStringBuilder()

                // The start is taken before late is appended, so the span covers exactly the late
                // digits.
                spannableBuilder.setSpan(
                    ForegroundColorSpan(emailItalicColor),
                    spannableBuilder.length,
                    spannableBuilder.append(late.toString()).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val spannableBuilderWithTimeColor =
                    spannableBuilder.append(" / ").append(onTime.toString())

                requireView().findViewById<TextView>(ResourceIds.pendingVerificationsText).text =
                    spannableBuilderWithTimeColor
            }
        }
    }

    private fun bindLeaderboardInfo(resource: Resource<LeaderboardInfo>?) {
        if (resource?.status == ResourceState.SUCCESS) {
        }
    }

    private fun handleLeaderboardLevels(resource: Resource<List<LeaderboardLevel>>) {
        if (resource.status == ResourceState.SUCCESS) {
            // Only successful results reach the cache.
            cacheLeaderboardLevels(resource.data)
        }
    }

    private fun cacheLeaderboardLevels(levels: List<LeaderboardLevel>?) {
        // Null data is stored as an empty list, so a success without data replaces any cached
        // levels with none.
        leaderboardCache.saveLevels(levels.orEmpty())
    }

    /**
     * Updates the user name display
     *
     * @param resource The user name resource
     */
    private fun bindUserName(resource: Resource<String>) {
        // Status is not checked, so any resource carrying data updates the greeting. For example,
        // "ada" becomes "HI, ADA" using the default locale.
        resource.data?.let { username ->
            requireView().findViewById<TextView>(ResourceIds.greetingText).text =
                "HI, ${username.uppercase(Locale.getDefault())}"
        }
    }

    private fun bindUserAnalytics(resource: Resource<UserAnalytics>) {
        if (resource.status == ResourceState.SUCCESS) {
        }
    }

    /**
     * Runs again on every refresh because setupDashboard calls it.
     */
    private fun setupListeners() {
        // Setup swipe refresh listener
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).setOnRefreshListener {
            refreshPage()
        }

        // Setup tab selection listener
        setupTabSelectionListener()

        // Setup verification switch listener
        setupVerificationSwitchListener()

        // Notification button to navigate
        requireView().findViewById<ImageView>(ResourceIds.notificationButton).setOnClickListener {
            openNotifications()
        }
    }

    /**
     * Sets up the tab selection listener to handle tab selection UI updates
     */
    private fun setupTabSelectionListener() {
        requireView().findViewById<TabLayout>(ResourceIds.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab's label is bolded and the unselected one returns to normal
                // weight, so one tab is bold at a time.
                applyTabSelection(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Not needed for this implementation
            }
        })
    }

    /**
     * Refreshes the page by clearing adapters and reloading data
     */
    private fun refreshPage() {
        // Show refreshing message
        showMessage(getString(R.string.refreshing_page_label), 0)

        // Clear adapters to ensure clean state
        if (view?.findViewById<ViewPager2>(ResourceIds.viewPager) != null) {
            // With the adapter nulled, setupTabs builds a new DashboardPagerAdapter, so the child
            // pages are recreated on refresh.
            view?.findViewById<ViewPager2>(ResourceIds.viewPager)?.adapter =
                null
        }

        // Reload the dashboard
        setupDashboard()
    }

    /**
     * Hides the refreshing indicator
     */
    private fun hideRefreshing() {
        // Called from the dashboardInfo observer, so a swipe refresh ends when the next dashboard
        // result arrives.
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.swipeRefreshLayout).setRefreshing(false)
    }

    private fun setupTabs() {
        // Position 0 is ADDRESS and position 1 is ASSET. The mediator indexes this list by page
        // position, so the adapter must expose exactly this many pages.
        val items = listOf("ADDRESS", "ASSET")

        val viewPager2: ViewPager2 =
            requireView().findViewById(ResourceIds.viewPager)
        viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // Initialize the adapter if it's not already set
        if (viewPager2.adapter == null) {
            val adapter = DashboardPagerAdapter(
                items,
                childFragmentManager,
                lifecycle
            )
            viewPager2.adapter = adapter
        }

        val tabLayout: TabLayout =
            requireView().findViewById(ResourceIds.tabLayout)

        // The TabLayoutMediator ties both TabLayout and ViewPager2 together
        TabLayoutMediator(
            tabLayout,
            viewPager2
        ) { tabs, position ->
            tabs.text = items[position]
        }.attach()

        // The first tab is bolded directly because the selection listener does not report the
        // initial default selection.
        val mTabs = tabLayout.getTabAt(0)
        applyTabSelection(mTabs)
    }

    private fun applyTabSelection(tab: TabLayout.Tab?, isSelected: Boolean = true) {
        // Relies on TabLayout's internal layout: its first child holds the tab views, and each tab
        // view's second child is the label.
        val tabStrip = requireView().findViewById<TabLayout>(ResourceIds.tabLayout)
            .getChildAt(0) as ViewGroup
        // A null tab falls back to position 0.
        val tabView = tabStrip.getChildAt(tab?.position ?: 0) as LinearLayout?
        val tabTextView = tabView?.getChildAt(1) as TextView?

        tabTextView?.setTypeface(
            tabTextView.typeface,
            if (isSelected) Typeface.BOLD else Typeface.NORMAL
        )
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleared before super while the view still exists, so the pager drops the adapter tied to
        // childFragmentManager and the fragment lifecycle.
        requireView().findViewById<ViewPager2>(ResourceIds.viewPager).adapter = null
        super.onDestroyView()
    }

    @SuppressLint("LogNotTimber")
    private fun fetchRemoteConfig() {
        // Returns the shared instance, so checkForceUpgrade reads the same values once they are
        // activated.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(true)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Keys missing from the fetched config fall back to the values in this XML resource.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A cache expiration of 0 seconds asks for fresh values on every setup instead of reusing
        // cached ones.
        remoteConfig.fetch(0)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The values are read inside activate's completion listener, so the
                    // force-upgrade check and the refresh time use the newly activated config.
                    remoteConfig.activate().addOnCompleteListener {
                        val welcomeMessage =
                            remoteConfig.getString("remote_config_welcome_message")

                        Log.d("", "Fetched Value $welcomeMessage")

                        checkForceUpgrade()

                        // The leaderboard refresh interval is read as a long from remote config
                        // and handed to saveRefreshTime.
                        val refreshTime =
                            remoteConfig.getLong("leaderboard_auto_refresh_time")
                        saveRefreshTime(refreshTime)
                    }
                } else {
                    Log.d("Tag", "Failed to fetch remote config data")
                }
            }
    }

    /**
     * Action-only directions carry no arguments to the notification screen.
     */
    private fun createNotificationAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboard_fragment_to_notification_fragment)

    private fun openNotifications() {
        executeNavCommand(
            NavigationAction.NavigateTo(
                createNotificationAction()
            )
        )
    }

    private fun showForceUpdateDialog() {
        // requireActivity throws if the fragment is detached, so it runs only after the isAdded
        // check.
        if (isAdded) {
            val activity = requireActivity()
            // The activity is captured when the dialog is built, so the button's intents start
            // from that same activity.
            val builder = AlertDialog.Builder(requireContext())
                .setTitle("App Update")
                .setMessage("A new version of this app is available. A compulsory update is imminent for continued usage. Please wait while we update it")
                .setPositiveButton("OK") { _, _ ->
                    try {
                        // Attempt to open the Play Store app directly
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${context?.packageName}")
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        // If the Play Store app is not installed, open the app's web page
                        activity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                            )
                        )
                    }
                }.setCancelable(false)

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun showNewVerificationFlowMessage() {
        val gson = Gson()
        prefManager =
            SharedPrefManager(
                gson,
                requireContext()
            )

        // A one-time flag: it is cleared before the dialog is shown, so refreshes and later setups
        // do not show the dialog again.
        val showMessage = prefManager.getBoolean("show_new_verification_flow_message")
        if (showMessage) {
            prefManager.setBoolean("show_new_verification_flow_message", false)
            val alertDialogFragment = VerificationProcessFragment()
            alertDialogFragment.show(childFragmentManager, "TweakedVerificationDialog")
        }
    }

    private fun checkForceUpgrade() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val newAppVersionCode =
            remoteConfig.getLong("verify_me_version_code")
        // Both conditions are needed. With the flag on, a remote version code of 44 shows the
        // dialog and 43 does not.
        if (remoteConfig.getBoolean("verify_me_force_upgrade") && newAppVersionCode > 43) {
            showForceUpdateDialog()
        }
    }

    private fun buildDashboardRequest(): DashboardRequest {
        val start = DateUtils.getPeriodStartDate("START_OF_VERIFICATION_WEEK")
        val end = DateUtils.getPeriodStartDate("END_OF_VERIFICATION_WEEK")

        return DashboardRequest(start, end)
    }

    private fun showErrorIfAny(singleUseValue: SingleUseValue<Resource<Boolean>>) {
        // When take yields null, nothing is shown.
        val resource = singleUseValue.take() ?: return
        if (resource.status == ResourceState.ERROR) {
            // Only ERROR results produce a message, and the generic error string is used when the
            // resource has none.
            val message =
                resource.message ?: resources.getString(R.string.an_error_occurred)
            showMessage(message, 0)
        }
    }

    private fun setupVerificationSwitchListener() {
        requireView().findViewById<Switch>(ResourceIds.availabilitySwitch).setOnCheckedChangeListener { _, isChecked ->
            val notificationEnabled = SharedPrefHelper.isNotificationEnabled(requireContext())
            val isRegistered = SharedPrefHelper.isAgentRegistered(requireContext())
            // Branch order matters. Enabled notifications always pass the toggle through.
            // Otherwise the toggle is undone and registration picks the message: unregistered gets
            // "not activated", registered gets "not verified".
            when {
                notificationEnabled -> setVerificationEnabled(isChecked)
                !isRegistered -> {
                    // The revert goes through setSwitchCheckedSilently so that undoing the toggle
                    // does not re-enter this listener.
                    setSwitchCheckedSilently(!isChecked)
                    showAlertMessage(getString(R.string.your_account_has_not_been_activated_label))
                }
                else -> {
                    setSwitchCheckedSilently(!isChecked)
                    showAlertMessage(getString(R.string.your_account_has_not_been_verified_label))
                }
            }
        }
    }

    /**
     * Handles the verification switch toggle
     *
     * @param enabled Whether verification should be enabled
     */
    private fun setVerificationEnabled(enabled: Boolean) {
        switchOn = enabled

        // Enabling stores the flag, sends the availability update and refreshes right away.
        // Disabling stores nothing yet, because the bottom sheet's answer decides in onResult.
        if (enabled) {
            SharedPrefHelper.setFlag(requireContext(), switchOn)
            settingsViewModel.updateAvailability(switchOn)
            refreshPage()
        } else {
            val description = getString(R.string.unavailable_description_text)
            NegativeActionBottomSheet(description, this).show(
                childFragmentManager,
                NegativeActionBottomSheet.TAG
            )
        }
    }

    /**
     * An agent whose account is not activated and verified can not be available for work, so the
     * stored availability goes off and the switch is restored off.
     */
    private fun checkActivateAgentState() {
        // Only the notification flag is checked here, and only to force the stored flag off;
        // nothing turns it on.
        if (!SharedPrefHelper.isNotificationEnabled(requireContext())) {
            SharedPrefHelper.setFlag(requireContext(), false)
        }
    }

    /**
     * Play services back the location and maps; when they are missing or outdated, their own
     * dialog offers the fix and answers with request code 12345 in onActivityResult.
     */
    private fun checkGooglePlayServices() {
        val availability = GoogleApiAvailability.getInstance()
        val code = availability.isGooglePlayServicesAvailable(requireContext())
        // The dialog is offered only for user-resolvable codes. getErrorDialog may return null,
        // hence the safe call.
        if (code != ConnectionResult.SUCCESS && availability.isUserResolvableError(code)) {
            availability.getErrorDialog(this, code, 12345)?.show()
        }
    }

    private fun showAlertMessage(message: String) {
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    private fun restoreVerificationSwitchState() {
        val isVerified = SharedPrefHelper.isAgentVerified(requireContext())
        // setupListeners has already attached the change listener, so it is detached while the
        // stored value is applied.
        setSwitchCheckedSilently(isVerified)
    }

    private fun setSwitchCheckedSilently(checked: Boolean) {
        // Detach, set, reattach: setupVerificationSwitchListener installs a fresh listener, so the
        // change made here is never seen by a listener.
        val switchView = requireView().findViewById<Switch>(ResourceIds.availabilitySwitch)
        switchView.setOnCheckedChangeListener(null)
        switchView.isChecked = checked
        setupVerificationSwitchListener()
    }

    override fun onResult(result: Boolean) {
        // True confirms going offline. The stored flag is set false, switchOn (false on this path)
        // is sent to the server, and an OfflineStatusEvent is posted for other subscribers.
        if (result) {
            requireView().findViewById<Switch>(ResourceIds.availabilitySwitch).isChecked = false
            SharedPrefHelper.setFlag(requireContext(), false)
            settingsViewModel.updateAvailability(switchOn)
            EventBus.getDefault().post(OfflineStatusEvent(true))
        } else {
            // The listener is still attached here, so switching back on runs its checks again.
            // With notifications enabled, the enable path in setVerificationEnabled stores the
            // flag and refreshes.
            requireView().findViewById<Switch>(ResourceIds.availabilitySwitch).isChecked = true
        }
    }

    /**
     * As a sticky subscriber, it also receives the last posted DashboardRefreshEvent when it
     * registers, not only events posted afterwards.
     */
    @Subscribe(sticky = true)
    fun onRefreshAppEvent(dashboardRefreshEvent: DashboardRefreshEvent) {
        if (dashboardRefreshEvent.isSuccess) {
            // The refresh is posted to the UI thread because the event may be delivered on the
            // posting thread; requireActivity throws if the fragment is detached.
            requireActivity().runOnUiThread {
                refreshPage()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1234) {
            val hasLocationPermission = grantResults[0]
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12345 matches the request code passed to the Play services error dialog in
        // checkGooglePlayServices.
        if (requestCode == 12345) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("tag", "Resolution done")
            }
        }
    }

    companion object
}
