/*
 * Shows one verification job in detail and is specialised by subclasses that supply a sub layout,
 * a navigation destination, the user id and the journey, call and reject actions. onViewCreated
 * binds the shared views, inflates the subclass layout into a wrapper, then setupUi reads the job
 * and address from the arguments, wires clicks, starts observing the gallery, lets the subclass
 * set itself up and finally loads gallery photos, either from a single shared-preferences cache
 * slot or through AddressGalleryViewModel. verificationJob, addressView, jobId and addressId are
 * filled once by readArguments and read by most later steps. Journey button state, the journey
 * dialog and trip tracking go through view models inherited from the superclass, while the
 * embedded MapView is driven by forwarding each fragment lifecycle callback to it.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import app.dialog.NegativeActionBottomSheet
import app.logging.AppLogger
import app.resource.Resource
import app.resource.SingleUseValue
import app.verification.ui.JourneyDialogFragment
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.extensions.findViewOrNull
import ng.verifyme.agent.extensions.setButtonText
import ng.verifyme.agent.extensions.showColoredSnackbar
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.extensions.tintButton
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.AddressGalleryViewModel
import debug.DebugLog
import utils.Logger

/**
 * Base for job detail screens: listens for the reject confirmation sheet, for the map becoming
 * ready and for taps on gallery images, and leaves content and actions to subclasses through the
 * abstract members below.
 */
