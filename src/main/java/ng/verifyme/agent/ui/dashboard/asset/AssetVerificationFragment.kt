/*
 * Runs a multi-page property verification form inside content_flipper, then shows the outcome in
 * result_flipper. Yes/no answers are stored as ChoiceState tags on the field containers,
 * checkboxes are copied into boolean fields, and two camera pages fill the two picture lists of
 * one shared PropertyVerification. After every answer, text edit or page move,
 * updateNextButtonState recomputes whether next is enabled, keyed on the page being shown.
 * Submission runs from submitVerification to a confirmation sheet, then to onResult, which fills
 * the model and calls verifyProperty; verifyResultLiveData then moves result_flipper on. Answering
 * no on the first page instead opens a failure sheet, whose reason is sent as a failed
 * verification.
 */
package ng.verifyme.agent.ui.dashboard.asset

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import debug.DebugLog
import app.dialog.NegativeActionBottomSheet
import agent.helpers.AnalyticsLogger
import agent.helpers.ImageCompressor
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Calendar
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.PropertyVerification
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.*
import ng.verifyme.agent.presentation.models.property.PropertyView
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.property.PendingPropertyViewModel
import ng.verifyme.agent.ui.dashboard.address.AddressPictureAdapter
import ng.verifyme.agent.ui.dashboard.address.FailedVerificationBottomSheet
import app.resource.Resource
import app.resource.SingleUseValue

/**
 * Besides the form, the class answers callbacks from the failure sheet (onLoadReasons,
 * onReasonSubmitted, onContactSupport), the picture adapters (onRemove) and the confirmation sheet
 * (onResult). These callbacks change the same model and buttons as the form's own handlers.
 */
