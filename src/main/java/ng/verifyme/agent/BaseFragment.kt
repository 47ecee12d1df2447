/*
 * Provides the shared base for fragments hosted by MainActivity: it binds the "verification in
 * progress" banner and drives the journey service from view-model state. onViewCreated finds the
 * banner, registers with LocationEventBus and attaches observers for journey and tracking
 * LiveData, all bound to the view lifecycle. Job emissions fill the banner address and click
 * target, and journey flags and button state start or stop MainActivity's journey service. A
 * tracking payload marked SUBMITTED asks the journey view model to stop, which then flows back
 * through those observers. onResume asks the journey view model to re-emit button state and reload
 * the job, and the rest of the class holds navigation, toast, image-file and bitmap helpers.
 */
package ng.verifyme.agent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import app.journey.ui.JourneyUIState

import utils.LocationEventBus

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.cache.tracking.LocationCache
import ng.verifyme.agent.domain.model.tracking.TrackingPayload
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.domain.tracking.ActionType
import ng.verifyme.agent.extensions.canNavigate
import ng.verifyme.agent.extensions.setupView
import ng.verifyme.agent.extensions.showView
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel
import ng.verifyme.agent.presentation.viewmodels.verification.JourneyViewModel

import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : HiltBaseFragment() {

    @Inject
    lateinit var locationCache: LocationCache

    /**
     * viewModels() scopes both view models to this fragment, so each subclass instance gets its
     * own copies rather than sharing the activity's.
     */
    protected val journeyViewModel: JourneyViewModel by viewModels()
    protected val trackingViewModel: AgentTrackingViewModel by viewModels()
    /**
     * Holds the last job delivered by the job LiveData; it is null until one arrives or when the
     * emission itself is null.
     */
    private var currentJob: VerificationJob? = null

    companion object

    /**
     * Assigned in onAttach; any access before attach throws because it is lateinit.
     */
    protected lateinit var mainActivity: MainActivity

    /**
     * Null when a subclass layout has no banner id; every banner helper uses safe calls, so such
     * layouts simply skip the banner work.
     */
    private var verificationContainer: View? = null

    @Inject
    lateinit var _preferences: SharedPrefManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if this fragment is ever attached to an activity other than
        // MainActivity.
        mainActivity = (requireActivity() as MainActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verificationContainer =
            view.findViewById(R.id.verificationInProgressViewContainer)
        // Paired with unregister in onDestroyView, so registration follows the view's lifetime,
        // not the fragment's.
        LocationEventBus.register(this)
        observeJourneyViewModel()
        observeTrackingViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so banner visibility and service state are recomputed after
        // returning from another screen.
        journeyViewModel.updateButtonState()
        journeyViewModel.refreshJob()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJourneyNotificationAction(event: MainActivity.JourneyNotificationEvent) {
        throw NullPointerException()
    }

    /**
     * Observers use viewLifecycleOwner, so they are re-added on each onViewCreated and dropped at
     * onDestroyView; an override that skips super loses these bindings.
     */
    open fun observeJourneyViewModel() {
        journeyViewModel.getLiveData.job.observe(
            viewLifecycleOwner
        ) { job ->
            onJobLoaded(job)
        }

        // Only a true value acts; false emissions are ignored.
        journeyViewModel.getLiveData.stopped.observe(
            viewLifecycleOwner
        ) { flag ->
            handleFirstFlag(flag)
        }

        journeyViewModel.getLiveData.started.observe(
            viewLifecycleOwner
        ) { flag ->
            handleSecondFlag(flag)
        }

        // Button state both toggles the banner and starts or stops the service, so a start can be
        // requested here and again through the started flag.
        journeyViewModel.getLiveData.getButtonState().observe(
            viewLifecycleOwner
        ) { state ->
            handleVisibilityState(state)
        }

    }

    open fun observeTrackingViewModel() {
        trackingViewModel.getLiveDataHolder().getPayload().observe(
            viewLifecycleOwner
        ) { payload ->
            onTrackingPayload(payload)
        }

        // This observer is bound to the view's lifecycle, so it stops at
        // onDestroyView.
        trackingViewModel.getLiveDataHolder().getError().observe(viewLifecycleOwner) {
            logTrackingError(it)
        }
    }


    private fun onJobLoaded(job: VerificationJob?) {
        currentJob = job
        // Falls back from formattedAddress to street to empty text. For example, a job with no
        // formattedAddress and street "Main Road" shows "Main Road", and a null job shows nothing.
        val address = job?.formattedAddress ?: job?.street ?: ""

        setAddress(address)
        // The listener is replaced on every emission and captures that job, so a null job leaves a
        // click that does nothing.
        bindJobClick(job)
    }


    private fun handleFirstFlag(flag: Boolean) {
        if (flag) mainActivity.stopJourneyService()
    }

    private fun handleSecondFlag(flag: Boolean) {
        if (flag) mainActivity.startJourneyService()
    }

    private fun handleVisibilityState(state: JourneyUIState) {
        setVerificationVisible(state.isJourneyInProgress)

        if (state.isJourneyInProgress) {
            mainActivity.startJourneyService()
        } else {
            mainActivity.stopJourneyService()
        }

    }

    private fun onTrackingPayload(payload: TrackingPayload?) {
        // Compares the payload's string field with the enum's name; a null payload yields null,
        // which never matches, so no stop happens.
        if (payload?.locationAction == ActionType.SUBMITTED.name) {
            journeyViewModel.stopJourney()
        }
    }

    private fun logTrackingError(it: String) {
        Log.d("TRACKING_ERROR", "[Tracking error] $it")
    }

    private fun setVerificationVisible(visible: Boolean) {
        if (visible) {
            showVerificationInProgress()
        } else {
            hideVerificationInProgress()
        }
    }

    private fun showVerificationInProgress() {
        verificationContainer?.visibility = View.VISIBLE
    }

    private fun hideVerificationInProgress() {
        verificationContainer?.visibility = View.GONE
    }


    private fun setAddress(address: String?) {
        verificationContainer?.findViewById<TextView>(R.id.tvAddressValue)?.text = address
    }

    private fun bindJobClick(job: VerificationJob?) {
        verificationContainer?.setOnClickListener {
            job?.let { navigateToJobDetail(it) }
        }
    }

    private fun navigateToJobDetail(job: VerificationJob) {
        val bundle = Bundle().apply {
            // These keys are what the destination fragments receive in their arguments.
            putBoolean("AUTO_OPEN_JOURNEY", true)
            putSerializable("VERIFICATION_JOB", job)
        }

        when {
            // isBusiness is nullable and compared to true, so null falls through; a job that is
            // both business and asset goes to the business screen.
            job.isBusiness == true -> navigateTo(
                R.id.action_to_businessAddressFragment,
                bundle
            )

            job.isAsset -> navigateTo(
                R.id.action_to_PendingAssetDetailFragment,
                bundle
            )

            else -> navigateTo(
                R.id.action_to_PendingAddressDetailFragment,
                bundle
            )
        }
    }



    protected fun disableBackPressed() {
        // Enabled from the start and tied to the view lifecycle, so back presses are swallowed
        // only while this view exists; the callback just prints.
        mainActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            System.out.println("disables back press")
        }
    }


    protected fun setupBottomNav() {
        val bottomNav =
            mainActivity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Links bottom-nav item selection to this fragment's NavController.
        NavigationUI.setupWithNavController(bottomNav, findNavController())
        bottomNav.setupView()
    }


    protected fun showBottomNav() {
        mainActivity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            .showView()
    }


    protected fun navigateTo(destinationId: Int, bundle: Bundle) {
        // When canNavigate() is false, the request is dropped without any signal.
        if (canNavigate())
            findNavController().navigate(
                destinationId, bundle
            )
    }

    @Throws(IOException::class)
    protected fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // May be null when external storage is unavailable; createTempFile then falls back to the
        // system temp directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random characters between the timestamped prefix and ".jpg", so two
        // calls in the same second still get distinct files.
        return File.createTempFile(
            "IMG_${timeStamp}_",  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    protected fun hideKeyboard(view: View) {
        (mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.hideSoftInputFromWindow(view.applicationWindowToken, 0)
    }

    fun showShortToast(message: String?) {
        // Null or empty messages produce no toast at all.
        if (message.isNullOrEmpty()) return
        Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show()
    }

    protected fun drawableToBitmap(drawable: Drawable): BitmapDescriptor {
        // The drawable needs positive intrinsic width and height, because createBitmap rejects
        // zero or negative sizes, which is what drawables without an intrinsic size report.
        val bitmap =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val bitmapCanvas = Canvas(bitmap)
        // Bounds must be set before draw, since a drawable paints only inside its bounds and these
        // start empty.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(bitmapCanvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocationEventBus.unregister(this)
    }

    open fun saveRefreshTime(refreshTime: Long) {
        // Builds a fresh SharedPrefManager from Gson and the context, replacing the injected one,
        // and stores the time under "refresh_time".
        _preferences = SharedPrefManager(Gson(), requireContext())
        _preferences.setLong("refresh_time", refreshTime)
    }


    /**
     * As an expression, the when yields Unit for NavigateTo and navigateUp's Boolean for
     * NavigateUp.
     */
    protected fun executeNavCommand(command: NavigationAction) = when (command) {

        is NavigationAction.NavigateTo ->
            try {
                // Any exception thrown by navigate here is caught and discarded, so a failed
                // navigation leaves the screen unchanged.
                command.directions
                    .let { findNavController().navigate(it, FragmentNavigatorExtras()) }

            } catch (ignored: Exception) {
            }

        is NavigationAction.NavigateUp -> findNavController().navigateUp()
    }
}
