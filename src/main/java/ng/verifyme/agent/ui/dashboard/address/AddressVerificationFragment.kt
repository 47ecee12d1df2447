/*
 * Runs a verifier's address check as a wizard of flipped steps, from on-site photos to a yes/no
 * outcome and neighbour details, and submits the result. Step buttons move the step_view_flipper,
 * and a successful submission moves the outer section_view_flipper on. The fragment builds one
 * AddressVerification object as it goes: the pending address id comes from the arguments, photo
 * paths from camera results, the comment from the yes/no choice, and location from the shared
 * location cache. Submitting goes through a confirmation sheet, then the view model's
 * verifyAddress, whose single-use result drives the final screen.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import agent.helpers.AnalyticsLogger
import agent.helpers.ImageCompressor

import app.dialog.NegativeActionBottomSheet
import app.resource.Resource
import app.resource.SingleUseValue

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Calendar

import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.AddressVerification
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.remoteConfig
import ng.verifyme.agent.extensions.hide
import ng.verifyme.agent.extensions.setButtonText
import ng.verifyme.agent.extensions.setGone
import ng.verifyme.agent.extensions.setInvisible
import ng.verifyme.agent.extensions.setLoading
import ng.verifyme.agent.extensions.selectLabel
import ng.verifyme.agent.extensions.selectOption
import ng.verifyme.agent.extensions.show
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel

import debug.DebugLog

/**
 * Acts as the listener for three sheets and the picture adapter: the failure-reason sheet, the
 * confirmation sheet and the photo list's remove callback all call back into this fragment.
 */