abstract class BaseJobDetailFragment : HiltBaseJobDetailFragment(),
    NegativeActionBottomSheet.Listener, OnMapReadyCallback,
    ImageAdapter.OnPendingImagesListener {

    /**
     * All view references are nullable and looked up with findViewOrNull, so a layout that lacks a
     * view leaves its field null and every use is null-safe.
     */
    private var addressGalleryCard: MaterialCardView? = null
    /**
     * Subclasses can read these views but only bindViews assigns them.
     */
    protected var clientNameView: AppCompatTextView? = null
        private set
    protected var cityStateView: AppCompatTextView? = null
        private set
    protected var dueDateView: AppCompatTextView? = null
        private set
    protected var emptyMessageView: AppCompatTextView? = null
        private set
    protected var profileImageView: AppCompatImageView? = null
        private set
    protected var addressImageList: RecyclerView? = null
        private set
    private var descriptionView: AppCompatTextView? = null

    private var addressView: AddressView? = null

    protected var verificationJob: VerificationJob? = null
        set(value) {
            field = value
        }

    // prevents auto open from re-triggering
    private var isJourneyAutoOpened = false
    /**
     * Set by showDueDate and cancelled in onDestroyView so ticks stop writing into a destroyed
     * view.
     */
    private var journeyTimer: CountDownTimer? = null
    /**
     * Replaced with a new SharedPrefManager on each cache read or write.
     */
    protected var prefManager: SharedPrefManager? = null
    /**
     * The gallery last bound with content; the empty case does not store it.
     */
    private var galleryPlatforms: AddressPlaforms? = null
    var mapView: MapView? = null
        private set
    private var hintText: TextView? = null

    private var verifyButton: MaterialButton? = null
    protected var rejectButton: MaterialButton? = null
        private set
    private var callGroup: MaterialCardView? = null
    private var locationGroup: MaterialCardView? = null
    private var backButton: AppCompatImageView? = null

    private var subLayoutWrapper: FrameLayout? = null

    private val galleryViewModel: AddressGalleryViewModel by viewModels()
    /**
     * Handed to ImageAdapter; bindGalleryPlatforms clears and refills it on each bind.
     */
    val imageUrls = ArrayList<String>()


    protected var latitude: String = "0.0"
    protected var longitude: String = "0.0"

    /**
     * Filled from the arguments by readArguments; both stay 0 when the matching argument is
     * missing.
     */
    var addressId: Int? = 0
    var jobId: Int? = 0


    /**
     * Called from setupUi after arguments are read and listeners set, so subclasses can already
     * use verificationJob.
     */
    protected abstract fun initSubclassViews()
    abstract fun onCallButtonClicked()
    abstract fun onRejectClicked()
    abstract fun prepareJourney()
    abstract fun finishJourneyFlow()
    abstract fun submitVerification(id: Int, comment: String, verificationType: String)
    /**
     * Receives the wrapper the sub layout was inflated into, after dueDateView and descriptionView
     * are taken from it.
     */
    abstract fun bindSubLayout(view: View?)
    abstract val userId: String

    /**
     * Layout inflated into sub_layout_wrapper; layoutResId below is instead passed to navigateTo
     * as a destination.
     */
    abstract val subLayoutResId: Int
    abstract val layoutResId: Int
    abstract val logTag: String



    /**
     * Always inflates the shared detail layout; subclass content comes in later through
     * subLayoutResId.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.fragment_pending_job_detail, container, false
    )

    /**
     * Address comes first so addressId is known, then the serialized job; when no job was passed,
     * the address is copied into a VerificationJob by writing it to JSON and parsing it back, so
     * only fields with matching JSON names carry over. jobId is only set from a passed job, so a
     * converted job leaves it at 0. A failed conversion is logged and rethrown.
     */
    private fun readArguments() {
        addressView=arguments?.getParcelable("selected_address_view")
        if (addressView != null)
            addressId = addressView?.id
        verificationJob = arguments?.getSerializable(VERIFICATION_JOB) as VerificationJob?
        if (verificationJob != null)
            jobId = verificationJob?.id
        if (verificationJob == null)
            verificationJob = addressView?.let {
                val gson = Gson()
                try {
                    return@let gson.fromJson(
                        gson.toJson(it),
                        VerificationJob::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.e(e)
                    throw e
                }
            }
    }

    /**
     * Only one gallery is cached at a time; a missing or empty stored string returns null, and
     * loadGalleryPlatforms then checks the id before using it.
     */
    private fun loadCachedPlatforms(): AddressPlaforms? {
        val gson = Gson()
        prefManager = SharedPrefManager(gson, requireContext())
        val responseString = prefManager!!.getString(GALLERY_RESPONSE)
        return if (!TextUtils.isEmpty(responseString))
            gson.fromJson(
                responseString,
                AddressPlaforms::class.java
            ) else null
    }

    /**
     * Parses with the Date(String) constructor and returns the due time minus now in milliseconds,
     * for example 90000 for a date 90 seconds ahead and a negative value for a past date. Any
     * parse failure is logged and gives 0, which showDueDate treats as already due.
     */
    @SuppressLint("LogNotTimber")
    private fun getMillisUntilDue(date: String): Long {
        try {
            val currentDate = Date()
            val dueDate = Date(date)
            return dueDate.time - currentDate.time
        } catch (e: ParseException) {
            e.printStackTrace()
            Log.e(
                "BASE_JOB_DETAIL",
                "[getMillisRemainingTillDueDate()] ${e.message}", e
            )
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(
                "BASE_JOB_DETAIL",
                "[getMillisRemainingTillDueDate()] ${e.message}", e
            )
        }
        return 0
    }

    /**
     * The map's saved state comes from the nested bundle written by onSaveInstanceState, and
     * getMapAsync later triggers onMapReady.
     */
    private fun bindViews(view: View, savedInstanceState: Bundle?) {
        mapView = view.findViewById<MapView?>(R.id.map_view)?.apply {
            onCreate(savedInstanceState?.getBundle(MAP_VIEW_KEY))
            getMapAsync(this@BaseJobDetailFragment)
        }
        clientNameView = view.findViewOrNull(R.id.client_name)
        hintText = view.findViewOrNull(R.id.tvHintActiveJourney)
        verifyButton = view.findViewOrNull(R.id.verify_button)
        rejectButton = view.findViewOrNull(R.id.reject_button)
        callGroup = view.findViewOrNull(R.id.call_group)
        locationGroup = view.findViewOrNull(R.id.location_group)
        backButton = view.findViewOrNull(R.id.back_button)
        cityStateView = view.findViewOrNull(R.id.city_state)
        profileImageView = view.findViewOrNull(R.id.profile_image)
        addressGalleryCard = view.findViewOrNull(R.id.address_gallery_card)
        addressGalleryCard?.apply {
            // Looked up inside the gallery card, so both stay null if the card is absent.
            emptyMessageView = findViewOrNull(R.id.empty_message)
            addressImageList = findViewOrNull(R.id.address_image_list)
        }
        subLayoutWrapper = view.findViewOrNull(R.id.sub_layout_wrapper)
        subLayoutWrapper?.apply {
            // With a root passed, inflate attaches the layout and returns the wrapper itself, so
            // the lookups below and bindSubLayout search the whole wrapper.
            val inflated = layoutInflater.inflate(subLayoutResId, this)
            dueDateView = inflated.findViewOrNull(R.id.due_date_value)
            descriptionView = inflated.findViewById(R.id.description_text)
            bindSubLayout(inflated)
        }
    }

    /**
     * Needs verificationJob itself, not resolveJob, so nothing opens when only an address was
     * passed.
     */
    private fun showJourneyDialog() {
        verificationJob?.let {
            JourneyDialogFragment.newInstance(
                it,
                object : JourneyDialogFragment.JourneyCallbacks {
                    override fun onStart(dialog: Dialog) {
                        dialog?.dismiss()
                        // Trip id falls back from the job id to jobId and then to 0.
                        trackingViewModel.endTrip(verificationJob?.id ?: jobId ?: 0, userId)

                        navigateToPendingAddress()
                    }

                    override fun onTerminated() {
                        journeyViewModel.stopJourney()
                        trackingViewModel.terminateTrip(
                            verificationJob?.id ?: jobId ?: 0, userId
                        )
                    }

                    override fun onOpenMaps() {
                        openMaps()
                    }

                    override fun onCallCare() {
                        mainActivity.startCall()
                    }

                    override fun onDismissed() {
                        // Refreshes the journey button after the dialog closes;
                        // observeJourneyViewModel applies the new state.
                        journeyViewModel.updateButtonState(jobId)
                    }
                }).show(childFragmentManager, "JourneyDialogFragment")
        }
    }

    /**
     * Builds a geo query from the raw coordinate strings, e.g. "6.5" and "3.3" give
     * geo:0,0?q=6.5,3.3. With no app to handle it a red snackbar is shown, and any thrown
     * exception gives a short snackbar plus a log line.
     */
    @SuppressLint("LogNotTimber")
    private fun openMaps() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("geo:0,0?q=$latitude,$longitude")
            )
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                showColoredSnackbar(
                    getString(R.string.unable_to_launch_maps_label),
                    Snackbar.LENGTH_LONG,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        } catch (e: Exception) {
            showSnackbar(getString(R.string.no_activity), Snackbar.LENGTH_SHORT)
            Log.e(logTag, e.stackTrace.toString())
        }
    }

    /**
     * take() consumes the value, so a result that was already handled is not bound again. Success
     * binds the gallery; an error requests the map again and leaves the gallery views as they
     * were.
     */
    private fun handleGalleryResult(result: SingleUseValue<Resource<AddressPlaforms>>) {
        result.take()?.let { res ->
            if (res.status == ResourceState.SUCCESS)
                res.data?.let { bindGalleryPlatforms(it) }

            if (res.status == ResourceState.ERROR)
                mapView?.getMapAsync(this)
        }
    }


    /**
     * Maps open only when a job can be resolved from either argument.
     */
    private fun openMapsIfJob() {
        if (resolveJob() == null) return
        openMaps()
    }


    /**
     * All three photos and the description empty counts as no gallery: the empty message shows and
     * nothing is cached. Otherwise the data is cached, kept in galleryPlatforms and shown as a
     * two-column image grid with a new adapter.
     */
    private fun bindGalleryPlatforms(platforms: AddressPlaforms) {
        if (TextUtils.isEmpty(platforms.photo1) &&
            TextUtils.isEmpty(platforms.photo2) &&
            TextUtils.isEmpty(platforms.photo3) &&
            TextUtils.isEmpty(platforms.description)
        ) {
            emptyMessageView?.visibility = View.VISIBLE
            descriptionView?.text = getString(R.string.no_description)
            addressImageList?.visibility = View.GONE
        } else {
            cachePlatforms(platforms)
            galleryPlatforms = platforms
            // imageUrls is cleared, then filled in photo1, photo2, photo3 order, skipping missing
            // photos.
            imageUrls.clear()
            platforms.photo1?.let { imageUrls.add(it) }
            galleryPlatforms?.photo2?.let { imageUrls.add(it) }
            galleryPlatforms?.photo3?.let { imageUrls.add(it) }

            descriptionView?.text = galleryPlatforms?.description
            val adapter = ImageAdapter(imageUrls, requireContext(), this)
            addressImageList?.layoutManager = GridLayoutManager(requireContext(), 2)
            addressImageList?.adapter = adapter
            emptyMessageView?.visibility = View.GONE
            addressImageList?.visibility = View.VISIBLE
        }
    }


    /**
     * Overwrites the single cache slot; null does nothing.
     */
    private fun cachePlatforms(platforms: AddressPlaforms?) {
        platforms?.let {
            val gson = Gson()
            val response = gson.toJson(it)
            prefManager = SharedPrefManager(gson, requireContext())
            prefManager!!.setString(GALLERY_RESPONSE, response)
        }
    }


    /**
     * The cache is used only when its id matches this screen's address, e.g. cached id 12 and
     * addressId 12 bind at once with no request; any other id falls through to a request keyed by
     * jobId, or 0 when null.
     */
    private fun loadGalleryPlatforms() {
        val platforms = loadCachedPlatforms()
        if (platforms != null)
            if (platforms.id == addressId) {
                bindGalleryPlatforms(platforms)
                return
            }

        val requestBody = AddressGalleryRequest(jobId ?: 0)
        galleryViewModel.loadAddressGallery(requestBody)
    }

    /**
     * The value is in milliseconds despite the name. A date that cannot be parsed or is not in the
     * future is shown as given; otherwise a countdown ticks once a second until due.
     */
    protected fun showDueDate(date: String) {
        val secondsUntilExpired = getMillisUntilDue(date)
        if (secondsUntilExpired <= 0) {
            dueDateView?.text = date
            return
        }
        val millisInFuture = secondsUntilExpired
        val countDownInterval: Long = 1000
        journeyTimer = JourneyCountdownTimer(
            millisInFuture, countDownInterval, this
        ).start()
    }


    /**
     * Turns the resolved job into an AddressView by the same JSON round trip, passes it as a
     * parcelable and navigates to layoutResId; without a job only a debug toast appears.
     */
    protected open fun navigateToPendingAddress() {
        val job = resolveJob()

        if (job != null) {
            val gson = Gson()

            val addressView = try {
                gson.fromJson(
                    gson.toJson(job),
                    AddressView::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.e(e)
                throw e
            }

            val bundle = Bundle().apply {
                putParcelable(PENDING_ADDRESS_ID, addressView)
            }
            navigateTo(layoutResId, bundle)
        } else if (DebugLog.isEnabled()) showLongToast("failed to resolve job info")
    }

    /**
     * Prefers the passed job; otherwise converts the address again on every call without storing
     * the result, and rethrows if conversion fails.
     */
    protected open fun resolveJob(): VerificationJob? = verificationJob ?: addressView
        ?.let {
            val gson = Gson()
            try {
                return@let gson.fromJson(
                    gson.toJson(it),
                    VerificationJob::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.e(e)
                throw e
            }
        }


    // modifiable rejection text
    protected open fun getRejectDescription(): String =
        getString(R.string.reject_address_description_text)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before setupUi, since readArguments is followed by steps that use
        // them.
        bindViews(view, savedInstanceState)
        setupUi()
    }


    /**
     * Order matters: arguments set addressId and jobId used by loadGalleryPlatforms, and the
     * gallery observer is registered before the request that feeds it.
     */
    protected fun setupUi() {
        readArguments()
        showBottomNav()
        setupClickListeners()
        observeGallery()
        initSubclassViews()
        loadGalleryPlatforms()
    }


    protected fun setupClickListeners() {
        rejectButton?.setOnClickListener {
            onRejectClicked()
        }
        // Initial action only; observeJourneyViewModel may swap it for opening the journey dialog.
        verifyButton?.setOnClickListener { startJourney() }
        callGroup?.setOnClickListener { onCallButtonClicked() }
        locationGroup?.setOnClickListener { openMapsIfJob() }
        backButton?.setOnClickListener { executeNavCommand(NavigationAction.NavigateUp) }
    }


    /**
     * Tied to the view lifecycle so the observer goes away with the view.
     */
    open fun observeGallery() {
        galleryViewModel.addressPlatforms.observe(
            viewLifecycleOwner
        ) { result -> handleGalleryResult(result) }
    }


    /**
     * Resets the reject button label whatever the outcome. On success it shows an address or a
     * property message ("address" versus any other type), stops the journey, lets the subclass
     * finish and navigates up; on error it shows the server message or a generic one in red. Other
     * statuses only reset the label.
     */
    protected fun handleRejectResult(
        result: SingleUseValue<Resource<Boolean>>,
        verificationType: String,
    ) {
        rejectButton?.setButtonText(getString(R.string.reject_label))

        result.take()?.let { res ->
            if (res.status == ResourceState.SUCCESS) {
                when (verificationType) {
                    "address" -> showSnackbar(
                        getString(R.string.successfully_rejected_address),
                        Snackbar.LENGTH_LONG
                    )
                    else -> showSnackbar(
                        getString(R.string.successfully_rejected_property),
                        Snackbar.LENGTH_LONG
                    )
                }
                journeyViewModel?.stopJourney()
                finishJourneyFlow()
                executeNavCommand(NavigationAction.NavigateUp)
            }

            if (res.status == ResourceState.ERROR)
                showColoredSnackbar(
                    res.message ?: getString(R.string.an_error_occurred),
                    Snackbar.LENGTH_LONG,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
        }
    }

    /***
        begin map callbacks
     */

    override fun onMapReady(googleMap: GoogleMap) {
        // No marker or camera move unless a job can be resolved.
        resolveJob() ?: return

        googleMap.setMinZoomPreference(MAP_ZOOM)

        // Unparseable coordinates fall back to 0.0, e.g. latitude "abc" places the marker at
        // latitude 0.0.
        val markerPosition = LatLng(
            latitude.toDoubleOrNull() ?: MAP_LATITUDE,
            longitude.toDoubleOrNull() ?: MAP_LONGITUDE
        )
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_map_marker)
        // Without the marker drawable no marker is added, but the camera still moves.
        drawable?.let {
            val markerOptions = MarkerOptions()
            markerOptions.position(markerPosition).icon(drawableToBitmap(it))
            googleMap.addMarker(markerOptions)
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(markerPosition))
    }


    /**
     * When enabled the button is fully opaque; while a journey is in progress it opens the dialog,
     * auto-opening it once if the arguments ask, otherwise it starts a journey. When disabled it
     * is dimmed and the hint shows any message. The address container becomes visible once a state
     * arrives.
     */
    override fun observeJourneyViewModel() {
        super.observeJourneyViewModel()

        // Button UI animations and state showing
        // visibility
        journeyViewModel.getLiveData.getButtonState().observe(
            viewLifecycleOwner
        ) { btnState ->

            verifyButton?.text = btnState.ctaButtonLabel
            verifyButton?.isEnabled = btnState.isJourneyEnabled

            if (btnState.isJourneyEnabled) {
                verifyButton?.alpha = 1f
                if (btnState.isJourneyInProgress) {

                    if (shouldAutoOpenJourney() && !isJourneyAutoOpened) {
                        showJourneyDialog()
                        isJourneyAutoOpened = true
                    }
                    verifyButton?.setOnClickListener {
                        openJourneyDialog()
                    }

                } else
                    verifyButton?.setOnClickListener { startJourney() }

            } else {
                verifyButton?.alpha = 0.4f
                // Hints showing only if disabled
                btnState.hintJourneyInProgress?.let { hintText?.text = it }
            }
            view?.findViewById<View?>(R.id.address_container)?.visibility = View.VISIBLE
        }
    }

    /***
     * Reads the auto open journey argument
     */
    private fun shouldAutoOpenJourney(): Boolean {
        return arguments?.getBoolean("AUTO_OPEN_JOURNEY") ?: false
    }

    private fun openJourneyDialog() {
        showJourneyDialog()
    }

    /**
     * Lets subclasses push a button state by number through the same call used with jobId.
     */
    protected fun setJourneyState(state: Int) = journeyViewModel.updateButtonState(state)


    /**
     * Map state goes into a nested bundle under MAP_VIEW_KEY, created if missing, so bindViews can
     * return it to MapView.onCreate; failures are only logged so saving state never crashes the
     * screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            var bundle = outState.getBundle(MAP_VIEW_KEY)
            if (bundle == null) {
                bundle = Bundle()
                outState.putBundle(MAP_VIEW_KEY, bundle)
            }
            mapView?.onSaveInstanceState(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.e(e)
        }
    }

    /**
     * MapView needs each host lifecycle callback forwarded to it to work.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onResume() {
        super.onResume()
        journeyViewModel.updateButtonState(jobId)
        mapView?.onResume()
    }

    override fun onPause() {
        // The map pauses before the fragment does.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Destroys the map and stops the countdown before the view goes away.
        mapView?.onDestroy()
        journeyTimer?.cancel()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }


    /***
     * end map callbacks
     */

    protected fun callSupport() {
        // Number comes from Remote Config under contact_phone_number.
        val supportNumber = FirebaseRemoteConfig.getInstance().getString("contact_phone_number")
        mainActivity.startCall(supportNumber)
    }

    /**
     * Writes directly into the fragment's dueDateView each tick, so it must be cancelled with the
     * view.
     */
    class JourneyCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val fragment: BaseJobDetailFragment,
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Each unit is the total minus what the next larger unit covers, e.g. 90061000 ms
            // gives 90061 − 90060 = 1 second, 1501 − 1500 = 1 minute, 25 − 24 = 1 hour and 1 day.
            val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        )
                    )
            val minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millisUntilFinished
                        )
                    )
            val hoursRemaining = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                    TimeUnit.DAYS.toHours(
                        TimeUnit.MILLISECONDS.toDays(
                            millisUntilFinished
                        )
                    )

            val daysRemaining: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)

            if (daysRemaining > 0) {
                fragment.dueDateView?.text =
                    String.format(
                        "%02d days %02d hours %02d mins %02d secs",
                        daysRemaining,
                        hoursRemaining,
                        minutesRemaining, secondsRemaining
                    )
            } else {
                // Under a day the days part is dropped and the text turns red.
                fragment.dueDateView?.text =
                    String.format(
                        "%02d hours %02d mins %02d secs", hoursRemaining,
                        minutesRemaining, secondsRemaining
                    )
                fragment.dueDateView?.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_red_F37C3F
                        )
                    )
                )
            }
        }

        /**
         * Nothing happens at the end, so the text keeps what the last tick wrote.
         */
        override fun onFinish() {

        }
    }

    /**
     * Called by the reject confirmation sheet; only a confirmation tints the button and submits,
     * using an empty comment when none exists. The !! throws when the job has no verificationType.
     */
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            resolveJob()?.let {
                rejectButton?.tintButton(
                    requireActivity() as MainActivity,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
                submitVerification(it.id, it.comment.orEmpty(), it.verificationType!!)
            }
        }
    }


    /**
     * Opens the full gallery screen with the tapped image list under the key AddressPlatform.
     */
    override fun onImagesClicked(listOfAddressImageUrl: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putStringArrayList("AddressPlatform", listOfAddressImageUrl)
        navigateTo(
            R.id.action_pending_address_detail_fragment_to_addressImageGalleryFragment,
            bundle
        )
    }

    /**
     * prepareJourney runs first so subclasses can adjust state; the journey, trip and dialog start
     * only when a job was passed in, not one converted from an address.
     */
    protected open fun startJourney() {
        prepareJourney()
        Logger.debug("[onClickStartJourney()] $verificationJob")
        verificationJob?.let {
            journeyViewModel.startJourney(it, userId)
            trackingViewModel.startTrip(it.id, userId)
            showJourneyDialog()
        }
    }

    companion object {
        private const val MAP_VIEW_KEY = "MapViewBundleKey"
        private const val VERIFICATION_JOB = "VERIFICATION_JOB"
        private const val GALLERY_RESPONSE = "gallery_response"
        private const val PENDING_ADDRESS_ID = "pending_address_id"
        private const val MAP_ZOOM = 12.0f
        /**
         * Fallback map coordinates when latitude or longitude cannot be parsed.
         */
        private const val MAP_LATITUDE = 0.0
        private const val MAP_LONGITUDE = 0.0
    }
}
