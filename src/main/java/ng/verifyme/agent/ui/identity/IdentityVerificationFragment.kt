/*
 * Lets an agent pick an identity type from a list the view model loads, enter the matching number,
 * and submit it for verification. When the view is created, setupViews asks for the types, wires
 * the buttons and starts observing two view model streams. handleIdentityTypes fills the dropdown
 * and, on each pick, reshapes the number and date-of-birth fields for that type. A tap on verify
 * shows progress and calls submit. handleVerificationResult then either logs success and moves to
 * profile editing, or reports the failure and flips to the error screen. The typed number and type
 * survive recreation through the saved-state bundle.
 */
package ng.verifyme.agent.ui.identity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.databinding.BaseIdentityVerificationBinding
import agent.helpers.AnalyticsLogger
import agent.helpers.DatePickerHelper
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import utils.Logger
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.extensions.ErrorRetryListener
import ng.verifyme.agent.extensions.getFirebaseRemoteConfig
import ng.verifyme.agent.extensions.hideProgress
import ng.verifyme.agent.extensions.showProgress
import ng.verifyme.agent.extensions.showRetrySnackbar
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel
import app.resource.Resource
import app.resource.SingleUseValue

/**
 * Fragment for verifying a user's identity using nin, FRSC, and vin
 */
class IdentityVerificationFragment : IdentityVerificationBaseFragment(), ErrorRetryListener {

    /**
     * Holds only the retry snackbar from handleIdentityTypes, so type loading, a verification
     * result, onRetry and onDestroyView can dismiss it; snackbars from showSnackbar are never
     * stored here.
     */
    private var snackbar: Snackbar? = null
    private lateinit var binding: BaseIdentityVerificationBinding
    /**
     * Stays null until logVerificationEvent runs, and each call replaces it with a new instance.
     */
    private var sharedPrefManager: SharedPrefManager? = null

