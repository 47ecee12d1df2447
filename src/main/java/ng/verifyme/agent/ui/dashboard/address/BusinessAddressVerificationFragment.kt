/*
 * Walks an agent through a business-address check as a series of pages in a ViewFlipper,
 * collecting yes/no answers, a road type, an optional business name and two sets of three photos,
 * then submits them through BusinessAddressViewModel. The current page is read from
 * steps_view_flipper's displayedChild on every click, so the step predicates such as currentStep
 * and isPictureStepOne are checked before the flipper moves. Photos travel from the camera into
 * photoFile, then through onActivityResult into handleCapturedPhoto, which files each path into
 * picturePaths or picturePathsTwo by the page shown when the result arrives. Submitting opens a
 * confirmation sheet whose onResult copies the fragment's fields into addressVerification, sends
 * both picture lists merged into one request and bumps a stored count. The outcome returns through
 * verifyResultLiveData and moves result_view_flipper forward on success.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Calendar

import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.AddressVerification
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.deselect
import ng.verifyme.agent.extensions.deselectLabel
import ng.verifyme.agent.extensions.disable
import ng.verifyme.agent.extensions.enable
import ng.verifyme.agent.extensions.errorToast
import ng.verifyme.agent.extensions.hide
import ng.verifyme.agent.extensions.prefs
import ng.verifyme.agent.extensions.select
import ng.verifyme.agent.extensions.selectLabel
import ng.verifyme.agent.extensions.setLabel
import ng.verifyme.agent.extensions.show
import ng.verifyme.agent.extensions.showLoading
import ng.verifyme.agent.extensions.toast
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel
import ng.verifyme.agent.presentation.viewmodels.tracking.AgentTrackingViewModel

import app.dialog.NegativeActionBottomSheet
import app.resource.Resource
import app.resource.SingleUseValue

import agent.helpers.AnalyticsLogger
import agent.helpers.ImageCompressor

import debug.DebugLog

/**
 * Both picture adapters get this fragment as their RemoveListener and the confirmation sheet gets
 * it as its listener, so their callbacks arrive in onRemove and onResult.
 */