class AssetVerificationFragment : HiltAssetVerificationFragment(),
    FailedVerificationBottomSheet.FailedVerificationListener, AddressPictureAdapter.RemoveListener,
    NegativeActionBottomSheet.Listener {

    // The layout's views, looked up by id.
    private val action_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.action_button)
    /**
     * Each of these properties is a getter that runs findViewById on every read, so nothing is
     * cached. Through requireView(), a read throws IllegalStateException before onCreateView has
     * returned a view or after that view is gone.
     */
    private val available_space_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.available_space_checkbox)
    private val available_space_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.available_space_no_group)
    private val available_space_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.available_space_no_label)
    private val available_space_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.available_space_yes_group)
    private val available_space_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.available_space_yes_label)
    private val back_btn: android.widget.ImageView get() = requireView().findViewById(R.id.back_btn)
    private val back_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.back_label)
    private val bathroom_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.bathroom_edit_text)
    private val bathroom_windows_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.bathroom_windows_edit_text)
    private val bedroom_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.bedroom_edit_text)
    private val bedroom_room_window_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.bedroom_room_window_group)
    private val bedroom_room_window_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.bedroom_room_window_no_group)
    private val bedroom_room_window_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.bedroom_room_window_no_label)
    private val bedroom_room_window_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.bedroom_room_window_yes_label)
    private val bedroom_windows_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.bedroom_windows_edit_text)
    private val burglary_proof_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.burglary_proof_group)
    private val burglary_proof_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.burglary_proof_no_group)
    private val burglary_proof_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.burglary_proof_no_label)
    private val burglary_proof_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.burglary_proof_yes_label)
    private val cable_tv_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.cable_tv_checkbox)
    private val cable_tv_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.cable_tv_group)
    private val cable_tv_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.cable_tv_no_group)
    private val cable_tv_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.cable_tv_no_label)
    private val cable_tv_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.cable_tv_yes_label)
    /**
     * The zero-based displayedChild of this flipper is the page key for updateNextButtonState.
     * getCurrentStep and getPreviousStep, and with them every step predicate, derive from it as
     * well.
     */
    private val content_flipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.content_flipper)
    private val cooking_stove_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.cooking_stove_checkbox)
    private val cutlery_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.cutlery_checkbox)
    private val dryer_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.dryer_checkbox)
    private val electric_kettle_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.electric_kettle_checkbox)
    private val electrical_wires_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.electrical_wires_group)
    private val electrical_wires_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.electrical_wires_no_group)
    private val electrical_wires_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.electrical_wires_no_label)
    private val electrical_wires_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.electrical_wires_yes_label)
    private val emergency_exit_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.emergency_exit_checkbox)
    private val emergency_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.emergency_no_group)
    private val emergency_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.emergency_no_label)
    private val emergency_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.emergency_yes_group)
    private val emergency_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.emergency_yes_label)
    private val events_parties_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.events_parties_checkbox)
    private val extra_info_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.extra_info_edit_text)
    /**
     * The field_yn_* containers are never shown or hidden here. They serve as holders whose tag
     * carries the ChoiceState of one question, and getChoiceState reads that tag back.
     */
    private val field_yn_2_windows_per_bedroom: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_2_windows_per_bedroom)
    private val field_yn_2_windows_sitting_room: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_2_windows_sitting_room)
    private val field_yn_able_to_verify_asset: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_able_to_verify_asset)
    private val field_yn_available_parking_space: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_available_parking_space)
    private val field_yn_burglary_proof: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_burglary_proof)
    private val field_yn_cable_tv: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_cable_tv)
    private val field_yn_cloth_storage_furniture: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_cloth_storage_furniture)
    private val field_yn_electrical_wires_exposed: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_electrical_wires_exposed)
    private val field_yn_emergency_exits: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_emergency_exits)
    private val field_yn_events_parties_allowed: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_events_parties_allowed)
    private val field_yn_has_tarred_road: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_has_tarred_road)
    private val field_yn_is_water_flowing: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_is_water_flowing)
    private val field_yn_kitchen: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_kitchen)
    private val field_yn_marks_scratches_stains: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_marks_scratches_stains)
    private val field_yn_security_personnel: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_security_personnel)
    private val field_yn_smoking_allowed: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_smoking_allowed)
    private val field_yn_standby_generator: android.widget.LinearLayout get() = requireView().findViewById(R.id.field_yn_standby_generator)
    private val first_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.first_no_group)
    private val first_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.first_no_label)
    private val first_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.first_yes_group)
    private val first_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.first_yes_label)
    private val has_tarred_road_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.has_tarred_road_no_group)
    private val has_tarred_road_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.has_tarred_road_no_label)
    private val has_tarred_road_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.has_tarred_road_yes_group)
    private val has_tarred_road_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.has_tarred_road_yes_label)
    private val kitchen_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.kitchen_checkbox)
    private val kitchen_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.kitchen_group)
    private val kitchen_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.kitchen_no_group)
    private val kitchen_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.kitchen_no_label)
    private val kitchen_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.kitchen_yes_label)
    private val living_room_edit_text: android.widget.EditText get() = requireView().findViewById(R.id.living_room_edit_text)
    private val microwave_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.microwave_checkbox)
    private val minimum_windows_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.minimum_windows_checkbox)
    private val next_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.next_button)
    private val parties_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.parties_checkbox)
    private val parties_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.parties_group)
    private val parties_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.parties_no_group)
    private val parties_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.parties_no_label)
    private val parties_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.parties_yes_label)
    private val plates_and_cups_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.plates_and_cups_checkbox)
    /**
     * Moves forward one child through advanceStep, and only when verifyResultLiveData reports
     * SUCCESS.
     */
    private val result_flipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.result_flipper)
    private val scratches_marks_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.scratches_marks_group)
    private val scratches_marks_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.scratches_marks_no_group)
    private val scratches_marks_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.scratches_marks_no_label)
    private val scratches_marks_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.scratches_marks_yes_label)
    private val security_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.security_checkbox)
    private val security_personnel_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.security_personnel_group)
    private val security_personnel_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.security_personnel_no_group)
    private val security_personnel_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.security_personnel_no_label)
    private val security_personnel_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.security_personnel_yes_label)
    /**
     * Its progress is set to getCurrentStep after each page move, so it follows the one-based step
     * number and not the child index.
     */
    private val seekBar: android.widget.SeekBar get() = requireView().findViewById(R.id.seekBar)
    private val sitting_room_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.sitting_room_checkbox)
    private val sitting_room_window_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.sitting_room_window_group)
    private val sitting_room_window_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.sitting_room_window_no_group)
    private val sitting_room_window_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.sitting_room_window_no_label)
    private val sitting_room_window_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.sitting_room_window_yes_label)
    private val smoking_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.smoking_checkbox)
    private val smoking_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.smoking_group)
    private val smoking_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.smoking_no_group)
    private val smoking_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.smoking_no_label)
    private val smoking_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.smoking_yes_label)
    private val standby_generator_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.standby_generator_checkbox)
    private val standby_generator_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.standby_generator_group)
    private val standby_generator_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.standby_generator_no_group)
    private val standby_generator_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.standby_generator_no_label)
    private val standby_generator_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.standby_generator_yes_label)
    private val step_title: android.widget.TextView get() = requireView().findViewById(R.id.step_title)
    private val submit_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.submit_button)
    /**
     * Shows picturePathsTwo, the second photo page's list, which submit needs six entries in.
     */
    private val success_picture_api_recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.success_picture_api_recycler)
    /**
     * Shows picturePaths, the first photo page's list, which next needs exactly three entries in.
     */
    private val success_picture_recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.success_picture_recycler)
    /**
     * Capture control for the first photo page. handlePhotoResult hides it once three photos
     * exist, and onRemove shows it again.
     */
    private val take_picture_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.take_picture_group)
    private val take_picture_group_two: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.take_picture_group_two)
    private val utilities_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.utilities_checkbox)
    private val wardrobe_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.wardrobe_checkbox)
    private val wardrobe_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.wardrobe_group)
    private val wardrobe_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.wardrobe_no_group)
    private val wardrobe_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.wardrobe_no_label)
    private val wardrobe_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.wardrobe_yes_label)
    private val water_flowing_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.water_flowing_checkbox)
    private val water_flowing_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.water_flowing_no_group)
    private val water_flowing_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.water_flowing_no_label)
    private val water_flowing_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.water_flowing_yes_group)
    private val water_flowing_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.water_flowing_yes_label)

    /**
     * Written only by showPicturesRemaining, where it holds the count passed to the plural string.
     */
    private var pictureCount = 0
    /**
     * The file the camera writes into. launchCamera sets it and handlePhotoResult reads it when
     * the result comes back; it is null when createImageFile threw IOException.
     */
    private var photoFile: File? = null
    /**
     * Replaced with a new manager on each call to saveVerificationLocally. Nothing else reads it.
     */
    private var sharedPrefManager: SharedPrefManager? = null
    /**
     * The failure sheet opened by selectFirstNo. It is kept so that loaded reasons can be
     * forwarded to it and so that it can be dismissed after a successful verify.
     */
    private var bottomSheet: FailedVerificationBottomSheet? = null
    /**
     * The single model the whole form writes into. Its id stays Int.MIN_VALUE unless
     * loadPendingProperty finds the argument, and its picture lists also back the two recycler
     * adapters.
     */
    private var propertyVerification = PropertyVerification(Int.MIN_VALUE)
    /**
     * Scoped to this fragment through the viewModels delegate, so its LiveData lives as long as
     * the fragment, while the observers are tied to the view lifecycle.
     */
    private val viewModel: PendingPropertyViewModel by viewModels()
    /**
     * Text snapshots that stay empty until readTextFields copies the edit texts at submit time.
     * onResult reads these snapshots and not the live views.
     */
    private var bathroomCount: String = ""
    private var bedroomCount: String = ""
    private var livingRoomCount: String = ""
    private var bedroomWindowsText: String = ""
    private var bathroomWindowsText: String = ""
    private var extraNotes: String = ""
    /**
     * Mirrors of the checkboxes, written by the listeners in setupClickListeners and read only in
     * onResult when the model is filled.
     */
    private var microwaveChecked = false
    private var electricKettleChecked = false
    private var cookingStoveChecked = false
    private var platesAndCupsChecked = false
    private var cutleryChecked = false
    private var dryerChecked = false
    private var standbyGeneratorChecked = false
    private var wardrobeChecked = false
    private var sittingRoomChecked = false
    private var eventsPartiesChecked = false
    private var availableSpaceChecked = false
    private var kitchenChecked = false
    private var waterFlowingChecked = false
    private var cableTvChecked = false
    private var emergencyChecked = false
    private var scratchesChecked = false
    private var tarredRoadChecked = false
    private var securityChecked = false
    private var smokingChecked = false
    private var partiesChecked = false
    /**
     * Filled in onResult from locationCache. When getLocation() yields null, the safe call gives
     * null and toString() turns it into the four-letter text "null".
     */
    private var latitude: String = ""
    private var longitude: String = ""

    companion object {
        /**
         * Matched in onActivityResult to tell the camera result apart from any other activity
         * result.
         */
        private const val PHOTO_REQUEST_CODE = 105
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_assets_verifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every view property depends on requireView(), so all setup has to wait until this point,
        // when the view exists.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * setupClickListeners has to run before anything reads a choice tag, because it installs the
     * initial ChoiceState tags for the emergency-exit and burglary-proof fields. The other fields
     * keep null tags, which getChoiceState also reads as unanswered.
     */
    private fun setupViews() {
        // Registers listeners, seeds two choice tags and computes next's state once for page 0.
        setupClickListeners()
        observeViewModel()
        loadPendingProperty()
        setupRecyclerViews()
        // These two calls run after setupClickListeners, so they override the enabled state it
        // computed and leave both buttons hidden and disabled.
        disableNextButton()
        disableSubmitButton()
        setupFlipperAnimations()
    }

    /**
     * Hands the button to hideButton and then disables it. setupViews calls it once at start.
     */
    private fun disableNextButton() {
        next_button.apply {
            hideButton(this)
            isEnabled = false
        }
    }

    /**
     * Same treatment as next: hidden and disabled until a photo page or a back move turns submit
     * on again.
     */
    private fun disableSubmitButton() {
        submit_button.apply {
            hideButton(this)
            isEnabled = false
        }
    }

    /**
     * Only the incoming animation is set. The same Animation instance is shared by both flippers,
     * and no out-animation is configured.
     */
    private fun setupFlipperAnimations() {
        // Loaded against requireContext(), so this must run while the fragment is attached.
        val inAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
        content_flipper.inAnimation = inAnimation
        result_flipper.inAnimation = inAnimation
    }

    private fun setupClickListeners() {
        // Back navigation is handed to executeNavCommand. Going back a page inside the form is
        // done through back_label.
        back_btn.setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }

        submit_button.setOnClickListener { submitVerification() }

        // updateNavigation checks the page being left and then moves forward one page. The enabled
        // state is recomputed afterwards for the new page.
        next_button.setOnClickListener { view ->
            updateNavigation()
            // Posted, so the recomputation runs after this click handler returns and reads the
            // displayedChild that updateNavigation just set.
            view.post { updateNextButtonState() }
        }

        // Starts disabled, so the line below decides the state from page 0's answer, which is
        // unanswered at this point.
        next_button.isEnabled = false

        // At this point page 0 has no tag, getChoiceState returns 0, and next stays disabled.
        updateNextButtonState()

        // Each yes/no pair below follows one pattern: the yes card calls select…Yes, which stores
        // ChoiceState(1), and the no card calls select…No, which stores ChoiceState(2). Either way
        // next's state is then recomputed.
        first_yes_group.setOnClickListener {
            selectFirstYes()
        }

        // Answering no on the first page opens the failure flow instead of moving on.
        first_no_group.setOnClickListener {
            selectFirstNo()
        }

        // The yes handlers of the tarred-road and other questions also copy the answer into the
        // matching Boolean of propertyVerification. For example, yes here sets hasTarredRoad to
        // true.
        has_tarred_road_yes_group.setOnClickListener { selectTarredRoadYes() }
        has_tarred_road_no_group.setOnClickListener { selectTarredRoadNo() }
        available_space_yes_group.setOnClickListener { selectAvailableSpaceYes() }
        available_space_no_group.setOnClickListener { selectAvailableSpaceNo() }
        emergency_yes_group.setOnClickListener { selectEmergencyYes() }
        emergency_no_group.setOnClickListener { selectEmergencyNo() }
        // An explicit ChoiceState() has state 0, so this marks the question unanswered in the same
        // way as a null tag.
        field_yn_emergency_exits.tag = ChoiceState()

        // The burglary-proof yes card is burglary_proof_group, with no "_yes" in its name, and the
        // same holds for several pairs below.
        burglary_proof_group.setOnClickListener { selectBurglaryProofYes() }
        burglary_proof_no_group.setOnClickListener { selectBurglaryProofNo() }
        // Seeded unanswered like the emergency field. Page 3 multiplies this state with three
        // others.
        field_yn_burglary_proof.tag = ChoiceState()

        electrical_wires_group.setOnClickListener { selectElectricalWiresYes() }
        electrical_wires_no_group.setOnClickListener { selectElectricalWiresNo() }

        security_personnel_group.setOnClickListener { selectSecurityYes() }
        security_personnel_no_group.setOnClickListener { selectSecurityNo() }

        water_flowing_yes_group.setOnClickListener { selectWaterFlowingYes() }
        water_flowing_no_group.setOnClickListener { selectWaterFlowingNo() }

        cable_tv_group.setOnClickListener { selectCableTvYes() }
        cable_tv_no_group.setOnClickListener { selectCableTvNo() }

        standby_generator_group.setOnClickListener { selectStandbyGeneratorYes() }
        standby_generator_no_group.setOnClickListener { selectStandbyGeneratorNo() }

        kitchen_group.setOnClickListener { selectKitchenYes() }
        kitchen_no_group.setOnClickListener { selectKitchenNo() }

        wardrobe_group.setOnClickListener { selectWardrobeYes() }
        wardrobe_no_group.setOnClickListener { selectWardrobeNo() }

        smoking_group.setOnClickListener { selectSmokingYes() }
        smoking_no_group.setOnClickListener { selectSmokingNo() }

        parties_group.setOnClickListener { selectPartiesYes() }
        parties_no_group.setOnClickListener { selectPartiesNo() }

        scratches_marks_group.setOnClickListener { selectScratchesYes() }
        scratches_marks_no_group.setOnClickListener { selectScratchesNo() }

        sitting_room_window_group.setOnClickListener { selectSittingRoomWindowsYes() }
        sitting_room_window_no_group.setOnClickListener { selectSittingRoomWindowsNo() }

        bedroom_room_window_group.setOnClickListener { selectBedroomWindowsYes() }
        bedroom_room_window_no_group.setOnClickListener { selectBedroomWindowsNo() }

        // Tapping back_label steps one page back through updateBackButton.
        back_label.setOnClickListener { updateBackButton() }

        // Each checkbox listener only stores isChecked into its flag. The flags reach the model
        // only when onResult runs.
        microwave_checkbox.setOnCheckedChangeListener { _, isChecked ->
            microwaveChecked = isChecked
        }

        electric_kettle_checkbox.setOnCheckedChangeListener { _, isChecked ->
            electricKettleChecked = isChecked
        }

        cooking_stove_checkbox.setOnCheckedChangeListener { _, isChecked ->
            cookingStoveChecked = isChecked
        }

        plates_and_cups_checkbox.setOnCheckedChangeListener { _, isChecked ->
            platesAndCupsChecked = isChecked
        }

        cutlery_checkbox.setOnCheckedChangeListener { _, isChecked ->
            cutleryChecked = isChecked
        }

        dryer_checkbox.setOnCheckedChangeListener { _, isChecked ->
            dryerChecked = isChecked
        }

        standby_generator_checkbox.setOnCheckedChangeListener { _, isChecked ->
            standbyGeneratorChecked = isChecked
        }

        wardrobe_checkbox.setOnCheckedChangeListener { _, isChecked ->
            wardrobeChecked = isChecked
        }

        sitting_room_checkbox.setOnCheckedChangeListener { _, isChecked ->
            sittingRoomChecked = isChecked
        }

        events_parties_checkbox.setOnCheckedChangeListener { _, isChecked ->
            eventsPartiesChecked = isChecked
        }

        available_space_checkbox.setOnCheckedChangeListener { _, isChecked ->
            availableSpaceChecked = isChecked
        }

        kitchen_checkbox.setOnCheckedChangeListener { _, isChecked ->
            kitchenChecked = isChecked
        }

        water_flowing_checkbox.setOnCheckedChangeListener { _, isChecked ->
            waterFlowingChecked = isChecked
        }

        cable_tv_checkbox.setOnCheckedChangeListener { _, isChecked ->
            cableTvChecked = isChecked
        }

        emergency_exit_checkbox.setOnCheckedChangeListener { _, isChecked ->
            emergencyChecked = isChecked
        }

        security_checkbox.setOnCheckedChangeListener { _, isChecked ->
            scratchesChecked = isChecked
        }

        smoking_checkbox.setOnCheckedChangeListener { _, isChecked ->
            tarredRoadChecked = isChecked
        }

        parties_checkbox.setOnCheckedChangeListener { _, isChecked ->
            securityChecked = isChecked
        }

        minimum_windows_checkbox.setOnCheckedChangeListener { _, isChecked ->
            smokingChecked = isChecked
        }

        utilities_checkbox.setOnCheckedChangeListener { _, isChecked ->
            partiesChecked = isChecked
        }

        // After the outcome page, this button returns to the dashboard.
        action_button.setOnClickListener {
            navigateBackToDashboard()
        }

        // Both capture controls open the same camera flow. Which list a photo joins depends on the
        // page shown when the result arrives, not on which control was tapped.
        take_picture_group_two.setOnClickListener { launchCamera() }
        take_picture_group.setOnClickListener { launchCamera() }

        // Any edit in these three fields recomputes next. Page 2 additionally checks
        // bathroom_edit_text's length when parking space is answered yes.
        bathroom_edit_text.addTextChangedListener(textWatcher)
        bedroom_windows_edit_text.addTextChangedListener(textWatcher)
        bathroom_windows_edit_text.addTextChangedListener(textWatcher)
    }


    /**
     * Each adapter receives one of the model's own lists. handlePhotoResult appends to those same
     * lists and then only reports the inserted position to the adapter.
     */
    private fun setupRecyclerViews() {
        // First photo page, backed by picturePaths. This fragment is passed as the RemoveListener,
        // so removals reach onRemove.
        success_picture_recycler.adapter =
            AddressPictureAdapter(propertyVerification.picturePaths, this)
        success_picture_recycler.layoutManager =
            LinearLayoutManager(requireContext())

        // Second photo page, backed by picturePathsTwo, with the same removal callback.
        success_picture_api_recycler.adapter =
            AddressPictureAdapter(propertyVerification.picturePathsTwo, this)
        success_picture_api_recycler.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Copies only the id from the navigation argument. The other property details are read again
     * from the same argument in onResult.
     */
    private fun loadPendingProperty() {
        // The PropertyView argument is stored under the key "pending_property_id", and the same
        // key is read in onResult.
        val propertyView = arguments?.getParcelable<PropertyView>("pending_property_id")
        if (propertyView != null) {
            // Without the argument, the id keeps the Int.MIN_VALUE it was built with.
            propertyVerification.id = propertyView.id
        }
    }

    /**
     * One-based step number. Child 1, the first photo page, gives 2, which is what isPhotoStep
     * checks.
     */
    private fun getCurrentStep(): Int {
        return content_flipper.displayedChild + 1
    }

    /**
     * Index of the child before the shown one. Child 3 gives 2, and on child 0 the result is -1.
     */
    private fun getPreviousStep(): Int {
        return content_flipper.displayedChild - 1
    }

    /**
     * Yes stores state 1, the only value for which page 0 enables next.
     */
    private fun selectFirstYes() {
        // Overwriting the tag replaces any earlier answer, so a no followed by a yes leaves the
        // field as a yes.
        field_yn_able_to_verify_asset.tag = ChoiceState(1)
        selectCard(
            first_yes_group,
            first_no_group
        )
        selectLabel(
            first_yes_label,
            first_no_label,
        )
        // Recomputed right away, so next turns on as soon as yes is picked.
        updateNextButtonState()
    }

    /**
     * No stores state 2, which keeps page 0's next disabled, and opens the failure sheet so the
     * agent can give a reason.
     */
    private fun selectFirstNo() {
        // Stored before the sheet opens, so the state is already 2 when updateNextButtonState runs
        // below.
        field_yn_able_to_verify_asset.tag = ChoiceState(2)
        selectCard(
            first_no_group,
            first_yes_group
        )
        selectLabel(
            first_no_label,
            first_yes_label,
        )

        // Each tap builds a new sheet and keeps only the newest in bottomSheet. The sheet is
        // hosted by childFragmentManager, so it belongs to this fragment.
        bottomSheet = FailedVerificationBottomSheet(this).apply {
            show(
                this@AssetVerificationFragment.childFragmentManager, FailedVerificationBottomSheet.getTag()
            )
        }

        updateNextButtonState()
    }

    /**
     * Parking space writes nothing into the model. Its answer only takes part in page 2's check,
     * where yes also requires a bathroom count.
     */
    private fun selectAvailableSpaceYes() {
        field_yn_available_parking_space.tag = ChoiceState(1)
        selectCard(
            available_space_yes_group,
            available_space_no_group
        )
        selectLabel(
            available_space_yes_label,
            available_space_no_label,
        )
        updateNextButtonState()
    }

    /**
     * A no here removes the bathroom-text requirement from page 2's check.
     */
    private fun selectAvailableSpaceNo() {
        field_yn_available_parking_space.tag = ChoiceState(2)
        selectCard(
            available_space_no_group,
            available_space_yes_group
        )
        selectLabel(
            available_space_no_label,
            available_space_yes_label,
        )
        updateNextButtonState()
    }

    /**
     * Yes sets hasTarredRoad to true. Page 2 needs this question and parking space both answered.
     */
    private fun selectTarredRoadYes() {
        field_yn_has_tarred_road.tag = ChoiceState(1)
        selectCard(
            has_tarred_road_yes_group, has_tarred_road_no_group
        )
        selectLabel(
            has_tarred_road_yes_label, has_tarred_road_no_label,
        )
        // The model field is written at once. Answering again overwrites it, so the last tap wins.
        propertyVerification.hasTarredRoad = true
        updateNextButtonState()
    }

    /**
     * Stores state 2 and sets hasTarredRoad to false.
     */
    private fun selectTarredRoadNo() {
        field_yn_has_tarred_road.tag = ChoiceState(2)
        selectCard(
            has_tarred_road_no_group, has_tarred_road_yes_group
        )
        selectLabel(
            has_tarred_road_no_label, has_tarred_road_yes_label,
        )
        propertyVerification.hasTarredRoad = false
        updateNextButtonState()
    }

    /**
     * The emergency-exit answer is both a page 3 condition and hasEmergencyExit in the model.
     */
    private fun selectEmergencyYes() {
        field_yn_emergency_exits.tag = ChoiceState(1)
        selectCard(
            emergency_yes_group,
            emergency_no_group
        )
        selectLabel(
            emergency_yes_label,
            emergency_no_label,
        )
        propertyVerification.hasEmergencyExit = true
        updateNextButtonState()
    }

    private fun selectEmergencyNo() {
        field_yn_emergency_exits.tag = ChoiceState(2)
        selectCard(
            emergency_no_group,
            emergency_yes_group
        )
        selectLabel(
            emergency_no_label,
            emergency_yes_label,
        )
        propertyVerification.hasEmergencyExit = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasWindowsBurglaryProof to true.
     */
    private fun selectBurglaryProofYes() {
        field_yn_burglary_proof.tag = ChoiceState(1)
        selectCard(
            burglary_proof_group,
            burglary_proof_no_group
        )
        selectLabel(
            burglary_proof_yes_label,
            burglary_proof_no_label,

            )
        propertyVerification.hasWindowsBurglaryProof = true
        updateNextButtonState()
    }

    private fun selectBurglaryProofNo() {
        field_yn_burglary_proof.tag = ChoiceState(2)
        selectCard(
            burglary_proof_no_group,
            burglary_proof_group
        )
        selectLabel(
            burglary_proof_no_label,
            burglary_proof_yes_label,
        )
        propertyVerification.hasWindowsBurglaryProof = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets areElectricWiresExposed to true. The no handler stores 2 and sets it
     * to false.
     */
    private fun selectElectricalWiresYes() {
        field_yn_electrical_wires_exposed.tag = ChoiceState(1)
        selectCard(
            electrical_wires_group,
            electrical_wires_no_group
        )
        selectLabel(
            electrical_wires_yes_label,
            electrical_wires_no_label,
        )
        propertyVerification.areElectricWiresExposed = true
        updateNextButtonState()
    }

    private fun selectElectricalWiresNo() {
        field_yn_electrical_wires_exposed.tag = ChoiceState(2)
        selectCard(
            electrical_wires_no_group,
            electrical_wires_group
        )
        selectLabel(
            electrical_wires_no_label,
            electrical_wires_yes_label,

            )
        propertyVerification.areElectricWiresExposed = false
        updateNextButtonState()
    }

    /**
     * Security personnel, water flowing and scratches only set tags. They affect whether next is
     * enabled but write no model field.
     */
    private fun selectSecurityYes() {
        field_yn_security_personnel.tag = ChoiceState(1)
        selectCard(
            security_personnel_group, security_personnel_no_group
        )
        selectLabel(
            security_personnel_yes_label, security_personnel_no_label,

            )
        updateNextButtonState()
    }

    private fun selectSecurityNo() {
        field_yn_security_personnel.tag = ChoiceState(2)
        selectCard(
            security_personnel_no_group, security_personnel_group
        )
        selectLabel(
            security_personnel_no_label, security_personnel_yes_label,
        )
        updateNextButtonState()
    }

    /**
     * Stores state 1 for water flowing. Page 4 needs it together with cable TV, generator and
     * kitchen.
     */
    private fun selectWaterFlowingYes() {
        field_yn_is_water_flowing.tag = ChoiceState(1)
        selectCard(
            water_flowing_yes_group,
            water_flowing_no_group
        )
        selectLabel(
            water_flowing_yes_label,
            water_flowing_no_label,
        )
        updateNextButtonState()
    }

    /**
     * Stores state 2 for water flowing. No model field is written.
     */
    private fun selectWaterFlowingNo() {
        field_yn_is_water_flowing.tag = ChoiceState(2)
        selectCard(
            water_flowing_no_group,
            water_flowing_yes_group
        )
        selectLabel(
            water_flowing_no_label,
            water_flowing_yes_label,

            )
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasCableTv to true.
     */
    private fun selectCableTvYes() {
        field_yn_cable_tv.tag = ChoiceState(1)
        selectCard(
            cable_tv_group, cable_tv_no_group
        )
        selectLabel(
            cable_tv_yes_label, cable_tv_no_label,

            )
        propertyVerification.hasCableTv = true
        updateNextButtonState()
    }

    private fun selectCableTvNo() {
        field_yn_cable_tv.tag = ChoiceState(2)
        selectCard(
            cable_tv_no_group, cable_tv_group
        )
        selectLabel(
            cable_tv_no_label, cable_tv_yes_label,

            )
        propertyVerification.hasCableTv = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasStandbyGenerator to true.
     */
    private fun selectStandbyGeneratorYes() {
        field_yn_standby_generator.tag = ChoiceState(1)
        selectCard(
            standby_generator_group,
            standby_generator_no_group
        )
        selectLabel(
            standby_generator_yes_label,
            standby_generator_no_label,

            )
        propertyVerification.hasStandbyGenerator = true
        updateNextButtonState()
    }

    private fun selectStandbyGeneratorNo() {
        field_yn_standby_generator.tag = ChoiceState(2)
        selectCard(
            standby_generator_no_group,
            standby_generator_group
        )
        selectLabel(
            standby_generator_no_label,
            standby_generator_yes_label,

            )
        propertyVerification.hasStandbyGenerator = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasKitchen to true.
     */
    private fun selectKitchenYes() {
        field_yn_kitchen.tag = ChoiceState(1)
        selectCard(
            kitchen_group, kitchen_no_group
        )
        selectLabel(
            kitchen_yes_label, kitchen_no_label,

            )
        propertyVerification.hasKitchen = true
        updateNextButtonState()
    }

    private fun selectKitchenNo() {
        field_yn_kitchen.tag = ChoiceState(1)
        selectCard(
            kitchen_no_group, kitchen_group
        )
        selectLabel(
            kitchen_no_label, kitchen_yes_label,

            )
        propertyVerification.hasKitchen = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 on the cloth-storage field and sets hasClothStorageFurniture to true.
     */
    private fun selectWardrobeYes() {
        field_yn_cloth_storage_furniture.tag = ChoiceState(1)
        selectCard(
            wardrobe_group, wardrobe_no_group
        )
        selectLabel(
            wardrobe_yes_label, wardrobe_no_label,

            )
        propertyVerification.hasClothStorageFurniture = true
        updateNextButtonState()
    }

    private fun selectWardrobeNo() {
        field_yn_cloth_storage_furniture.tag = ChoiceState(2)
        selectCard(
            wardrobe_no_group, wardrobe_group
        )
        selectLabel(
            wardrobe_no_label, wardrobe_yes_label,

            )
        propertyVerification.hasClothStorageFurniture = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets isSmokingAllowed to true.
     */
    private fun selectSmokingYes() {
        field_yn_smoking_allowed.tag = ChoiceState(1)
        selectCard(
            smoking_group, smoking_no_group
        )
        selectLabel(
            smoking_yes_label, smoking_no_label,

            )
        propertyVerification.isSmokingAllowed = true
        updateNextButtonState()
    }

    private fun selectSmokingNo() {
        field_yn_smoking_allowed.tag = ChoiceState(2)
        selectCard(
            smoking_no_group, smoking_group
        )
        selectLabel(
            smoking_no_label, smoking_yes_label,

            )
        propertyVerification.isSmokingAllowed = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets areEventsAllowed to true.
     */
    private fun selectPartiesYes() {
        field_yn_events_parties_allowed.tag = ChoiceState(1)
        selectCard(
            parties_group, parties_no_group
        )
        selectLabel(
            parties_yes_label, parties_no_label,

            )
        propertyVerification.areEventsAllowed = true
        updateNextButtonState()
    }

    private fun selectPartiesNo() {
        field_yn_events_parties_allowed.tag = ChoiceState(2)
        selectCard(
            parties_no_group, parties_group
        )
        selectLabel(
            parties_no_label, parties_yes_label,

            )
        propertyVerification.areEventsAllowed = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 for marks and scratches, one of page 7's three conditions.
     */
    private fun selectScratchesYes() {
        field_yn_marks_scratches_stains.tag = ChoiceState(1)
        selectCard(
            scratches_marks_group, scratches_marks_no_group
        )
        selectLabel(
            scratches_marks_yes_label, scratches_marks_no_label,

            )

        updateNextButtonState()
    }

    private fun selectScratchesNo() {
        field_yn_marks_scratches_stains.tag = ChoiceState(2)
        selectCard(
            scratches_marks_no_group, scratches_marks_group
        )
        selectLabel(
            scratches_marks_no_label, scratches_marks_yes_label,

            )

        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasMinimumOfTwoSittingRoomWindows to true.
     */
    private fun selectSittingRoomWindowsYes() {
        field_yn_2_windows_sitting_room.tag = ChoiceState(1)
        selectCard(
            sitting_room_window_group,
            sitting_room_window_no_group
        )
        selectLabel(
            sitting_room_window_yes_label,
            sitting_room_window_no_label,

            )
        propertyVerification.hasMinimumOfTwoSittingRoomWindows = true
        updateNextButtonState()
    }

    private fun selectSittingRoomWindowsNo() {
        field_yn_2_windows_sitting_room.tag = ChoiceState(2)
        selectCard(
            sitting_room_window_no_group,
            sitting_room_window_group
        )
        selectLabel(
            sitting_room_window_no_label,
            sitting_room_window_yes_label,
        )
        propertyVerification.hasMinimumOfTwoSittingRoomWindows = false
        updateNextButtonState()
    }

    /**
     * Stores state 1 and sets hasMinimumOfTwoBedRoomWindows to true.
     */
    private fun selectBedroomWindowsYes() {
        field_yn_2_windows_per_bedroom.tag = ChoiceState(1)
        selectCard(
            bedroom_room_window_group,
            bedroom_room_window_no_group
        )
        selectLabel(
            bedroom_room_window_yes_label,
            bedroom_room_window_no_label,
        )
        propertyVerification.hasMinimumOfTwoBedRoomWindows = true
        updateNextButtonState()
    }

    private fun selectBedroomWindowsNo() {
        field_yn_2_windows_per_bedroom.tag = ChoiceState(2)
        selectCard(
            bedroom_room_window_no_group,
            bedroom_room_window_group
        )
        selectLabel(
            bedroom_room_window_no_label,
            bedroom_room_window_yes_label,

            )
        propertyVerification.hasMinimumOfTwoBedRoomWindows = false
        updateNextButtonState()
    }


    /**
     * Moves forward one child, because the step number is always the child index plus one.
     */
    private fun showCurrentStep() {
        val currentStep = getCurrentStep()
        // For example, from child 2 this sets child 3.
        content_flipper.displayedChild = currentStep
        // Read after the move, so child 3 gives step 4 and the step-4 title.
        showStepTitleForFlipper(getCurrentStep())
    }

    /**
     * Moves back one child, then picks the title from the compact table using the index before the
     * new child.
     */
    private fun showPreviousStep() {
        // From child 3 this sets child 2. On child 0 it passes -1, which ViewFlipper wraps to the
        // last child.
        content_flipper.displayedChild = getPreviousStep()
        showStepTitleForFlipperCompact(getPreviousStep())
    }

    /**
     * The checks below run before the move, so they test the page being left. The posted
     * updateNextButtonState then re-evaluates next for the page arrived at.
     */
    private fun updateNavigation() {
        // On step 2 or 8 (child 1 or 7), next depends on having exactly three first-set photos.
        if (isLastStepOrRoomStep()) {
            next_button.isEnabled = hasThreePhotos(propertyVerification.picturePaths)
        }
        // Leaving child 7 swaps next for a disabled submit. handlePhotoResult enables submit once
        // the second list holds six photos.
        if (isFinalStep()) {
            next_button.apply {
                hideView(this)
            }
            submit_button.apply {
                showView(this)
                isEnabled = false
            }
        }
        // The move happens only after the checks above, so those checks still see the old page.
        showCurrentStep()
        back_label.let(::hideView)
        // For example, leaving child 7 shows child 8, and the progress becomes 9.
        seekBar.progress = getCurrentStep()
    }

    /**
     * Steps back one page. The back label is shown only when returning to the first page, and next
     * is set enabled but hidden while submit is shown.
     */
    private fun updateBackButton() {
        // isFirstStep holds on child 1, so the label appears exactly when returning to child 0.
        if (isFirstStep()) {
            back_label.let(::showView)
        } else {
            back_label.let(::hideView)
        }

        // Going back always passes submit to showView, whatever page is left.
        submit_button.let(::showView)
        next_button.apply {
            hideView(this)
            isEnabled = true

        }

        // This call runs after the button changes, so the title comes from the compact table keyed
        // by the index before the new child.
        showPreviousStep()

        // For example, going back from child 3 to child 2 sets the progress to 3.
        seekBar.progress = getCurrentStep()

    }

    /**
     * Copies all six edit texts into fields in one pass. submitVerification and onResult rely on
     * these copies and not on the views.
     */
    private fun readTextFields() {
        bathroomCount = bathroom_edit_text.text.toString()
        bedroomCount = bedroom_edit_text.text.toString()
        livingRoomCount = living_room_edit_text.text.toString()
        bedroomWindowsText = bedroom_windows_edit_text.text.toString()
        bathroomWindowsText = bathroom_windows_edit_text.text.toString()
        extraNotes = extra_info_edit_text.text.toString()
    }

    /**
     * True on child 1, because getPreviousStep is then 0.
     */
    private fun isFirstStep(): Boolean = getPreviousStep() == 0

    /**
     * True on child 1, the first photo page.
     */
    private fun isPhotoStep(): Boolean = getCurrentStep() == 2

    /**
     * True on child 7, the page after which next gives way to submit.
     */
    private fun isFinalStep(): Boolean = getCurrentStep() == 8

    /**
     * True on child 1 or child 7.
     */
    private fun isLastStepOrRoomStep(): Boolean = getCurrentStep() == 8 || getCurrentStep() == 2

    /**
     * A null tag counts as 0 (unanswered). Any non-null tag is cast to ChoiceState, so a tag of
     * another type throws ClassCastException.
     */
    private fun getChoiceState(view: View): Int {
        // The returned values are 0, 1 or 2, never negative. That is why the product checks in
        // updateNextButtonState work.
        return if (view.tag != null) (view.tag as ChoiceState).state else 0
    }

    /**
     * An exact comparison: five or seven photos both give false.
     */
    private fun hasSixPhotos(picturePath: List<String>): Boolean {
        return picturePath.size == 6
    }
    /**
     * An exact comparison: the first page counts as done at three photos, not at three or more.
     */
    private fun hasThreePhotos(picturePath: List<String>): Boolean {
        return picturePath.size == 3
    }

    /**
     * True on child 8, the second photo page.
     */
    private fun isSecondPhotoStep(): Boolean = getCurrentStep() == 9

    private fun setStepTitle(stepTitle: String) {
        step_title.text = stepTitle
    }

    /**
     * Maps one-based steps 1 to 9 to their titles. Any other value leaves the current title
     * unchanged.
     */
    private fun showStepTitleForFlipper(flipperId: Int) {
        when (flipperId) {
            1 -> setStepTitle(getString(R.string.property_verification_step_1))
            2 -> setStepTitle(getString(R.string.property_verification_step_2))
            3 -> setStepTitle(getString(R.string.property_verification_step_3))
            4 -> setStepTitle(getString(R.string.property_verification_step_4))
            5 -> setStepTitle(getString(R.string.property_verification_step_5))
            6 -> setStepTitle(getString(R.string.property_verification_step_6))
            7 -> setStepTitle(getString(R.string.property_verification_step_7))
            8 -> setStepTitle(getString(R.string.property_verification_step_8))
            9 -> setStepTitle(getString(R.string.property_verification_step_9))
        }
    }

    /**
     * Keyed by the index before the newly shown child, so it runs one lower than the step number.
     * Going back to child 2 passes 1, which shows the environment title. Values outside -1 to 6
     * leave the title unchanged.
     */
    private fun showStepTitleForFlipperCompact(flipperId: Int) {
        when (flipperId) {
            -1 -> setStepTitle(getString(R.string.property_verification_step_1))
            0 -> setStepTitle(getString(R.string.property_verification_step_2))
            1 -> setStepTitle(getString(R.string.property_verification_environment))
            2 -> setStepTitle(getString(R.string.property_verification_step_4))
            3 -> setStepTitle(getString(R.string.property_verification_step_5))
            4 -> setStepTitle(getString(R.string.property_verification_step_6))
            5 -> setStepTitle(getString(R.string.property_verification_step_7))
            6 -> setStepTitle(getString(R.string.property_verification_step_8))
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, and
     * a recreated view registers them again.
     */
    private fun observeViewModel() {
        // The outcome of verifyProperty, which was called from onResult.
        viewModel.verifyResultLiveData.observe(viewLifecycleOwner) { handleSubmitResult(it) }
        // Reasons loaded after the failure sheet asks for them through onLoadReasons.
        viewModel.reasonsLiveData.observe(viewLifecycleOwner) { handleLocationResult(it) }
        // Every emission here sends the agent back to the dashboard, whatever it contains.
        viewModel.submitResultLiveData.observe(viewLifecycleOwner) { result ->
            handleFailure(result)
        }
        // Hands the listener to mainActivity. From then on, each location fix updates
        // locationCache, which onResult reads.
        mainActivity.setLocationListener(locationListener)
    }

    /**
     * Restores the submit label on every emission, including one with no value to take. Success
     * dismisses any failure sheet and shows the next outcome page, and an error shows a snackbar.
     */
    private fun handleSubmitResult(result: SingleUseValue<Resource<Boolean>>) {
        // Resets the label on every emission, so the text changed by showLoading in onResult is
        // restored whatever the status.
        submit_button
            .also { it.setButtonText(getString(R.string.submit_label)) }
        // When take() yields null, only the label reset above has happened. A status other than
        // SUCCESS or ERROR also does nothing further.
        result.take()?.let { resource ->
            if (resource.status == ResourceState.SUCCESS) {
                // bottomSheet is null unless the first-page no was chosen, and the safe call skips
                // it in that case.
                bottomSheet?.dismiss()
                advanceStep()
            }
            // The server message is shown when present, and otherwise the generic error string.
            if (resource.status == ResourceState.ERROR) {
                showErrorSnackbar(
                    this,
                    resource.message ?: getString(R.string.an_error_occurred),
                    10000,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    /**
     * The result argument is not read. Each emission shows the failure toast, stops the journey
     * and navigates to the dashboard.
     */
    private fun handleFailure(result: SingleUseValue<Resource<Boolean>>) {
        showToast(getString(R.string.failed_property_verification), 0)
        journeyViewModel.stopJourney()
        navigateBackToDashboard()
    }

    /**
     * Shows the next outcome page. ViewFlipper wraps an index past the last child back to 0.
     */
    private fun advanceStep() {
        // For example, from child 0 this shows child 1.
        val nextStep = result_flipper.displayedChild + 1
        result_flipper.displayedChild = nextStep
    }

    /**
     * Passes the loaded reasons on only while the failure sheet is visible. Otherwise the result
     * is dropped.
     */
    private fun handleLocationResult(result: Resource<List<String>>) {
        // The comparison with true treats a null sheet the same as a hidden one.
        if (bottomSheet?.isVisible == true) {
            bottomSheet?.onReasonsResult(result)
        }
    }

    /**
     * Used by action_button and handleFailure, and both routes go through executeNavCommand.
     */
    private fun navigateBackToDashboard() {
        executeNavCommand(NavigationAction.NavigateTo(buildDashboardAction()))
    }

    private fun buildDashboardAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_assetVerificationFragment_to_dashboard_fragment)
    }

    private fun buildContactUsAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_assetVerificationFragment_to_contact_us_fragment)
    }

    /**
     * The failure sheet asks for reasons here. The list comes back through reasonsLiveData and
     * handleLocationResult.
     */
    override fun onLoadReasons() {
        viewModel.loadFailedReasons()
    }

    /**
     * Only a successful capture for PHOTO_REQUEST_CODE is handled. A cancelled capture adds
     * nothing to either list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            handlePhotoResult()
        }
    }

    /**
     * Compresses the captured file, then appends its path to the list of the page currently shown
     * and updates that page's button and capture control.
     */
    private fun handlePhotoResult() {
        // Runs before the isAdded check, so the file is compressed even if the fragment has since
        // been detached.
        ImageCompressor.compressImage(photoFile)
        // The camera result can arrive when the fragment is no longer added, and then no view is
        // touched.
        if (isAdded) {
            when {
                // On the first photo page, the path joins picturePaths.
                isPhotoStep() -> {
                    propertyVerification.picturePaths.apply {
                        // When photoFile is null, an empty string is appended in place of a path.
                        add(photoFile?.absolutePath ?: "")
                        success_picture_recycler.adapter?.notifyItemInserted(lastIndex)
                        // Next is enabled at exactly three photos. For example, the third capture
                        // enables it and hides the capture control.
                        next_button.isEnabled = hasThreePhotos(propertyVerification.picturePaths)

                        // Below three photos the capture control stays shown, so the agent can
                        // take another.
                        if (!hasThreePhotos(propertyVerification.picturePaths)) {
                            take_picture_group.also(::showView)
                        } else {
                            take_picture_group.also(::hideView)

                        }
                    }
                }

                // On the second photo page, the path joins picturePathsTwo and submit depends on
                // having six.
                isSecondPhotoStep() -> {
                    propertyVerification.picturePathsTwo.apply {
                        add(photoFile?.absolutePath ?: "")
                        success_picture_api_recycler.adapter?.notifyItemInserted(lastIndex)

                        // Submit is enabled only at exactly six second-set photos, which onResult
                        // indexes from 0 to 5.
                        submit_button.isEnabled = hasSixPhotos(propertyVerification.picturePathsTwo)

                        if (!hasSixPhotos(propertyVerification.picturePathsTwo)) {
                            take_picture_group_two.also(::showView)
                        } else {
                            take_picture_group_two.also(::hideView)

                        }
                    }
                }

                else -> Unit
            }

            // The reminder toast is shown until the second list holds six. For example, three
            // first-set and two second-set photos show 4 remaining.
            if (!hasSixPhotos(propertyVerification.picturePathsTwo)) {
                showPicturesRemaining()
            }

        }
    }

    /**
     * 9 is the total across both sets, and the sizes of both sets are subtracted. For example, two
     * first-set photos give 7. The plural form is picked by the same count.
     */
    private fun showPicturesRemaining() {
        pictureCount = 9 - propertyVerification.picturePaths.size - propertyVerification.picturePathsTwo.size
        showToast(
            resources.getQuantityString(
                R.plurals.please_take_pictures, pictureCount, pictureCount
            ),
            0
        )
    }

    /**
     * Opens the system camera with an output URI, so the full image is written into photoFile. The
     * returned intent's data is not used.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens when no activity can handle ACTION_IMAGE_CAPTURE.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // Any earlier file reference is replaced here. When createImageFile throws
            // IOException, photoFile becomes null and the camera is not started.
            photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                null
            }
            // FileProvider needs this authority, the package name followed by ".fileprovider", to
            // match a provider declared for the app.
            photoFile?.let { file: File ->
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".fileprovider",
                    file
                )
                // With EXTRA_OUTPUT set, the camera writes to the file instead of returning a
                // thumbnail.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(intent, PHOTO_REQUEST_CODE)
            }
        }
    }

    /**
     * The failure path: the reason is recorded and sent with the property id, and the journey and
     * trip are closed out. handleFailure reacts to submitResultLiveData emissions.
     */
    override fun onReasonSubmitted(reason: String) {
        // Kept in the model as well, although only the id and reason are passed to
        // submitFailedVerification.
        propertyVerification.agentComment = reason
        next_button.isEnabled = true
        // The id can still be Int.MIN_VALUE here if no argument was passed.
        viewModel.submitFailedVerification(propertyVerification.id, reason)
        journeyViewModel.stopJourney()
        // endTrip is called before submitTrip, both with the PROPERTY type name.
        trackingViewModel.endTrip(propertyVerification.id, VerificationType.PROPERTY.name)
        trackingViewModel.submitTrip(propertyVerification.id, VerificationType.PROPERTY.name)
    }

    /**
     * Stores the latest latitude and longitude in locationCache for onResult to read. The other
     * callbacks are empty.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Each fix overwrites the previous one, so only the most recent position reaches the
            // model.
            this@AssetVerificationFragment.locationCache.updateLocation(location.latitude, location.longitude)
        }

        // No provider or status change is acted on.
        override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {}

        override fun onProviderEnabled(p0: String) {}

        override fun onProviderDisabled(p0: String) {}

    }

    /**
     * Called by the confirmation sheet. Only a confirmation copies everything into the model,
     * sends it, saves it locally and closes the journey.
     */
    override fun onResult(confirmed: Boolean) {
        if (confirmed) {

            // Read again from the same argument key, because the property details are not kept
            // from loadPendingProperty.
            val propertyView = arguments?.getParcelable<PropertyView>("pending_property_id")

            // Puts submit into its loading state. handleSubmitResult restores the label when the
            // verify result arrives.
            submit_button.also {
                it.showLoading(requireActivity() as MainActivity)
            }

            // For example, with no cached location both coordinates become the text "null".
            latitude = locationCache.getLocation()?.lat.toString()
            longitude = locationCache.getLocation()?.lng.toString()

            // These property details stay null when the argument is missing.
            propertyVerification.propertyName = propertyView?.propertyName
            propertyVerification.propertyType = propertyView?.propertyType
            // A null cost stays null, because the safe call skips toFloat.
            propertyVerification.propertyCost = propertyView?.propertyCost?.toFloat()
            propertyVerification.scheduleDate = propertyView?.scheduleDate
            propertyVerification.city = propertyView?.city
            propertyVerification.street = propertyView?.street
            // Indexing needs at least three first-set and six second-set paths, or it throws
            // IndexOutOfBoundsException. The photo pages gate next and submit on those exact
            // counts.
            propertyVerification.propertyPhoto1 = propertyVerification.picturePaths[0]
            propertyVerification.propertyPhoto2 = propertyVerification.picturePaths[1]
            propertyVerification.propertyPhoto3 = propertyVerification.picturePaths[2]
            propertyVerification.propertyPhoto4 = propertyVerification.picturePathsTwo[0]
            propertyVerification.propertyPhoto5 = propertyVerification.picturePathsTwo[1]
            propertyVerification.propertyPhoto6 = propertyVerification.picturePathsTwo[2]
            propertyVerification.propertyPhoto7 = propertyVerification.picturePathsTwo[3]
            propertyVerification.propertyPhoto8 = propertyVerification.picturePathsTwo[4]
            propertyVerification.propertyPhoto9 = propertyVerification.picturePathsTwo[5]
            propertyVerification.numberOfBathrooms = bathroomWindowsText.toFloat()
            propertyVerification.numberOfBedrooms = bedroomWindowsText.toFloat()
            propertyVerification.additionalComments = bedroomCount
            propertyVerification.additionalSafetyComment = livingRoomCount
            propertyVerification.additionalUtilitiesComment = extraNotes
            propertyVerification.hasMicrowave = microwaveChecked
            propertyVerification.hasElectricKettle = electricKettleChecked
            propertyVerification.hasCookingStove = cookingStoveChecked
            propertyVerification.hasPlatesAndCups = platesAndCupsChecked
            propertyVerification.hasCutlery = cutleryChecked
            propertyVerification.hasDryer = dryerChecked
            propertyVerification.hasLift = standbyGeneratorChecked
            propertyVerification.hasHotWater = wardrobeChecked
            propertyVerification.hasTV = sittingRoomChecked
            propertyVerification.hasAirConditioning = eventsPartiesChecked
            propertyVerification.hasFirstAidKit = availableSpaceChecked
            propertyVerification.hasWashingMachine = kitchenChecked
            propertyVerification.hasToiletries = waterFlowingChecked
            propertyVerification.hasWiFi = cableTvChecked
            propertyVerification.hasBunker = emergencyChecked
            propertyVerification.hasSmokeDetector = scratchesChecked
            propertyVerification.hasFireExtinguisher = tarredRoadChecked
            propertyVerification.hasBedsheets = securityChecked
            propertyVerification.hasBreakfast = smokingChecked
            propertyVerification.hasTowel = partiesChecked
            propertyVerification.agentLatitude = latitude
            propertyVerification.agentLongitude = longitude

            // The model is sent first, and the outcome comes back through verifyResultLiveData.
            viewModel.verifyProperty(propertyVerification)
            // Runs right after verifyProperty returns, without waiting for its result, so the
            // local count rises even if verification later fails.
            saveVerificationLocally(propertyVerification)
            (activity as MainActivity).refreshUploadCount()
            // The journey is stopped before the trip is submitted.
            journeyViewModel.stopJourney()

            // The trip is submitted only when the argument exists. Otherwise a debug toast
            // appears, and only when DebugLog is enabled.
            propertyView?.let {
                trackingViewModel.submitTrip(
                    propertyView.id,
                    VerificationType.PROPERTY.name
                )
            } ?: if (DebugLog.isEnabled()) showShortToast("null propertyView") else Unit
        }
    }

    // Answer of a yes/no question; 0 until the question is answered.
    data class ChoiceState(val state: Int = 0)

    /**
     * Navigates to the contact-us destination through its dedicated action.
     */
    override fun onContactSupport() {
        executeNavCommand(NavigationAction.NavigateTo(buildContactUsAction()))
    }

    /**
     * Any removal disables next and submit and shows the capture control for the current photo
     * page. The next capture re-evaluates both buttons.
     */
    override fun onRemove() {
        next_button.isEnabled = false

        when {
            isPhotoStep() -> {
                take_picture_group.also(::showView)
            }

            isSecondPhotoStep() -> {
                take_picture_group_two.also(::showView)

            }

            else -> Unit
        }
        submit_button.isEnabled = false
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so whitespace such as " " counts as
     * filled.
     */
    private fun areRoomCountsFilled(bathroomCount: String, bedroomCount: String) =
        !TextUtils.isEmpty(bedroomCount) && !TextUtils.isEmpty(bathroomCount)

    /**
     * Only onTextChanged acts, recomputing next on every edit of the three watched fields.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Runs for each character change, so next follows the text as it is typed.
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            updateNextButtonState()
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    // Enables the next button once every question on the shown page is answered.
    private fun updateNextButtonState() {
        when (content_flipper.displayedChild) {
            // Only yes (1) enables next on the first page, because a no hands control to the
            // failure sheet.
            0 -> {
                val state = getChoiceState(field_yn_able_to_verify_asset)
                next_button.isEnabled = state != 0 && state == 1
            }

            // The first photo page needs exactly three photos.
            1 -> {
                next_button.isEnabled =
                    hasThreePhotos(propertyVerification.picturePaths)
            }

            // States are 0, 1 or 2, so a product is 0 exactly when some question is unanswered.
            2 -> {
                val firstState = getChoiceState(field_yn_has_tarred_road)
                val secondState = getChoiceState(field_yn_available_parking_space)
                // For example, tarred road 2 and parking 1 give 2, which counts as answered.
                val firstPredicate = firstState * secondState != 0
                // Parking yes also requires a non-empty bathroom field. For example, 2, 1 and an
                // empty field leave next disabled.
                val secondPredicate = if (getChoiceState(field_yn_available_parking_space) == 1) {
                    (bathroom_edit_text.text?.length ?: 0) > 0
                } else {
                    true
                }
                next_button.isEnabled = firstPredicate && secondPredicate
            }

            // All four safety questions must be answered, in any combination of yes and no.
            3 -> {
                val firstState = getChoiceState(field_yn_emergency_exits)
                val secondState = getChoiceState(field_yn_burglary_proof)
                val thirdState = getChoiceState(field_yn_electrical_wires_exposed)
                val fourthState = getChoiceState(field_yn_security_personnel)
                next_button.isEnabled =
                    firstState * secondState * thirdState * fourthState != 0
            }

            // Water flowing, cable TV, generator and kitchen must all be answered.
            4 -> {
                val firstState = getChoiceState(field_yn_is_water_flowing)
                val secondState = getChoiceState(field_yn_cable_tv)
                val thirdState = getChoiceState(field_yn_standby_generator)
                val fourthState = getChoiceState(field_yn_kitchen)
                next_button.isEnabled =
                    firstState * secondState * thirdState * fourthState != 0
            }

            // The three house-rule questions must all be answered.
            5 -> {
                val firstState = getChoiceState(field_yn_cloth_storage_furniture)
                val secondState = getChoiceState(field_yn_smoking_allowed)
                val thirdState = getChoiceState(field_yn_events_parties_allowed)
                // The comparison > 0 is equivalent to != 0 here, because no state is negative.
                next_button.isEnabled = firstState * secondState * thirdState > 0
            }

            // No branch handles child 6, so on that page next keeps whatever state it had before.
            7 -> {
                val firstState = getChoiceState(field_yn_marks_scratches_stains)
                val secondState = getChoiceState(field_yn_2_windows_sitting_room)
                val thirdState = getChoiceState(field_yn_2_windows_per_bedroom)
                next_button.isEnabled = firstState * secondState * thirdState != 0
            }

            8 -> {
                next_button.isEnabled =
                    hasThreePhotos(propertyVerification.picturePaths)
            }
        }
    }

    /**
     * Snapshots the text fields and opens the confirmation sheet only when both window-count texts
     * are non-empty. The confirmation then arrives in onResult.
     */
    private fun submitVerification() {
        // Must run first, because areRoomCountsFilled and onResult both use the snapshot fields.
        readTextFields()
        // Checks bathroomWindowsText and bedroomWindowsText, the two texts onResult converts to
        // numbers.
        if (areRoomCountsFilled(
                bathroomWindowsText,
                bedroomWindowsText
            )
        ) {
            // The sheet reports back to onResult through this fragment as its listener.
            NegativeActionBottomSheet(
                getString(R.string.verify_property_description_text),
                this
            ).show(
                childFragmentManager,
                NegativeActionBottomSheet.TAG
            )
        } else {
            // Nothing is sent when either count is empty. Only the toast is shown.
            showToast(getString(R.string.empty_bathroom_bedroom), 0)
        }
    }

    /**
     * Logs a completion event and increments the stored address count. For example, a stored count
     * of 4 becomes 5.
     */
    private fun saveVerificationLocally(propertyVerification: PropertyVerification) {
        val event = AnalyticsLogger(requireContext())
        // The timestamp uses the default locale's date-time style and is passed to the event as
        // text.
        val ts = DateFormat.getDateTimeInstance()
            .format(Calendar.getInstance().time)
        // agentEmail inside this apply block resolves against the new manager's scope first.
        sharedPrefManager = SharedPrefManager(Gson(), requireContext()).apply {
            event.logPropertyVerificationComplete(
                "${agentEmail}",
                "Property Verification",
                "${propertyVerification.id}",
                ts
            )
            // A read-then-write increment on the new manager, with no check on the stored value.
            setAddressCount(getAddressCount() + 1)
        }
    }
}
