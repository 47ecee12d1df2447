/*
 * Hosts the navigation host fragment and ties device state to it: location permission, GPS
 * availability, connectivity, in-app updates, a queued-upload counter and notifications that
 * opened the app. onCreate registers with EventBus and wires observers from the view models.
 * onStart registers a non-exported broadcast receiver for location results and onStop unregisters
 * it. Locations come from that broadcast and from LocationViewModel, and both paths pass a mock
 * check before onLocationUpdate. GPS and permission dialogs share activeDialog, so they never
 * stack, and sticky EventBus events bring sign-outs and upload results that update the queue
 * counter stored through SharedPrefManager.
 */
package ng.verifyme.agent

import android.Manifest
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import app.availability.Availability
import utils.Logger
import debug.DebugLog
import location.LocationTracker
import app.logging.AppLogger
import agent.helpers.RateAppPrompt

import javax.inject.Inject

import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.cache.apis.addressCount
import ng.verifyme.agent.cache.config.RemoteConfigCache
import ng.verifyme.agent.cache.tracking.TrackingCache
import ng.verifyme.agent.cache.verification.JourneyCache
import ng.verifyme.agent.data.repositories.user.UserCache
import ng.verifyme.agent.domain.model.Notification
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.extensions.setupWindow
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.viewmodels.location.LocationViewModel
import ng.verifyme.agent.presentation.viewmodels.main.MainViewModel
import ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel
import ng.verifyme.agent.presentation.viewmodels.notification.NotificationViewModel
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel
import ng.verifyme.agent.remote.service.UnauthorizedEvent
import ng.verifyme.agent.remote.workers.VerificationEvent
import ng.verifyme.agent.ui.dashboard.DashboardFragment
import ng.verifyme.agent.ui.dashboard.DashboardRefreshEvent
import ng.verifyme.agent.ui.login.LoginFragment
import ng.verifyme.agent.ui.register.RegisterFragment
import ng.verifyme.agent.ui.splash.SplashFragment
import ng.verifyme.agent.utils.FirebaseUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity2() {

    /**
     * Stored by startCall so that makeCall can still dial after the CALL_PHONE permission result
     * arrives asynchronously.
     */
    private var phoneNumber: String? = null
    /**
     * Backs findViewCached; getOrPut treats a stored null as absent, so an id that was not found
     * is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Latest snackbar from showOfflineSnackbar; updateOfflineState dismisses it when connectivity
     * returns.
     */
    private var offlineSnackbar: Snackbar? = null

    /**
     * Passed to FirebaseUtil.initializeRemoteConfig in onCreate.
     */
    @Inject
    lateinit var remoteConfigCache: RemoteConfigCache

    @Inject
    lateinit var trackingCache: TrackingCache

    @Inject
    lateinit var journeyCache: JourneyCache

    /**
     * Read by checkLoginState to decide whether an agent is logged in.
     */
    @Inject
    lateinit var userCache: UserCache

    /**
     * Set through setLocationListener; onLocationUpdate forwards each non-mock location to it,
     * whether or not the journey service runs.
     */
    private var locationListener: LocationListener? = null
    /**
     * Written only by checkLocationPermissions; until that runs it stays false, and
     * handleLocationState then never restarts updates.
     */
    private var hasLocationPermission: Boolean = false
    /**
     * Read only inside checkLocationPermissions, together with hasLocationPermission.
     */
    private var hasGpsEnabled: Boolean = false
    /**
     * lateinit, assigned only when the launch intent carries all three notification extras;
     * reading it before that throws.
     */
    private lateinit var notification: Notification

    /**
     * Each view model is created lazily on first access and survives configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val locationViewModel: LocationViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val notificationViewModel: NotificationViewModel by viewModels()
    private val agentTrackingViewModel: AgentTrackingViewModel by viewModels()
    /**
     * Recreated in onCreate, decrementUploadCount and refreshUploadCount; later reads use !!.
     */
    private var sharedPrefManager: SharedPrefManager? = null

    /**
     * Live only between onStart and onStop. The mock flag is checked first, so a mocked broadcast
     * never reaches onLocationUpdate.
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "ng.verifyme.agent.ACTION_LOCATION_RESULT" -> {
					if (intent.getBooleanExtra("IS_MOCK_LOCATION", false)) {
						showMockLocationDialog()
                    } else {
						// A broadcast without a LOCATION extra is ignored through the safe call.
						intent.getParcelableExtra<Location>("LOCATION")
                            ?.let { onLocationUpdate(it) }
                    }
                }
            }
        }
    }

    /**
     * Looks at no more than five entries from getRunningServices and matches class names against
     * VmnJourneyService. The result decides whether the activity or the service collects and saves
     * locations.
     */
    private fun isServiceRunning(): Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
		return (activityManager.getRunningServices(5).any { service ->
			service.service.className == VmnJourneyService::class.java.name
        })
    }

    // True while CALL_PHONE has not been granted yet
    private fun hasCallPhonePermission(): Boolean =
        ContextCompat.checkSelfPermission(
            this@MainActivity, Manifest.permission.CALL_PHONE
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * Returns true when the system will not show a rationale; after a refusal in
     * onRequestPermissionsResult, this sends the user to the app settings dialog.
     */
    private fun isFineLocationDenied(): Boolean = !ActivityCompat.shouldShowRequestPermissionRationale(
			this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION)


    /**
     * Not cancelable, and OK finishes the activity. It is not stored in activeDialog, so the other
     * dialogs' guards do not see it.
     */
    private fun showMockLocationDialog() {
        AlertDialog.Builder(this)
            .setTitle("Alert!")
			.setMessage(getString(R.string.dialog_msg_turn_off_mock_locations))
			.setPositiveButton("OK") { _, _ -> finish() }.setCancelable(false).show()
    }

	/**
	 * An enabled provider closes the current dialog, even one opened for a different reason, and
	 * starts again the updates that the GPS dialog stopped on its way to the settings.
	 */
	private fun handleLocationState(state: Availability) {
		// Disabled goes through the activeDialog guard, so an already open dialog suppresses the
		// GPS prompt.
		when (state) {
			is Availability.Enabled -> dismissDialog()
			is Availability.Disabled -> showEnableGpsDialog()
		}
		// Updates restart only while the journey service is stopped, matching startJourneyService
		// and stopJourneyService, which hand updates between the service and the activity.
		if (state is Availability.Enabled && hasLocationPermission && !isServiceRunning()) locationViewModel.startLocationUpdates()
	}

    private fun onLocationUpdate(location: Location) {
		locationListener?.onLocationChanged(location)

        // While VmnJourneyService runs the activity skips saving, so each location is saved here
        // only when the activity is the collector.
        if (!isServiceRunning()) {
			locationViewModel.saveLocation(location.latitude, location.longitude)
        }
	}

	/**
	 * Each offline report builds a new snackbar through showOfflineSnackbar.
	 */
	private fun updateOfflineState(isConnected: Boolean) {
		if (isConnected) offlineSnackbar?.dismiss()
		else showOfflineSnackbar()
	}

	/**
	 * Opens this app's details screen, where location access can be granted by hand after the
	 * system stops asking.
	 */
	private fun openAppSettings() {
		Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
			data = Uri.parse("package:$packageName")
            startActivity(this)
        }
    }

    /**
     * Indefinite, so it stays until RESTART is tapped; preferences are cleared before
     * completeUpdate installs the downloaded update and restarts the app.
     */
    private fun showUpdateSnackbar(appUpdateManager: AppUpdateManager) {
        Snackbar.make(
			findViewById(R.id.activity_main), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction("RESTART") {
				settingsViewModel.clearPreferences()
                appUpdateManager.completeUpdate()
            }
			setActionTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            show()
        }
    }

    private fun observeViewModels() {
        // it == true makes a null status count as offline.
        mainViewModel.getNetworkStatus().observe(this) { updateOfflineState(it == true) }
		// Any emission navigates to login; the emitted value is not inspected.
		settingsViewModel.signOutState.observe(this) {
            navigateToLogin()
        }
    }

	/**
	 * Fine and coarse are requested together; onRequestPermissionsResult reads only the first
	 * result, which is fine location.
	 */
	private fun requestLocationPermission() = ActivityCompat.requestPermissions(
        this@MainActivity,
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        LOCATION_REQUEST_CODE
    )

    private fun requestCallPermission() = ActivityCompat.requestPermissions(
        this@MainActivity, arrayOf(Manifest.permission.CALL_PHONE), CALL_REQUEST_CODE
    )

    /**
     * Runs three independent checks on one AppUpdateInfo. A downloaded update shows the restart
     * snackbar. An update already started as immediate is resumed. A new update starts as
     * immediate when allowed, otherwise as flexible. If the info request fails, no listener runs
     * and nothing is shown.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar(appUpdateManager)
            }
            // Resumes an immediate update that was already in progress, for example after the app
            // was relaunched during it.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE
                )
            }
            // When both types are allowed, the immediate update wins and the flexible branch is
            // skipped.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
					AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlowForResult(
					appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
					AppUpdateType.FLEXIBLE) ) {
                val installStateListener = object : InstallStateUpdatedListener {
                    override fun onStateUpdate(state: InstallState) {
                        if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            // Removes itself on the first DOWNLOADED state, so later state updates
                            // do not show the snackbar again.
                            appUpdateManager.unregisterListener(this)
                            showUpdateSnackbar(appUpdateManager)
                        }
                    }
                }
                appUpdateManager.registerListener(installStateListener)
                appUpdateManager.startUpdateFlowForResult(
					appUpdateInfo, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE)
            }
        }
    }

	/**
	 * Skipped on the login, register and splash screens. Otherwise the tracking tick starts only
	 * when getUser returns a non-empty agentId. An exception from getUser is printed and
	 * swallowed, which leaves the tick off. Called from onStart and recheckLoginState; onStop
	 * stops the tick again.
	 */
	private fun checkLoginState() {
		val fragment = getCurrentFragment()
		if (fragment is LoginFragment || fragment is RegisterFragment || fragment is SplashFragment) return
		try {
			with(userCache.getUser()) {
				if (agentId.isNotEmpty()) {
					Logger.debug("(logged in) has agent id: $agentId")
					mainViewModel.startTrackingTick()
				} else {
					Logger.debug("(not logged in) no agent id ")
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

    /**
     * Holds the last GPS or permission dialog; the show methods return early while it is showing,
     * and dismissDialog closes whichever one it is.
     */
    private var activeDialog: AlertDialog? = null

    private fun dismissDialog() {
        activeDialog?.dismiss()
    }

    /**
     * Stops updates before opening the location settings; handleLocationState starts them again
     * once the provider reports enabled.
     */
    private fun showGpsRequiredDialog() {
		if (activeDialog?.isShowing == true) return

        activeDialog = AlertDialog.Builder(this).setTitle(getString(R.string.gps_required))
			.setMessage(getString(R.string.switch_on_location_label))
			.setPositiveButton(R.string.settings_label) { _, _ ->
				locationViewModel.stopLocationUpdates()
				startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
			}
            .setCancelable(false)
            .show()
    }

    /**
     * Not cancelable, and OK re-issues the permission request, so the user must answer it.
     */
    private fun showLocationPermissionDialog() {
        if (activeDialog?.isShowing == true) return

        activeDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.location_permission_required))
			.setMessage("Kindly grant location permissions in order to use Northwind Surveyor app")
			.setPositiveButton("OK") { _, _ -> requestLocationPermission() }.setCancelable(false).show()
    }

    private fun showEnableGpsDialog() {
        if (activeDialog?.isShowing == true) return

        activeDialog = AlertDialog.Builder(this).setTitle(getString(R.string.gps_required))
			.setMessage(getString(R.string.switch_on_location_label))
			.setPositiveButton(R.string.settings_label) { _, _ ->
				locationViewModel.stopLocationUpdates()
				startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
			}
            .setCancelable(false)
            .show()
    }

    /**
     * Mirrors the broadcast path: mock locations open the blocking dialog and the others go to
     * onLocationUpdate. If locationTracker is null, availability changes are never observed.
     */
    private fun observeLocation() {
        locationViewModel.apply {
            getLocationResult().observe(this@MainActivity) {
                it?.location?.let { loc ->
                    when {
						loc.isFromMockProvider -> showMockLocationDialog()
                        else -> onLocationUpdate(loc)
                    }
                }
            }
			locationTracker?.observe(this@MainActivity) { handleLocationState(it) }
        }
    }

	/**
	 * Reached when location is denied and the system will no longer show a rationale; Settings
	 * opens the app details screen.
	 */
	private fun showLocationSettingsDialog() {
        if (activeDialog?.isShowing == true) return

		activeDialog = AlertDialog.Builder(this@MainActivity).setTitle(
				getString(R.string.location_permission_required)).setMessage(
				getString(R.string.please_grant_location_access_to_agent))
			.setPositiveButton(R.string.settings_label) { _, _ -> openAppSettings() }
            .setCancelable(false)
            .show()

    }

	/**
	 * Moves the snackbar to the top by changing its gravity. The cast requires the snackbar view
	 * to carry FrameLayout.LayoutParams.
	 */
	private fun showOfflineSnackbar() = Snackbar.make(
		findViewById(R.id.activity_main), getString(R.string.you_seem_offline_label), Snackbar.LENGTH_INDEFINITE
	).also {
        offlineSnackbar = it
		val view = it.view
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        view.layoutParams = params
        offlineSnackbar?.show()
    }

    /**
     * Tracking messages are shown as toasts only when DebugLog.isDebug() is true.
     */
    private fun observeToastMessages() = agentTrackingViewModel.getLiveDataHolder().toastMessages().observe(this) {
        if (DebugLog.isDebug()) showToast(it)
    }

	/**
	 * ACTION_CALL dials directly and needs CALL_PHONE; a SecurityException, for example after the
	 * permission was revoked, shows the dialling error instead.
	 */
	private fun makeCall() = try {
		val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber"))
		startActivityForResult(call, CALL_REQUEST_CODE)
	} catch (e: SecurityException) {
		val strF = getString(R.string.error_dialling_number)
		showMessage(this@MainActivity, strF, 0)
	}

	/**
	 * The primary navigation fragment is the nav host; its first child is the destination on
	 * screen. The result is null when there is no host or it has no children.
	 */
	private fun getCurrentFragment(): Fragment? = supportFragmentManager.primaryNavigationFragment?.run {
		childFragmentManager.fragments.takeIf { it.isNotEmpty() }?.get(0)
	}

    private fun showToast(message: String?) {
		if (message.isNullOrEmpty()) return

		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

	/**
	 * Floors the count at zero: 3 becomes 2, and 0 stays 0.
	 */
	private fun decrementUploadCount() {
		sharedPrefManager = SharedPrefManager(Gson(), this)
		var addressCount: Int = sharedPrefManager!!.addressCount
		if (addressCount > 0) {
			addressCount--
			sharedPrefManager!!.addressCount = addressCount
		}
	}

	/**
	 * Must run after setContentView, because setupClickListeners and the snackbars look up views.
	 * Observers are attached before handleNotificationIntent navigates.
	 */
	private fun initialize() = setupWindow().run {
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
		observeViewModels()
		observeLocation()
		observeToastMessages()
		RateAppPrompt.maybeShowRateDialog(this@MainActivity)
		checkForAppUpdate()
		setupClickListeners()
		handleNotificationIntent()
	}

	private fun navigateToLogin() = findNavController(R.id.nav_host_fragment).navigate(R.id.login_fragment)

	/**
	 * Navigates only when body, title and type are all non-empty; with body and title but no type
	 * nothing happens. Runs only from onCreate, so it reads the intent that created the activity.
	 */
	private fun handleNotificationIntent() = intent.extras?.run {
		val body = getString(NOTIFICATION_BODY)
		val title = getString(NOTIFICATION_TITLE)
		val type = getString(NOTIFICATION_TYPE)
		val hasNotificationExtras = !body.isNullOrEmpty() && !title.isNullOrEmpty() && !type.isNullOrEmpty()

		if (hasNotificationExtras) {
			notification = Notification(0, title!!, body!!, type!!, "")
			// The details destination receives the notification as a Serializable under the key
			// "notification".
			Bundle().apply { putSerializable("notification", notification) }.also {
				val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
				navHostFragment?.navController?.navigate(R.id.notificationDetailsFragment, it)
            }
        }
    }

    /**
     * Saves Build.MODEL once; after that, isDeviceModelSaved makes later calls no-ops.
     */
    fun registerDeviceModel() {
        if (!notificationViewModel.isDeviceModelSaved()) {
            val deviceName = Build.MODEL
            notificationViewModel.saveDeviceModel(deviceName)
        }
    }

    /**
     * Example: permission granted but GPS off sets hasLocationPermission true and shows the GPS
     * dialog without starting updates; when the provider later reports enabled,
     * handleLocationState starts them.
     */
    fun checkLocationPermissions() {
		if (LocationTracker.hasLocationPermission(this)) {
			hasLocationPermission = true
			if (LocationTracker.isLocationEnabled(this)) {
				hasGpsEnabled = true
            } else {
				hasGpsEnabled = false
                showGpsRequiredDialog()
            }
        } else {
			hasLocationPermission = false
			showLocationPermissionDialog()
		}

		if (hasLocationPermission && hasGpsEnabled) {
			if (!isServiceRunning()) locationViewModel.startLocationUpdates()
			// Tracking starts whenever both checks pass, but the activity's own updates start only
			// while the journey service is stopped.
			locationViewModel.startTracking()
		}
    }

    /**
     * Clears preferences after stopTracking.
     */
    fun restartTracking() {
        stopTracking()
        settingsViewModel.clearPreferences()
    }

    /**
     * When permission is missing, the request result reaches onRequestPermissionsResult, which
     * calls makeCall with the stored number.
     */
    fun startCall(number: String? = null) {
        phoneNumber = number
        if (hasCallPhonePermission()) requestCallPermission()
        else makeCall()
    }

    /**
     * Does nothing while the service already runs; otherwise it starts the service in the
     * foreground and asks the view model for a location.
     */
    fun startJourneyService() {
        if (!isServiceRunning()) {
            val journeyServiceIntent = Intent(this@MainActivity, VmnJourneyService::class.java)
			ContextCompat.startForegroundService(this@MainActivity, journeyServiceIntent)
            locationViewModel.requestLocation()
		}
	}

	/**
	 * On login, register or dashboard, Back closes the activity instead of popping the navigation
	 * stack.
	 */
	override fun onBackPressed() {
		val fragment = getCurrentFragment()
		if (fragment is LoginFragment || fragment is RegisterFragment || fragment is DashboardFragment) {
			finish()
			return
		}
		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
		sharedPrefManager = SharedPrefManager(Gson(), this)
        FirebaseUtil.initializeRemoteConfig(this, remoteConfigCache)
		// Sticky events already posted are delivered during register, on the main thread, before
		// initialize runs.
		EventBus.getDefault().register(this)
		initialize()
	}

	override fun onDestroy() {
		super.onDestroy()
		EventBus.getDefault().unregister(this)
		// stopTracking is paired with startTracking from checkLocationPermissions.
		locationViewModel.stopTracking()
        locationViewModel.requestLocation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
			// Granted runs the full check again; denied with a rationale still possible does
			// nothing, so the permission dialog can ask again later.
			LOCATION_REQUEST_CODE -> when {
				hasPermissionGranted(grantResults) -> checkLocationPermissions()
                isFineLocationDenied() -> showLocationSettingsDialog()
            }
			// The call proceeds only when the first grant result is positive.
			CALL_REQUEST_CODE -> if (hasCallPermissionGranted(grantResults)) makeCall()
		}
    }

	override fun onResume() {
        super.onResume()
		// Also called from onStart, so the counter is current after returning from other screens.
		refreshUploadCount()
    }

    override fun onStart() {
        super.onStart()
		refreshUploadCount()

        val intentFilter = IntentFilter("ng.verifyme.agent.ACTION_LOCATION_RESULT")
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to the receiver.
        ContextCompat.registerReceiver(
            this, locationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
		Logger.debug("uploadAddressCount " + sharedPrefManager?.addressCount)
		// Restarts the tracking tick that onStop stopped.
		checkLoginState()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(locationReceiver)
        mainViewModel.stopTrackingTick()
    }

    /**
     * The sticky event is removed once handled, so it is not delivered again when an instance of
     * this activity registers later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUnauthorizedEvent(e: UnauthorizedEvent) {
        EventBus.getDefault().removeStickyEvent(e)
        // Navigates before clearing preferences.
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.login_fragment)
        settingsViewModel.clearPreferences()
	}

	/**
	 * This runs on the main thread; refreshUploadCount also switches to the UI thread itself.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	fun onVerificationEvent(verificationEvent: VerificationEvent) {
		// Read before the lifecycle check, so the Crashlytics log names the agent even when the
		// activity is not resumed.
		val user: User = mainViewModel.getUser()
        // Only a resumed activity changes the queue and shows messages; in other states the event
        // is just logged. This handler does not remove the sticky event, so EventBus hands the
        // latest one to each later registration.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
			if (verificationEvent.isSuccess) {
                mainViewModel.removeAddressVerification(verificationEvent.id)
				decrementUploadCount()
				refreshUploadCount()
				// Only the exact string "Address" counts as an address; any other type takes the
				// asset branch.
				if (verificationEvent.verificationType == "Address") {
					showMessage(this@MainActivity, getString(R.string.address_upload_successful), 5000)
					postEvent(DashboardRefreshEvent(verificationEvent.isSuccess))
				} else {
					showMessage(this@MainActivity, getString(R.string.asset_upload_successful), 5000)
					postEvent(DashboardRefreshEvent(verificationEvent.isSuccess))
				}
			} else {
				if (verificationEvent.verificationType == "Address") {
					showMessage(this@MainActivity, getString(R.string.retry_submitting_verification), 5000)
				} else {
					showMessage(this@MainActivity, getString(R.string.retry_submitting_asset_verification), 5000)
				}
			}
        }
		AppLogger.log(verificationEvent.message)
        // Every event, successful or not, is logged and recorded as a non-fatal exception in
        // Crashlytics.
        FirebaseCrashlytics.getInstance()
            .log(
				"AgentId[" + user.agentId + "]-" + "Lastname[" + user.lastname + "]-" + "IsSubmitted[" + verificationEvent.isSuccess + "]-" + "Reason[" + verificationEvent.message + "]"
            )
		FirebaseCrashlytics.getInstance().recordException(
			Exception(verificationEvent.message)
		)
	}

    /**
     * After the service stops, the activity takes over location updates.
     */
    fun stopJourneyService() {
        val journeyServiceIntent = Intent(this@MainActivity, VmnJourneyService::class.java)
        stopService(journeyServiceIntent)
        locationViewModel.startLocationUpdates()
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setLocationListener(locationListener: LocationListener) {
        this.locationListener = locationListener
    }

	private fun postEvent(event: DashboardRefreshEvent) = EventBus.getDefault().post(event)
    /**
     * Only the first result counts: fine denied but coarse granted is treated as denied.
     */
    private fun hasPermissionGranted(grantResults: IntArray) =
		grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
    private fun hasCallPermissionGranted(grantResults: IntArray) =
		grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

/**
 * Tapping the queue indicator opens the notification screen.
 */
private fun setupClickListeners() {
    (findViewCached(ResourceIds.llt_notification_icon) as RelativeLayout).setOnClickListener {
        Navigation.findNavController(this, R.id.nav_host_fragment).navigate(R.id.notification_fragment)
    }
}

    fun recheckLoginState() {
        checkLoginState()
    }

    fun onLogout() {
        // Pairs with checkLoginState: the tracking tick started for the logged-in agent stops.
        mainViewModel.stopTrackingTick()
    }

	/**
	 * Works only after setContentView; results are kept for the activity's lifetime.
	 */
	fun findViewCached(@IdRes id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) }

    inner class Placeholder

    class JourneyNotificationEvent

    fun stopTracking() {
        locationViewModel.requestLocation()
    }

    /**
     * Example: a count of 2 shows "In Queue : 2" and "Processing" with the indicator visible,
     * while 0 hides the indicator. Posts to the UI thread, so it can be called from any thread.
     */
    fun refreshUploadCount() {
		runOnUiThread {
			sharedPrefManager = SharedPrefManager(Gson(), this@MainActivity)
			val addressCount = sharedPrefManager!!.addressCount
			if (addressCount > 0) {
				(findViewCached(ResourceIds.txt_queue_count) as AppCompatTextView).text =
					"In Queue : $addressCount"
				(findViewCached(ResourceIds.txt_queue_status) as AppCompatTextView).text = "Processing"
				(findViewCached(ResourceIds.llt_notification_icon) as RelativeLayout).visibility = View.VISIBLE
			} else {
				val llt = findViewCached(ResourceIds.llt_notification_icon) as RelativeLayout
				llt.visibility = View.GONE
			}
        }
    }

    /**
     * The location and call codes are public so that other classes can match permission results;
     * the three keys name the intent extras read by handleNotificationIntent.
     */
    companion object {
        const val LOCATION_REQUEST_CODE = 100
        const val CALL_REQUEST_CODE = 101
        private const val UPDATE_REQUEST_CODE = 102
        private const val NOTIFICATION_BODY = "body"
        private const val NOTIFICATION_TITLE = "title"
        private const val NOTIFICATION_TYPE = "type"
    }
}