@AndroidEntryPoint
class BusinessAddressVerificationFragment: HiltBusinessAddressVerificationFragment(),
    FailedVerificationBottomSheet.FailedVerificationListener,
    AddressPictureAdapter.RemoveListener,
    NegativeActionBottomSheet.Listener {
    private var failedVerificationSheet: FailedVerificationBottomSheet? = null
    /**
     * Holds the file made for the capture in progress. Each capture start overwrites it, and
     * handleCapturedPhoto reads it, so only one capture can be pending at a time.
     */
    private var photoFile: File? = null

    /**
     * Each answer stays null until its card is chosen and is sent unchanged in onResult, so an
     * unanswered question goes out as null. Deselecting a card does not reset its answer to null.
     */
    private var thirdAnswer: Boolean? = null
    private var fourthAnswer: Boolean? = null
    private var fifthAnswer: Boolean? = null
    /**
     * Only showPicturesRemaining writes and reads this value.
     */
    private var picturesRemaining = 0
    /**
     * Stays 0 when no argument is passed, while addressVerification.addressId keeps Int.MIN_VALUE
     * in that case. This field is the one passed to submitTrip and to analytics.
     */
    private var addressId: Int = 0
    /**
     * Set only in saveVerificationAndIncrementCount, which builds a new manager on every call, so
     * the field is null before the first submission.
     */
    private var prefManager: SharedPrefManager? = null
    /**
     * A single instance lives as long as the fragment. Its picture lists are handed to the
     * adapters, and its comment keeps this default unless onReasonSubmitted replaces it.
     */
    private var addressVerification: AddressVerification = AddressVerification(
        addressId = Int.MIN_VALUE,
        comment = "Verification completed"
    )

    private val viewModel by viewModels<BusinessAddressViewModel>()
    /**
     * Filled from the AddressView argument in readPendingAddress, which must run before
     * setupBusinessTypeSpinner reads it.
     */
    private var businessType = ""
    /**
     * Stays empty until a road card is chosen, and is sent as businessArea in onResult.
     */
    private var roadType = ""
    private var businessCategory = ""
    private val agentTrackingViewModel by viewModels<AgentTrackingViewModel>()

    companion object {
        // Both capture methods use this one request code, so onActivityResult cannot tell which
        // button started the capture.
        private const val REQUEST_IMAGE_CAPTURE = 100
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_business_address_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setup helper calls requireView, so setup has to wait until the view exists here
        // rather than run in onCreateView.
        setupViews()
    }

    /**
     * Order matters: readPendingAddress sets businessType before setupBusinessTypeSpinner uses it.
     * Next and submit start disabled, and later answer clicks or picture counts enable them.
     */
    private fun setupViews() {
        setClickListeners()
        observeViewModels()
        readPendingAddress()
        setupPictureLists()
        disableNextButton()
        disableSubmitButton()
        setupFlipperAnimations()
        setupBusinessTypeSpinner()
    }

    /**
     * Writes the argument's business type into the input, then hides the business section only
     * when the type is exactly "formal" in lower case. "Formal", an empty string or any other
     * value leaves the section visible.
     */
    private fun setupBusinessTypeSpinner() {
        val list = listOf("Formal", "Informal")
        val arrayAdapter = ArrayAdapter(requireContext(), R.layout.list_item, list)
        val textView = requireView().findViewById<AutoCompleteTextView>(ResourceIds.business_type_input)
        textView.setText(businessType)

        if (businessType == "formal") hideBusinessSection()
        else showBusinessSection()
    }

    /**
     * One animation object serves as the in animation for both flippers, so forward and back moves
     * on either flipper look the same.
     */
    private fun setupFlipperAnimations() {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
        requireView().findViewById<ViewFlipper>(ResourceIds.steps_view_flipper).inAnimation = anim
        requireView().findViewById<ViewFlipper>(ResourceIds.result_view_flipper).inAnimation = anim
    }

    /**
     * Calls the disable extension and also sets isEnabled, so the button starts off until an
     * answer or a full picture list turns it back on.
     */
    private fun disableNextButton() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).disable()
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = false
    }

    /**
     * Emptying the text matters because onResult always reads business_name_input, so after a
     * "yes" the business name goes out as an empty string.
     */
    private fun clearBusinessName() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.business_name_label).visibility = View.GONE
        requireView().findViewById<AppCompatEditText>(ResourceIds.business_name_input).visibility = View.GONE
        requireView().findViewById<AppCompatEditText>(ResourceIds.business_name_input).setText("")
    }

    private fun disableSubmitButton() {
        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).disable()
        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).isEnabled = false
    }

    /**
     * Binding to viewLifecycleOwner ends the observers with the view and adds them again when the
     * view is recreated. The cast assumes the host activity is MainActivity and throws if it is
     * not.
     */
    private fun observeViewModels() {
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { sendReasonsToSheet(it) }
        viewModel.verifyResultLiveData.observe(viewLifecycleOwner) { handleVerifyResult(it) }

        (requireActivity() as MainActivity).setLocationListener(locationListener)
    }

    /**
     * As a property initializer this object is created with the fragment, so it already exists
     * when observeViewModels hands it over, even though it is declared further down. Only
     * onLocationChanged does any work: it keeps locationCache current for the coordinates read in
     * onResult.
     */
    private val locationListener = object: LocationListener {
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) { }
        override fun onProviderEnabled(provider: String) { }
        override fun onProviderDisabled(provider: String) { }
        override fun onLocationChanged(location: Location) {
            locationCache.updateLocation(location.latitude, location.longitude)
        }
    }

    /**
     * The first adapter shows picturePaths for the first picture page and the second shows
     * picturePathsTwo for the second. Later refreshes pass toList() snapshots through updateList.
     */
    private fun setupPictureLists() {
        requireView().findViewById<RecyclerView>(ResourceIds.pictures_recycler_view).adapter = AddressPictureAdapter(addressVerification.picturePaths, this)
        requireView().findViewById<RecyclerView>(ResourceIds.pictures_recycler_view).layoutManager = LinearLayoutManager(requireContext())

        requireView().findViewById<RecyclerView>(ResourceIds.pictures_two_recycler_view).adapter = AddressPictureAdapter(addressVerification.picturePathsTwo, this)
        requireView().findViewById<RecyclerView>(ResourceIds.pictures_two_recycler_view).layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * The argument under the key "pending_address_id" holds a whole AddressView, not just an id.
     * Without it nothing here changes and the defaults stay in place.
     */
    private fun readPendingAddress() {
        arguments?.getParcelable<AddressView>("pending_address_id")?.let {
            addressVerification.addressId = it.id
            addressId = it.id
            businessType = it.businessType
        }
    }

    /**
     * Counts against six using the first list only. For example, two paths in picturePaths give 6
     * - 2 = 4, and the plural resource is given 4 both as its quantity and as its format argument.
     */
    private fun showPicturesRemaining() {
        picturesRemaining = 6 - addressVerification.picturePaths.size
        toast(resources.getQuantityString(R.plurals.please_take_pictures, picturesRemaining, picturesRemaining), 0)
    }

    /**
     * True while displayedChild is 1 or 2, because currentStep adds one.
     */
    private fun isBusinessOrPictureStep() = currentStep() == 2 || currentStep() == 3
    private fun showBusinessName() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.business_name_label).visibility = View.VISIBLE
        requireView().findViewById<AppCompatEditText>(ResourceIds.business_name_input).visibility = View.VISIBLE
    }

    /**
     * Compresses the file in place before storing its path. The list and view updates run only
     * while the fragment is added, and the page shown at that moment picks the list that receives
     * the photo.
     */
    private fun handleCapturedPhoto() {
        ImageCompressor.compressImage(photoFile)

        if (isAdded) {
            if (isPictureStepOne()) {
                // A null photoFile adds an empty string, and that entry still counts toward the
                // three.
                addressVerification.picturePaths.add(photoFile?.absolutePath ?: "")
                (requireView().findViewById<RecyclerView>(ResourceIds.pictures_recycler_view).adapter as AddressPictureAdapter?)?.updateList(addressVerification.picturePaths.toList())

                // Next is enabled only at exactly three paths. At three the capture card hides;
                // below three it stays visible.
                requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = isPicturesFull(addressVerification.picturePaths)
                if (!isPicturesFull(addressVerification.picturePaths)) requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group).show()
                else requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group).hide()
            } else if (isPictureStepTwo()) {
                addressVerification.picturePathsTwo.add(photoFile?.absolutePath ?: "")
                (requireView().findViewById<RecyclerView>(ResourceIds.pictures_two_recycler_view).adapter as AddressPictureAdapter?)?.updateList(addressVerification.picturePathsTwo.toList())

                requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = isPicturesFull(addressVerification.picturePathsTwo)
                if (!isPicturesFull(addressVerification.picturePathsTwo)) requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group_two).show()
                else requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group_two).hide()
            }

            // This checks the second list but showPicturesRemaining counts the first. For example,
            // on the first picture page with two photos taken and the second list empty, the toast
            // shows 4.
            if (!isPicturesFull(addressVerification.picturePathsTwo)) showPicturesRemaining()
        }
    }

    /**
     * The submit label is reset before take(), so it is reset even when the value was already
     * consumed and take() yields nothing.
     */
    private fun handleVerifyResult(singleUse: SingleUseValue<Resource<Boolean>>) {
        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).setLabel(getString(R.string.submit_label))
        singleUse.take()?.let {
            // On success any failed-verification sheet is dismissed and the result flipper moves
            // one child forward.
            if (it.status == ResourceState.SUCCESS) {
                failedVerificationSheet?.dismiss()
                advanceStep()
            }
            // On error a red toast with a 10000 duration shows the server message, or the generic
            // string when the message is null.
            if (it.status == ResourceState.ERROR) {
                errorToast(
                    message = it.message ?: getString(R.string.an_error_occurred),
                    duration = 10000,
                    color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    /**
     * isFirstStep is checked before the move, so the back label hides when returning to child 0.
     */
    private fun showPreviousStep() {
        if (!isFirstStep()) requireView().findViewById<AppCompatTextView>(ResourceIds.back_label).show()
        else requireView().findViewById<AppCompatTextView>(ResourceIds.back_label).hide()

        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).hide() // hide submit button
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).show() // show next button

        // Going back always enables next, whatever the picture count on the page being returned
        // to.
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true

        goToPreviousStep()
        // The progress is read after the move. For example, going back from child 2 to child 1
        // sets it to 2.
        requireView().findViewById<AppCompatSeekBar>(ResourceIds.progress_seek_bar).progress = currentStep()
    }

    /**
     * Reasons that arrive while the sheet is not attached are dropped.
     */
    private fun sendReasonsToSheet(it: Resource<List<String>>) {
        if (failedVerificationSheet?.isAdded == true) {
            failedVerificationSheet?.onReasonsResult(it)
        }
    }

    /**
     * Clicking "no" when it is already chosen deselects it but clears only fifthNoSelected, so
     * fifthAnswer keeps false. Choosing "no" also clears the yes flag so that the next yes click
     * selects rather than deselects.
     */
    private fun toggleFifthNo() {
        if (!fifthNoSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.fifth_no_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.fifth_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_no_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_yes_label))

            fifthAnswer = false
            fifthNoSelected = true
            fifthYesSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.fifth_no_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.fifth_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_no_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_yes_label))
            fifthNoSelected = false
        }
    }

    /**
     * Mirrors toggleFifthNo: a second click deselects yes and clears only the flag, so fifthAnswer
     * stays true.
     */
    private fun toggleFifthYes() {
        if (!fifthYesSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.fifth_yes_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.fifth_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_yes_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_no_label))

            fifthAnswer = true
            fifthYesSelected = true
            fifthNoSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.fifth_yes_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.fifth_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_yes_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fifth_no_label))
            fifthYesSelected = false
        }
    }

    /**
     * No answer is stored for the first question. It only turns next on and shows the
     * business-name field, which onResult reads.
     */
    private fun selectFirstNo() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true

        requireView().findViewById<MaterialCardView>(ResourceIds.first_no_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.first_yes_group))
        requireView().findViewById<AppCompatTextView>(ResourceIds.first_no_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.first_yes_label))
        showBusinessName()
    }

    /**
     * Hides the name field and clears its text, so a yes answer sends an empty business name.
     */
    private fun selectFirstYes() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true

        requireView().findViewById<MaterialCardView>(ResourceIds.first_yes_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.first_no_group))
        requireView().findViewById<AppCompatTextView>(ResourceIds.first_yes_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.first_no_label))
        clearBusinessName()
    }

    /**
     * The same toggle scheme as the fifth question, applied to fourthAnswer and its two flags.
     */
    private fun toggleFourthNo() {
        if (!fourthNoSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.fourth_no_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.fourth_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_no_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_yes_label))

            fourthAnswer = false
            fourthNoSelected = true
            fourthYesSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.fourth_no_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.fourth_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_no_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_yes_label))
            fourthNoSelected = false
        }
    }

    /**
     * A second click on yes deselects it and clears the flag, but fourthAnswer stays true.
     */
    private fun toggleFourthYes() {
        if (!fourthYesSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.fourth_yes_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.fourth_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_yes_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_no_label))

            fourthAnswer = true
            fourthYesSelected = true
            fourthNoSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.fourth_yes_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.fourth_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_yes_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.fourth_no_label))
            fourthYesSelected = false
        }
    }

    /**
     * The conditions are checked against the child shown before the move. Leaving child 1, next
     * stays enabled only with exactly three pictures in the first list; leaving child 2, only with
     * three in the second.
     */
    private fun onNextClicked() {
        // Example: leaving child 1 with two paths in picturePaths disables next on arrival at
        // child 2. With three paths, next stays enabled.
        if (isBusinessOrPictureStep()) requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = isPicturesFull(if (isPictureStepOne()) addressVerification.picturePathsTwo else addressVerification.picturePaths)

        // Leaving child 3 hides the next button and shows the submit button, enabled.
        if (isSummaryStep()) {
            requireView().findViewById<MaterialButton>(ResourceIds.next_button).hide()
            requireView().findViewById<MaterialButton>(ResourceIds.submit_button).show()
            requireView().findViewById<MaterialButton>(ResourceIds.submit_button).isEnabled = true
        }

        // showCurrentStep sets displayedChild to currentStep(), which is displayedChild + 1, so
        // the flipper moves forward one page.
        showCurrentStep()
        requireView().findViewById<AppCompatTextView>(ResourceIds.back_label).show()
        // Read after the move, so going from child 2 to child 3 sets the progress to 4.
        requireView().findViewById<AppCompatSeekBar>(ResourceIds.progress_seek_bar).progress = currentStep()
    }

    /**
     * The tarred-road "no" card maps to a road type of "Commercial", which is later sent as
     * businessArea.
     */
    private fun selectCommercialRoad() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true

        requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_no_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_yes_group))
        requireView().findViewById<AppCompatTextView>(ResourceIds.has_tarred_road_no_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.has_tarred_road_yes_label))
        roadType = "Commercial"
    }

    /**
     * The tarred-road "yes" card maps to "Residential".
     */
    private fun selectResidentialRoad() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true

        requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_yes_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_no_group))
        requireView().findViewById<AppCompatTextView>(ResourceIds.has_tarred_road_yes_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.has_tarred_road_no_label))
        roadType = "Residential"
    }

    /**
     * The submit button opens this sheet instead of submitting directly, and the sheet's answer
     * arrives in onResult.
     */
    private fun showDescriptionDialog() = NegativeActionBottomSheet(
        getString(R.string.business_verify_address_description_text),
        this).show(childFragmentManager, NegativeActionBottomSheet.TAG)

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or when createImageFile throws.
     * FileProvider requires the authority to match a provider declared for the app; otherwise
     * getUriForFile throws.
     */
    private fun capturePictureOne() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                photoFile = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }

                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().applicationContext.packageName}.fileprovider",
                        it
                    )
                    // With EXTRA_OUTPUT set, the camera writes the image into the file, so the
                    // result is read later from photoFile rather than from the returned Intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * Identical to capturePictureOne. Which list gets the photo is decided only in
     * handleCapturedPhoto, from the page shown when the result returns.
     */
    private fun capturePictureTwo() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                photoFile = try {
                    createImageFile()
                } catch (ex: IOException) {
                    null
                }

                photoFile?.also {
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().applicationContext.packageName}.fileprovider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * The same toggle scheme as the fifth question, applied to thirdAnswer and its flags.
     */
    private fun toggleThirdNo() {
        if (!thirdNoSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.third_no_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.third_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.third_no_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.third_yes_label))

            thirdAnswer = false
            thirdNoSelected = true
            thirdYesSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.third_no_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.third_yes_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.third_no_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.third_yes_label))
            thirdNoSelected = false
        }
    }

    /**
     * A second click on yes deselects it, leaving thirdAnswer at true.
     */
    private fun toggleThirdYes() {
        if (!thirdYesSelected) {
            requireView().findViewById<MaterialCardView>(ResourceIds.third_yes_group).select(requireView().findViewById<MaterialCardView>(ResourceIds.third_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.third_yes_label).selectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.third_no_label))

            thirdAnswer = true
            thirdYesSelected = true
            thirdNoSelected = false
        } else {
            requireView().findViewById<MaterialCardView>(ResourceIds.third_yes_group).deselect(requireView().findViewById<MaterialCardView>(ResourceIds.third_no_group))
            requireView().findViewById<AppCompatTextView>(ResourceIds.third_yes_label).deselectLabel(requireView().findViewById<AppCompatTextView>(ResourceIds.third_no_label))
            thirdYesSelected = false
        }
    }

    /**
     * Wires each card and button to its handler. The tarred-road "yes" card leads to the
     * residential road type and the "no" card to the commercial one.
     */
    private fun setClickListeners() {
        requireView().findViewById<AppCompatImageView>(ResourceIds.back_button).setOnClickListener { executeNavCommand(NavigationAction.NavigateUp) }
        requireView().findViewById<MaterialCardView>(ResourceIds.first_yes_group).setOnClickListener { selectFirstYes() }
        requireView().findViewById<MaterialCardView>(ResourceIds.first_no_group).setOnClickListener { selectFirstNo() }
        requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_yes_group).setOnClickListener { selectResidentialRoad() }
        requireView().findViewById<MaterialCardView>(ResourceIds.has_tarred_road_no_group).setOnClickListener { selectCommercialRoad() }
        requireView().findViewById<MaterialCardView>(ResourceIds.third_yes_group).setOnClickListener { toggleThirdYes() }
        requireView().findViewById<MaterialCardView>(ResourceIds.third_no_group).setOnClickListener { toggleThirdNo() }
        requireView().findViewById<MaterialCardView>(ResourceIds.fourth_yes_group).setOnClickListener { toggleFourthYes() }
        requireView().findViewById<MaterialCardView>(ResourceIds.fourth_no_group).setOnClickListener { toggleFourthNo() }
        requireView().findViewById<MaterialCardView>(ResourceIds.fifth_yes_group).setOnClickListener { toggleFifthYes() }
        requireView().findViewById<MaterialCardView>(ResourceIds.fifth_no_group).setOnClickListener { toggleFifthNo() }
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).setOnClickListener { onNextClicked() }
        requireView().findViewById<AppCompatTextView>(ResourceIds.back_label).setOnClickListener { showPreviousStep() }
        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).setOnClickListener { showDescriptionDialog() }
        requireView().findViewById<MaterialButton>(ResourceIds.dashboard_button).setOnClickListener { navigateToDashboard() }
        requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group).setOnClickListener { capturePictureOne() }
        requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group_two).setOnClickListener { capturePictureTwo() }
    }

    /**
     * Each card keeps its own flag. Selecting "yes" clears the matching "no" flag, and the other way round.
     */
    private var fourthNoSelected = false
    private var fifthYesSelected = false
    private var fifthNoSelected = false
    private var thirdYesSelected = false
    private var thirdNoSelected = false
    private var fourthYesSelected = false

    /**
     * The reason replaces the default comment sent in the request, and next is enabled again.
     */
    override fun onReasonSubmitted(reason: String) {
        addressVerification.comment = reason
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = true
    }

    /**
     * Only a confirmed answer submits. A declined answer changes nothing and the submit button
     * keeps its label.
     */
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {
            val addressView = arguments?.getParcelable<AddressView>("pending_address_id")

            // The loading state stays until handleVerifyResult resets the submit label.
            requireView().findViewById<MaterialButton>(ResourceIds.submit_button).showLoading(requireActivity() as MainActivity)

            addressVerification.run {
                this.businessArea = this@BusinessAddressVerificationFragment.roadType
                this.ownerVisitsFrequently = this@BusinessAddressVerificationFragment.fifthAnswer
                this.isBusinessKnown = this@BusinessAddressVerificationFragment.thirdAnswer
                this.isBusinessOwnerKnown = this@BusinessAddressVerificationFragment.fourthAnswer
                this.businessNameFound = requireView().findViewById<AppCompatEditText>(ResourceIds.business_name_input).text.toString()
            }

            // The radius and the proximity flag are read from prefs on every submission and passed
            // to verifyAddress unchanged.
            val radius = prefs().getDouble("nearby_radius")
            val checkProximity = prefs().getBoolean("is_check_proximity")

            // When no location is cached, a null lat or lng becomes the text "null" through
            // Kotlin's toString on a nullable value.
            addressVerification.latitude = locationCache.getLocation()?.lat.toString()
            addressVerification.longitude = locationCache.getLocation()?.lng.toString()

            // The journey is stopped on every confirmed submission, whether or not an AddressView
            // argument exists.
            journeyViewModel.stopJourney()

            // The trip is only submitted when an AddressView argument exists, and it uses the
            // addressId field.
            if (addressView != null) {
                trackingViewModel.submitTrip(addressId, VerificationType.BUSINESS_ADDRESS.name)

            } else if (DebugLog.isDebug()) showShortToast("null AddressView")
            // The stored strings are parsed back to Double for the request. An empty string falls
            // back to the cached coordinate. The radius and proximity flag come from prefs
            // unchanged.
            // The request's copy carries both picture lists in picturePaths; the lists the adapters
            // are bound to stay as they are, so a second confirmation sends each picture once.
            viewModel.verifyAddress(
                addressVerification.copy(picturePaths = (addressVerification.picturePaths + addressVerification.picturePathsTwo).toMutableList()),
                if (TextUtils.isEmpty(addressView?.latitude)) locationCache.getLocation()?.lat
                else addressView!!.latitude.toDouble(),
                if (TextUtils.isEmpty(addressView?.longitude)) locationCache.getLocation()?.lng
                else addressView!!.longitude.toDouble(),
                radius,
                checkProximity)

            // Runs here rather than in handleVerifyResult, so the count goes up on each
            // confirmation whatever outcome is reported later.
            saveVerificationAndIncrementCount()

            (activity as MainActivity).refreshUploadCount()
        }
    }

    /**
     * After any removal, next and submit are disabled. The capture card for the current picture
     * step is shown.
     */
    override fun onRemove() {
        requireView().findViewById<MaterialButton>(ResourceIds.next_button).isEnabled = false
        if (isPictureStepOne()) {
            requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group).show()
        } else if (isPictureStepTwo()) {
            requireView().findViewById<MaterialCardView>(ResourceIds.take_picture_group_two).show()
        }

        requireView().findViewById<MaterialButton>(ResourceIds.submit_button).isEnabled = false
    }

    /**
     * Builds the directions and hands them to executeNavCommand as a NavigateTo action.
     */
    private fun navigateToDashboard() = dashboardDirections().let {
        executeNavCommand(NavigationAction.NavigateTo(it))
    }

    /**
     * Asks for the failure reasons, which arrive through viewModel.reasons.
     */
    override fun onLoadReasons() {
        viewModel.loadFailedReasons()
    }

    /**
     * Leaves for the contact-us screen through its action id.
     */
    override fun onContactSupport() {
        contactUsDirections().let {
            executeNavCommand(NavigationAction.NavigateTo(it))
        }
    }

    /**
     * True when displayedChild is 1, meaning a move back would land on child 0.
     */
    private fun isFirstStep(): Boolean = previousStep() == 0
    /**
     * Sets displayedChild to displayedChild - 1. ViewAnimator wraps an index below zero to the
     * last child.
     */
    private fun goToPreviousStep() {
        requireView().findViewById<ViewFlipper>(ResourceIds.steps_view_flipper).displayedChild = previousStep()
    }

    /**
     * Sets displayedChild to displayedChild + 1. ViewAnimator wraps an index past the end back to
     * child 0.
     */
    private fun showCurrentStep() {
        requireView().findViewById<ViewFlipper>(ResourceIds.steps_view_flipper).displayedChild = currentStep()

    }

    /**
     * Both helpers are offsets from the shown child rather than step numbers. With child 2 shown,
     * currentStep is 3 and previousStep is 1.
     */
    private fun currentStep() = requireView().findViewById<ViewFlipper>(ResourceIds.steps_view_flipper).displayedChild + 1
    private fun previousStep() = requireView().findViewById<ViewFlipper>(ResourceIds.steps_view_flipper).displayedChild - 1

    private fun contactUsDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_businessAddressVerificationFragment_to_contact_us_fragment)
    private fun dashboardDirections(): NavDirections = ActionOnlyNavDirections(R.id.action_businessAddressVerificationFragment_to_dashboard_fragment)

    /**
     * Moves result_view_flipper forward one child, wrapping back to the first child past the last
     * one.
     */
    private fun advanceStep() {
        requireView().findViewById<ViewFlipper>(ResourceIds.result_view_flipper).apply { displayedChild += 1 }
    }
    /**
     * True while displayedChild is 3.
     */
    private fun isSummaryStep() = currentStep() == 4

    /**
     * Cancelled or failed captures are ignored, and any file made for them stays unused.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK)
            handleCapturedPhoto()
    }

    /**
     * Needs exactly three paths, so four or more also count as not full.
     */
    private fun isPicturesFull(picturePath: MutableList<String>) = picturePath.size == 3
    /**
     * True while displayedChild is 2.
     */
    private fun isPictureStepOne() = currentStep() == 3
    /**
     * True while displayedChild is 3, the same child that isSummaryStep matches.
     */
    private fun isPictureStepTwo() = previousStep() == 2

    private fun showBusinessSection() {
        requireView().findViewById<ConstraintLayout>(ResourceIds.business_section).visibility = View.VISIBLE
    }

    private fun hideBusinessSection() {
        requireView().findViewById<ConstraintLayout>(ResourceIds.business_section).visibility = View.GONE
    }

    /**
     * Logs the completion with the agent email, the type label, addressId and a timestamp, then
     * raises the stored address count by one.
     */
    private fun saveVerificationAndIncrementCount() {
        val analytics = AnalyticsLogger(requireContext())

        // Formats the current time with the default locale's date-time style.
        val time = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)

        prefManager = SharedPrefManager(Gson(), requireContext())

        analytics.logAddressVerificationComplete(
            prefManager!!.agentEmail.toString(),
            "Business Address",
            addressId.toString(),
            time
        )

        // Example: a stored count of 4 is written back as 5.
        val verificationCount = prefManager!!.getAddressCount() + 1
        prefManager!!.setAddressCount(verificationCount)
    }
}