    private val viewModel: IdentityVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle keys are the resolved text of two string resources, the same keys
        // onSaveInstanceState writes, so a missing key falls back to "".
        savedInstanceState?.let {
            viewModel.identityNumber.value =
                it.getString(requireContext().getString(R.string.identity_number_label), "")
            viewModel.identityTypeInput.value =
                it.getString(requireContext().getString(R.string.identity_type_label), "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.identity_verification_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        snackbar?.dismiss()
        // Runs before super.onDestroyView, while requireView still returns the view, and detaches
        // the adapter from the dropdown.
        requireView().findViewById<AutoCompleteTextView>(R.id.spinner_select_identity_type).setAdapter(null)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes under the same resource-derived keys that onCreate reads back.
        outState.putAll(
            bundleOf(
                Pair(
                    requireContext().getString(R.string.identity_number_label),
                    viewModel.identityNumber.value
                ),
                Pair(
                    requireContext().getString(R.string.identity_type_label),
                    viewModel.identityTypeInput.value
                )
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The load is requested before the observers are attached; LiveData hands its latest value
        // to an observer once it becomes active, so a result that arrives early is not lost.
        viewModel.loadIdentityTypes()
        bindClickListeners()
        observeViewModel()
        showBottomNav()
        showChargeNotice()
        loadVirtualNinDemo()
    }

    private fun observeViewModel() {
        viewModel.verifyIdentityResult.observe(viewLifecycleOwner, ::handleVerificationResult)
        viewModel.identityTypesResultLive.observe(viewLifecycleOwner, ::handleIdentityTypes)
    }

    // Maps the identity type keys returned by the server to their display labels
    private fun buildIdentityTypeMap(updateList: List<String>): Map<String, String> {
        // mapOf().toMutableMap() gives an insertion-ordered map, and the dropdown's position
        // lookup depends on that order. For ["frsc", "nin", "x"] the map is frsc→Driver's License,
        // nin→NIN; "x" is dropped, and a repeated key keeps its first position.
        val typeMap = mapOf<String, String>().toMutableMap()
        for (type in updateList) {
            when (type) {
                "nin" -> typeMap["nin"] = "NIN"
                "vin" -> typeMap["vin"] = "PVC"
                "frsc" -> typeMap["frsc"] = "Driver's License"
            }
        }
        return typeMap
    }

    private fun handleIdentityTypes(resource: Resource<List<String>>) {
        if (resource.status == ResourceState.SUCCESS) {
            snackbar?.dismiss()
            // A success with null data leaves the dropdown untouched, although the snackbar is
            // still dismissed.
            resource.data?.let { updateList ->
                val typeMap = buildIdentityTypeMap(updateList)
                // The labels go in the map's iteration order, so position i in the dropdown
                // matches the i-th key below.
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.support_simple_spinner_dropdown_item,
                    typeMap.values.toList()
                )
                val spinner = requireView().findViewById<AutoCompleteTextView>(
                    R.id.spinner_select_identity_type
                )
                spinner.setAdapter(adapter)
                // With the map above, tapping position 0 ("Driver's License") selects the key
                // "frsc".
                spinner.setOnItemClickListener { _, _, position, _ ->
                    val selectedType = typeMap.keys.toList()[position]
                    viewModel.selectedIdentityType.value = selectedType
                    // Every branch hides the card view. Only the three known keys set the
                    // date-of-birth field's visibility; any other key leaves it as it was.
                    when (selectedType) {
                        "nin" -> {
                            requireView().findViewById<MaterialCardView>(
                                R.id.card_view
                            ).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.dob_field_layout).visibility =
                                View.GONE
                            requireView().findViewById<TextInputLayout>(
                                R.id.identity_number_text_input_layout
                            ).hint = String.format(
                                "%s (NIN)",
                                IDENTITY_NUMBER_LABEL
                            )
                            requireView().findViewById<TextInputEditText>(
                                R.id.identity_no_field
                            ).bindPlaceholder("E.g AB 0123 4567 910 YZ")
                        }

                        "vin" -> {
                            requireView().findViewById<MaterialCardView>(
                                R.id.card_view
                            ).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.dob_field_layout).visibility =
                                View.VISIBLE
                            requireView().findViewById<TextInputLayout>(
                                R.id.identity_number_text_input_layout
                            ).hint = String.format("%s (PVC)", IDENTITY_NUMBER_LABEL)
                            requireView().findViewById<TextInputEditText>(
                                R.id.identity_no_field
                            ).bindPlaceholder(
                                "E.g 9482 BF3F 2817 986 293"
                            )
                            // vin is the only type that shows and configures the date-of-birth
                            // field.
                            setupDobField()
                        }

                        "frsc" -> {
                            requireView().findViewById<MaterialCardView>(
                                R.id.card_view
                            ).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.dob_field_layout).visibility =
                                View.GONE
                            requireView().findViewById<TextInputLayout>(
                                R.id.identity_number_text_input_layout
                            ).hint = String.format(
                                "%s (DRIVER'S LICENSE)",
                                IDENTITY_NUMBER_LABEL
                            )
                            requireView().findViewById<TextInputEditText>(
                                R.id.identity_no_field
                            ).bindPlaceholder(
                                "E.g AKW06968AA2"
                            )
                        }

                        else -> {
                            requireView().findViewById<MaterialCardView>(
                                R.id.card_view
                            ).visibility = View.GONE
                            requireView().findViewById<TextInputLayout>(
                                R.id.identity_number_text_input_layout
                            ).hint = IDENTITY_NUMBER_LABEL
                        }
                    }
                }
            }
        }
        // SUCCESS and ERROR are checked independently, and any other status changes nothing.
        if (resource.status == ResourceState.ERROR) {
            // Kept so later calls can act on it. This fragment is the retry listener, so retrying
            // lands in onRetry.
            snackbar = showRetrySnackbar(
                getString(R.string.fetch_identity_types_error_label),
                Snackbar.LENGTH_INDEFINITE,
                this
            )
        }
    }

    /*
     * <----Bind Click Listeners---->
     * */

    private fun bindClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.verify_identity_button)
            .setOnClickListener { verifyIdentity() }
        requireView().findViewById<MaterialButton>(R.id.navigate_to_profile_button)
            .setOnClickListener { navigateToViewProfile() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)
            .setOnClickListener { executeNavCommand(NavigationAction.NavigateUp) }
    }

    private fun verifyIdentity() {
        val verifyIdentityButton = requireView().findViewById<MaterialButton>(R.id.verify_identity_button)
        // The cast requires the host activity to be MainActivity, or a ClassCastException is
        // thrown; handleVerificationResult hides this progress again.
        verifyIdentityButton.showProgress(requireActivity() as MainActivity)
        Logger.log("onVerifyIdentityClick called")
        // The outcome arrives asynchronously through verifyIdentityResult, which observeViewModel
        // connects to handleVerificationResult.
        viewModel.submit()
    }

    /**
     * Handles the outcome of an identity verification request.
     */
    private fun handleVerificationResult(result: SingleUseValue<Resource<Boolean>>) {
        // The button is reset and the snackbar dismissed on every emission, even when take()
        // returns null and nothing else runs.
        requireView().findViewById<MaterialButton>(R.id.verify_identity_button).hideProgress(getString(R.string.verify_label))
        snackbar?.dismiss()

        result.take()?.let {
            if (it.status == ResourceState.SUCCESS) {
                // A success whose data is null neither logs, shows the snackbar nor navigates.
                it.data?.let { _ ->
                    logVerificationEvent("successful")
                    // Passes 10000 as the display duration, longer than the fixed Snackbar
                    // lengths.
                    showSnackbar(
                        getString(R.string.provide_bank_details_label),
                        10000
                    )
                    // The snackbar is shown before navigating to profile editing.
                    executeNavCommand(NavigationAction.NavigateTo(editProfileAction()))
                }
            }

            // A null message becomes an empty exception message for Crashlytics, while the status
            // text receives the raw message.
            if (it.status == ResourceState.ERROR) {
                //Report to crashlytics
                FirebaseCrashlytics.getInstance().recordException(
                    Exception(
                        it.message ?: ""
                    )
                )
                logVerificationEvent("failed")
                requireView().findViewById<AppCompatTextView>(R.id.statusTextView).text = it.message
                showErrorState()
            }
        }
    }

    private fun logVerificationEvent(status: String) {
        val analyticsManager = AnalyticsLogger(requireContext())
        // The timestamp uses the default locale's date-time format at the moment of logging.
        val currentDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time);
        val gson = Gson()
        // A new SharedPrefManager is built on each call and kept in the field, which supplies the
        // agent email sent with the event.
        val prefManager = SharedPrefManager(gson, requireContext())
        sharedPrefManager = prefManager
        analyticsManager.logIdentityVerification(
            sharedPrefManager!!.agentEmail.toString(),
            status,
            currentDate
        )
    }

    private fun setupDobField() {
        val dobField = requireView().findViewById<TextInputEditText>(R.id.dob_field)
        dobField.bindPlaceholder("E.g YYYY-MM-DD")
        // Attaches a date picker that uses the yyyy-MM-dd pattern and today's date as the initial
        // value.
        with(DatePickerHelper) { dobField.openDatePicker(requireContext(), "yyyy-MM-dd", Date()) }
        // Push the current date of birth text to the viewModel
        viewModel.dob.value = requireView().findViewById<TextInputEditText>(
            R.id.dob_field
        ).text.toString()
    }

    /**
     * Clears the hint so it appears only when the field gains focus, and stays after focus leaves.
     * Setting a new focus listener replaces the previous one, so switching types swaps the example
     * text.
     */
    private fun TextInputEditText.bindPlaceholder(hint: String) {
        this.hint = ""
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this.setHint(hint)
            }
        }
    }

    /**
     * Loads the virtual nin demo page.
     */
    private fun loadVirtualNinDemo() {
        val webView = requireView().findViewById<WebView>(R.id.virtual_nin_demo_web_view)
        // Loads a page bundled in the app's assets rather than from the network.
        webView.loadUrl("file:///android_asset/demo/virtual_nin.html")
    }

    override fun onRetry() {
        snackbar?.dismiss() //dismiss any existing snackbar
        // The reload below reports back through handleIdentityTypes, which dismisses the stored
        // snackbar when it succeeds.
        showSnackbar(
            getString(R.string.please_wait_while_fetch_identity_types_label),
            Snackbar.LENGTH_LONG
        )
        viewModel.loadIdentityTypes()
    }

    private fun showErrorState() {
        // Shows index 1 of the flipper; nothing in this class switches it back to another child.
        requireView().findViewById<ViewFlipper>(R.id.identityVerificationViewFlipper).displayedChild = 1
    }

    private fun editProfileAction(): NavDirections {
        // Directions with only an action id and no arguments.
        return ActionOnlyNavDirections(R.id.action_identityVerificationFragment_to_EditProfileFragment)
    }

    private fun viewProfileAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_identityVerificationFragment_to_ViewProfileFragment)
    }

    private fun navigateToViewProfile() {
        executeNavCommand(NavigationAction.NavigateTo(viewProfileAction()))
    }

    /*
    * <----Show Charge---->
    * */
    private fun showChargeNotice() {
        // The charge text comes from remote config under this key and is passed as the format
        // argument of the notice string resource.
        val remoteValue = this.getFirebaseRemoteConfig().getString(KEY_IDENTITY_VERIFICATION_CHARGE)
        requireView().findViewById<AppCompatTextView>(
            R.id.label_charge_notice_identity_verification
        ).text = resources.getString(
            R.string.this_attracts_a_30_deduction_from_your_first_nverification_label,
            remoteValue
        )
    }

    companion object {
        /**
         * Base text for the number field's hint; the nin branch, for example, produces "IDENTITY
         * NUMBER (NIN)".
         */
        private const val IDENTITY_NUMBER_LABEL = "IDENTITY NUMBER"
        private const val KEY_IDENTITY_VERIFICATION_CHARGE = "identity_verification_charge"
    }
}