@AndroidEntryPoint
class AddressVerificationFragment : HiltAddressVerificationFragment(),
    FailedVerificationBottomSheet.FailedVerificationListener, AddressPictureAdapter.RemoveListener,
    NegativeActionBottomSheet.Listener {

    private val viewModel by viewModels<PendingAddressViewModel>()

    /**
     * Set by launchCamera before the camera opens and read by onPictureTaken when the result comes
     * back, so the two calls must alternate. It stays null if the file could not be created.
     */
    private var imageFile : File? = null
    /**
     * Kept so later view-model results can be forwarded to the failure-reason sheet and the sheet
     * can be dismissed after a successful submit.
     */
    private var dialogFragment : FailedVerificationBottomSheet? = null

    /**
     * Starts with Int.MIN_VALUE as its first constructor argument until loadPendingAddress
     * replaces the id. The default comment matches the one selectFirstYes restores, so a "yes"
     * path always submits this text.
     */
    private var addressVerification = AddressVerification(Int.MIN_VALUE, comment = "Verification completed")

    private var sharedPrefManager: SharedPrefManager? = null
    /**
     * Stays 0 when no AddressView argument is passed, and that 0 is then what analytics and
     * submitTrip receive.
     */
    private var pendingAddressId: Int = 0

    /**
     * Listeners and observers are set up before the picture adapter and animations. The step
     * buttons start disabled, so nothing can advance until a photo or option is chosen.
     */
    private fun setUpViews() {
        setInstructionsText()
        setClickListeners()
        observeViewModel()
        loadPendingAddress()
        setUpRecyclerView()
        disableNextButton()
        disableSubmitButton()
        setUpAnimations()
    }

    /**
     * Hands the adapter the same picturePaths list the fragment adds to, plus this fragment as its
     * remove listener.
     */
    private fun setUpRecyclerView() {
        requireView()
            .findViewById<RecyclerView>(R.id.pictures_recycler_view)
            .adapter = AddressPictureAdapter(
            addressVerification.picturePaths,
            this@AddressVerificationFragment
        )
        requireView()
            .findViewById<RecyclerView>(R.id.pictures_recycler_view)
            .layoutManager = LinearLayoutManager(requireContext())
    }

    private fun loadPendingAddress() {
        // The key is named like an id, but it holds a whole parcelable AddressView. onResult and
        // submitAddressReport read the same key again.
        val pendingAddress = arguments?.getParcelable<AddressView>("pending_address_id")
        apply {
            // Without the argument, both ids keep their defaults: Int.MIN_VALUE in the model and 0
            // in pendingAddressId.
            if (pendingAddress != null) {
                addressVerification.addressId = pendingAddress.id
                pendingAddressId = pendingAddress.id
            }
        }
    }

    /**
     * The submit button's label is restored on every emission, which undoes the loading state set
     * in onResult. The result is then taken only once, so a replay after a configuration change
     * does not advance or warn again.
     */
    private fun handleSubmitState(result: SingleUseValue<Resource<Boolean>>) {
        requireView().findViewById<MaterialButton>(R.id.submit_button).apply {
            setButtonText(getString(R.string.submit_label))
        }
        result.take()?.let {
            if (it.status == ResourceState.SUCCESS)  {
                dialogFragment?.dismiss()
                // Moves the outer flipper, not the step flipper, on to the completion section that
                // holds the dashboard button.
                showNextStep()
            }
            if (it.status == ResourceState.ERROR) {
                // Shows the server message if present, or a generic error, for 10000 ms in the red
                // accent colour.
                showSnackbar(
                    it.message ?: getString(R.string.an_error_occurred),
                    10000,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    private fun showPreviousStep() {
        // previousStep is displayedChild − 1, so this steps back one page. For example, child 2
        // becomes child 1.
        requireView().findViewById<ViewFlipper>(R.id.step_view_flipper).displayedChild = previousStep()
    }

    private fun showNextStep() {
        requireView().findViewById<ViewFlipper>(R.id.section_view_flipper).apply {
            // Reached only from a SUCCESS result, so each successful submit moves exactly one
            // section forward.
            displayedChild += 1
        }
    }

    /**
     * Handles the back label. Every check here reads the flipper before it moves, so the order
     * matters.
     */
    private fun showCurrentStep() {
        // isAtStart is true when displayedChild is 1. That is the page about to become the first
        // one, so the back label is hidden for it.
        if (!isAtStart()) requireView().findViewById<AppCompatTextView>(R.id.back_label).show()
        else requireView().findViewById<AppCompatTextView>(R.id.back_label).hide()
        // Going back from any step swaps submit for an enabled next button. Without this,
        // returning from the last step would leave next hidden.
        requireView().findViewById<MaterialButton>(R.id.submit_button).hide()
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            show()
            isEnabled = true
        }
        showPreviousStep()
        // Read after the flipper has moved. Going back from child 2 to child 1 sets progress to 2.
        requireView().findViewById<AppCompatSeekBar>(R.id.step_seek_bar).progress = currentStep()
    }


    /**
     * Uses an exact count of three, so next is enabled only at exactly three pictures.
     */
    private fun hasThreePictures() = (addressVerification.picturePaths.size == 3)
    private fun isAtStart() = (previousStep() == 0)
    /**
     * currentStep is displayedChild + 1, so the "second step" is child 1 and the "first step" is
     * child 0.
     */
    private fun isSecondStep() = (currentStep() == 2)
    private fun isFirstStep() = (currentStep() == 1)

    /**
     * Works out what the page being left requires before moving on. Leaving child 0 sets next's
     * enabled state by the photo count. Leaving child 1 swaps next for submit on the last page.
     */
    private fun onNextClicked() {
        if (isFirstStep()) requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = hasThreePictures()
        }
        if (isSecondStep()) {
            requireView().findViewById<MaterialButton>(R.id.next_button).setGone()
            requireView().findViewById<MaterialButton>(R.id.submit_button).show()
        }
        // Sets displayedChild to currentStep(), which is the current child plus one. For example,
        // child 0 becomes child 1, and progress then reads 2.
        showCurrentProgress()
        requireView().findViewById<AppCompatTextView>(R.id.back_label).show()
        requireView().findViewById<AppCompatSeekBar>(R.id.step_seek_bar).progress = currentStep()
    }

    private fun showCurrentProgress() {
        requireView().findViewById<ViewFlipper>(R.id.step_view_flipper).displayedChild = currentStep()
    }

    /**
     * A "no" answer reveals the neighbour name, phone and comment inputs that onResult later
     * copies into the model.
     */
    private fun selectTarredRoadNo() {
        requireView().findViewById<MaterialButton>(R.id.submit_button).apply {
            isEnabled = true
        }
        requireView().findViewById<MaterialCardView>(R.id.has_tarred_road_no_group).selectOption(
            requireView().findViewById(R.id.has_tarred_road_yes_group)
        )
        requireView().findViewById<AppCompatTextView>(R.id.has_tarred_road_no_label).selectLabel(
            requireView().findViewById(R.id.has_tarred_road_yes_label)
        )
        // Either road answer enables submit, so the answer itself is never stored. It only toggles
        // whether the neighbour fields are visible.
        requireView().findViewById<Group>(R.id.neighbor_fields_group).show()
    }

    private fun selectTarredRoadYes() {
        requireView().findViewById<MaterialButton>(R.id.submit_button).apply {
            isEnabled = true
        }
        requireView().findViewById<MaterialCardView>(R.id.has_tarred_road_yes_group).selectOption(
            requireView().findViewById(R.id.has_tarred_road_no_group)
        )
        requireView().findViewById<AppCompatTextView>(R.id.has_tarred_road_yes_label).selectLabel(
            requireView().findViewById(R.id.has_tarred_road_no_label)
        )

        // Hiding the fields does not clear them. onResult still copies whatever text they hold.
        requireView().findViewById<Group>(R.id.neighbor_fields_group).hide()
    }

    /**
     * Next stays disabled until the failure sheet reports a reason through onReasonSubmitted.
     */
    private fun selectFirstNo() {
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = false
        }
        requireView().findViewById<MaterialCardView>(R.id.first_no_group).selectOption(
            requireView().findViewById(R.id.first_yes_group)
        )
        requireView().findViewById<AppCompatTextView>(R.id.first_no_label).selectLabel(
            requireView().findViewById(R.id.first_yes_label)
        )
        // A new sheet is created on each "no" tap and replaces the reference that
        // dispatchImageList and handleSubmitState use.
        dialogFragment = FailedVerificationBottomSheet(listener = this@AddressVerificationFragment)
        dialogFragment?.show(parentFragmentManager, FailedVerificationBottomSheet.getTag())
    }

    /**
     * Choosing "yes" after a failure reason restores the default comment, which overwrites the
     * reason stored by onReasonSubmitted.
     */
    private fun selectFirstYes() {
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = true
        }
        addressVerification.comment = "Verification completed"
        requireView().findViewById<MaterialCardView>(R.id.first_yes_group).selectOption(
            requireView().findViewById(R.id.first_no_group)
        )
        requireView().findViewById<AppCompatTextView>(R.id.first_yes_label).selectLabel(
            requireView().findViewById(R.id.first_no_label)
        )
    }

    /**
     * Submit opens this confirmation sheet instead of submitting directly. Only its onResult
     * callback with success true sends the verification.
     */
    private fun showDescriptionDialog() {
        NegativeActionBottomSheet.apply {
            NegativeActionBottomSheet(
                getString(R.string.verify_address_description_text),
                this@AddressVerificationFragment
            ).apply {
                show(this@AddressVerificationFragment.parentFragmentManager, NegativeActionBottomSheet.TAG)
            }
        }
    }

    /**
     * Asks an external camera app to write the full-size photo into a file this app owns, shared
     * through a FileProvider URI.
     */
    private fun launchCamera() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no activity handles the capture intent, nothing happens and imageFile keeps its
        // previous value.
        if(pictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                // An IOException is swallowed here, which leaves photoFile null. The camera is
                // then not launched, and imageFile is set to null.
                photoFile = this.createImageFile()
            } catch (ex: IOException) {
            }
            imageFile = photoFile
            if (photoFile != null) {
                // The authority is the package name plus ".fileprovider". It must equal the
                // provider authority declared for the app, or getUriForFile fails.
                val photoUri = FileProvider.getUriForFile(
                    requireContext(),
                    (requireContext().applicationContext.packageName + ".fileprovider"),
                    photoFile
                )
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                // The result comes back in onActivityResult, matched by REQUEST_CODE.
                startActivityForResult(pictureIntent, REQUEST_CODE)
            }
        }
    }

    private fun setInstructionsText() {
        // Renders fixed HTML instructions with the legacy parsing mode, so the paragraphs, nested
        // lists and colour tags appear as styled text.
        requireView().findViewById<AppCompatTextView>(R.id.verification_instructions_text)
            .text = HtmlCompat.fromHtml(
            "<html><body>" +
                "<p>For successful verifications to be accepted the images should include </p>" +
                "<ul>" +
                "<li>1 Full picture of the house.</li>" +
                "<li>1 Picture of the house number/landmark.</li>" +
                "<li>1 Picture of a landmark/signboard/street name.</li>" +
                "</ul>" +
                "<p><span style='color:black'><u>For unsuccessful verifications</u></span></p>" +
                "<ul>" +
                "<li>&nbsp;If the <font color='#000000'>address is wrong,</font> kindly call your state coordinator to assist further.</li>" +
                "<li>&nbsp;If the <font color='#000000'>address cannot be accessed or require a permit,</font> kindly reach out to your coordinator immediately.</li>" +
                "<li>&nbsp;If the <font color='#000000'>person does not live at the address:</font>" +
                "<ul>" +
                "<li>Confirm from 3 or more people before making a conclusion.</li>" +
                "<li>Upload the picture of the house, street and nearest landmark.</li>" +
                "<li>Include the names of the people that made the confirmation in the comment section.</li>" +
                "</ul>" +
                "</li>" +
                "</ul>" +
                "</body></html>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    private fun setClickListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.close_image)
            .setOnClickListener { executeNavCommand(NavigationAction.NavigateUp) }
        requireView().findViewById<MaterialCardView>(R.id.first_yes_group)
            .setOnClickListener { selectFirstYes() }
        requireView().findViewById<MaterialCardView>(R.id.first_no_group)
            .setOnClickListener { selectFirstNo() }
        requireView().findViewById<MaterialCardView>(R.id.has_tarred_road_yes_group)
            .setOnClickListener { selectTarredRoadYes() }
        requireView().findViewById<MaterialCardView>(R.id.has_tarred_road_no_group)
            .setOnClickListener { selectTarredRoadNo() }
        requireView().findViewById<MaterialButton>(R.id.next_button)
            .setOnClickListener { onNextClicked() }
        requireView().findViewById<AppCompatTextView>(R.id.back_label)
            .setOnClickListener { showCurrentStep() }
        requireView().findViewById<MaterialButton>(R.id.submit_button)
            .setOnClickListener { showDescriptionDialog() }
        requireView().findViewById<MaterialButton>(R.id.go_to_dashboard_button)
            .setOnClickListener {
                navigateToDashboard()
            }
        requireView().findViewById<MaterialCardView>(R.id.take_picture_group)
            .setOnClickListener { launchCamera() }
    }

    private fun observeViewModel() {
        // Failure reasons are loaded only on request from the failure sheet (onLoadReasons) and
        // are passed back to it here.
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { dispatchImageList(it) }
        viewModel.verifyResultLiveData.observe(viewLifecycleOwner) { handleSubmitState(it) }
        // Registers the listener so location updates from the activity feed the location cache
        // that onResult reads.
        mainActivity.setLocationListener(locationListener)
    }

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Only the latest fix is cached. onResult reads it once when the user submits.
            locationCache.updateLocation(location.latitude, location.longitude)
        }

        override fun onProviderEnabled(provider: String) {
            // called when the provider is enabled
        }

        override fun onProviderDisabled(provider: String) {
            // called when the provider is disabled
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            // called when the status of the provider changes
        }
    }

    private fun setUpAnimations() {
        // One animation instance is shared by both flippers for their incoming views.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
        requireView().findViewById<ViewFlipper>(R.id.step_view_flipper).inAnimation = animation
        requireView().findViewById<ViewFlipper>(R.id.section_view_flipper).inAnimation = animation
    }

    private fun disableNextButton() {
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = false
        }
    }

    private fun disableSubmitButton() {
        requireView().findViewById<MaterialButton>(R.id.submit_button).apply {
            // Invisible rather than gone, so the submit button still takes up its layout space
            // while the next button is shown.
            setInvisible()
            isEnabled = false
        }
    }

    // Steps are numbered from the flipper's displayed child
    private fun currentStep() = requireView().findViewById<ViewFlipper>(R.id.step_view_flipper).displayedChild + 1

    /**
     * Always two less than currentStep. It is −1 on the first page, and isAtStart treats 0 as the
     * page before the start.
     */
    private fun previousStep() = requireView().findViewById<ViewFlipper>(R.id.step_view_flipper).displayedChild - 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_address_verification, container, false)

    /**
     * Detaches the adapter, which holds this fragment as its remove listener, before
     * super.onDestroyView runs.
     */
    override fun onDestroyView() {
        requireView()
            .findViewById<RecyclerView>(R.id.pictures_recycler_view)
            .adapter = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture is ignored, so no path is added for the file that launchCamera
        // prepared.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onPictureTaken()
        }
    }

    private fun showPicturesRemainingMessage() {
        // With one picture taken, 2 remaining selects the plural form for 2 and fills in the
        // number 2.
        val picturesRemaining = (3 - addressVerification.picturePaths.size)
        val message = resources.getQuantityString(
            R.plurals.please_take_pictures,
            picturesRemaining,
            picturesRemaining
        )
        showSnackbar(message, 0)
    }

    private fun onPictureTaken() {
        // Compression runs before the isAdded check, so the file is processed even when the
        // fragment is detached.
        ImageCompressor.compressImage(imageFile)
        // The camera result can arrive when the fragment is not attached, and requireView would
        // fail then.
        if (isAdded) {
            // A null imageFile adds an empty string. That entry still counts towards the three
            // pictures.
            addressVerification.picturePaths.add(imageFile?.absolutePath.orEmpty())
            // The adapter gets a snapshot copy of the paths, not the live list.
            requireView()
                .findViewById<RecyclerView>(R.id.pictures_recycler_view)
                .apply {
                    (adapter as AddressPictureAdapter?)?.updateList(
                        addressVerification.picturePaths.toList()
                    )
                }
            requireView().findViewById<MaterialButton>(R.id.next_button).apply {
                isEnabled = hasThreePictures()
            }
            // At exactly three pictures the capture card is hidden, which stops further photos
            // through the UI. Below three, the remaining-count message is shown.
            if (!hasThreePictures()) requireView().findViewById<MaterialCardView>(R.id.take_picture_group).show()
            else requireView().findViewById<MaterialCardView>(R.id.take_picture_group).hide()
            if (!hasThreePictures()) showPicturesRemainingMessage()
        }
    }

    /**
     * Forwards the failure reasons only while the sheet is attached. Results that arrive after it
     * closes are dropped.
     */
    private fun dispatchImageList(result: Resource<List<String>>){
        if (dialogFragment?.isAdded == true) {
            dialogFragment?.onReasonsResult(result)
        }
    }

    private fun navigateToDashboard() { executeNavCommand(NavigationAction.NavigateTo(dashboardAction()))}

    /**
     * Called by the failure sheet. The chosen reason replaces the comment sent in verifyAddress,
     * and next is re-enabled.
     */
    override fun onReasonSubmitted(reason: String) {
        addressVerification.comment = reason
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = true
        }
    }

    /**
     * Starts the fetch whose result returns through reasonsLiveData to dispatchImageList.
     */
    override fun onLoadReasons() {
        viewModel.loadFailedReasons()
    }

    private fun contactUsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addressVerificationFragment_to_ContactUsFragment)

    private fun dashboardAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addressVerificationFragment_to_DashboardFragment)

    /**
     * Called by the picture adapter after a removal. With fewer than three photos left, next is
     * disabled and the capture card is shown again.
     */
    override fun onRemove() {
        requireView().findViewById<MaterialButton>(R.id.next_button).apply {
            isEnabled = false
        }
        requireView().findViewById<MaterialCardView>(R.id.take_picture_group).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view lookups in setUpViews need the view, so setup runs here, not in onCreateView.
        setUpViews()
    }

    /**
     * Called by the confirmation sheet. Only success true continues. It then fills the model,
     * stops the journey, records the trip, sends the verification, logs analytics and refreshes
     * the upload count.
     */
    override fun onResult(success: Boolean) {
        if (!success) return
        val pendingAddress = arguments?.getParcelable<AddressView>("pending_address_id")
        // Puts submit into its loading state. handleSubmitState restores the label when the result
        // arrives.
        requireView().findViewById<MaterialButton>(R.id.submit_button).setLoading(requireActivity() as MainActivity)
        addressVerification.also {
            // The neighbour inputs are copied even when the "yes" road answer has hidden them.
            it.neighborName = requireView().findViewById<TextInputEditText>(R.id.neighbor_name_input).text.toString()
            it.neighborPhoneNo = requireView().findViewById<TextInputEditText>(R.id.neighbor_phone_input).text.toString()
            it.neighborComment = requireView().findViewById<TextInputEditText>(R.id.neighbor_comment_input).text.toString()
        }

        // The proximity radius and the check flag come from remote config and are passed straight
        // to verifyAddress.
        val nearbyRadius = remoteConfig.getDouble("nearby_radius")
        val checkProximity = remoteConfig.getBoolean("is_check_proximity")

        addressVerification.also {
            // If no location has been cached yet, latitude and longitude are left as they were.
            locationCache.getLocation()?.let { loc ->
                it.latitude = loc.lat.toString()
                it.longitude = loc.lng.toString()
            }
        }

        journeyViewModel.stopJourney()
        // submitTrip runs only when an AddressView argument exists. Otherwise a toast appears, and
        // only when debug logging is enabled.
        if (pendingAddress != null) {
            trackingViewModel.submitTrip(pendingAddressId, getVerificationType(pendingAddress))
        } else if (DebugLog.isEnabled()) showShortToast("null AddressView")

        // The address's own coordinates are preferred. TextUtils.isEmpty returns true for null or
        // "", so a missing address or blank coordinate falls back to the cached device location,
        // which may also be null.
        viewModel.verifyAddress(
            addressVerification,
            addressLat = if (TextUtils.isEmpty(pendingAddress?.latitude)) locationCache.getLocation()?.lat else pendingAddress?.latitude?.toDouble(),
            addressLng = if (TextUtils.isEmpty(pendingAddress?.longitude)) locationCache.getLocation()?.lng else pendingAddress?.longitude?.toDouble(),
            radius = nearbyRadius,
            isCheckProximity = checkProximity
        )

        // Analytics and the local count run right after the request is made, without waiting for
        // its result.
        submitAddressReport()
        (activity as MainActivity).refreshUploadCount()
    }

    /**
     * Logs the completed verification with the current date and time in the default locale format,
     * and adds one to the stored address count.
     */
    private fun submitAddressReport() {
        val analyticsLogger = AnalyticsLogger(requireContext())
        val dateString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)

        val gson = Gson()
        // A new manager is created on each call and kept in the field.
        sharedPrefManager = SharedPrefManager(gson, requireContext())

        // toString on a null email yields the text "null".
        val agentEmail = sharedPrefManager?.agentEmail.toString()
        // Only isBusiness == false gives "Address". A business address or a missing argument gives
        // "Business Address".
        val addressType = if (arguments?.getParcelable<AddressView>("pending_address_id")?.isBusiness == false) "Address" else "Business Address"

        analyticsLogger.logAddressVerificationComplete(
            agentEmail, addressType, pendingAddressId.toString(),
            dateString
        )

        // Reads the stored count and writes it back plus one. For example, 4 becomes 5.
        sharedPrefManager?.setAddressCount(sharedPrefManager?.getAddressCount()?.plus(1)!!)

    }

    override fun onContactSupport() { executeNavCommand(NavigationAction.NavigateTo(contactUsAction())) }

    /**
     * Sends the enum constant's name, BUSINESS_ADDRESS or ADDRESS, as the trip's verification
     * type.
     */
    private fun getVerificationType(addressView: AddressView): String = if (addressView.isBusiness) VerificationType.BUSINESS_ADDRESS.name else VerificationType.ADDRESS.name

    companion object {
        /**
         * Shared by launchCamera and onActivityResult to recognise the camera result.
         */
        const val REQUEST_CODE = 100
    }

}
