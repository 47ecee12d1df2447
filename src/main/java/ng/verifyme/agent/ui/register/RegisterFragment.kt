/*
 * Runs the agent sign-up screen. It binds the register layout to a RegisterViewModel, asks for the
 * list of states as soon as the view exists, and fills the gender, state and LGA dropdowns. It
 * submits the form only when the terms checkbox is ticked. Each result arrives wrapped in a
 * SingleUseValue, and the observers consume it with take() so each result is handled once. A
 * failed load stores a retry snackbar, and onRetry decides from the current states data whether to
 * fetch states or LGAs again. A successful sign-up logs the email and flips the screen to its
 * second page.
 */
package ng.verifyme.agent.ui.register

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.material.snackbar.Snackbar
import app.databinding.RegisterBaseBinding
import agent.helpers.AnalyticsLogger
import javax.inject.Inject
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.config.RemoteConfigCache
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.State
import ng.verifyme.agent.extensions.ErrorRetryListener
import ng.verifyme.agent.extensions.hideLoading
import ng.verifyme.agent.extensions.highlightCard
import ng.verifyme.agent.extensions.highlightLabel
import ng.verifyme.agent.extensions.showColoredSnackbar
import ng.verifyme.agent.extensions.showLoading
import ng.verifyme.agent.extensions.showRetrySnackbar
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.models.gender.Gender
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel
import app.resource.Resource
import app.resource.SingleUseValue

class RegisterFragment : RegisterFragmentBase(), ErrorRetryListener {

    // The layout's views, looked up by id.
    private val email_input: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.email_input)
    private val first_no_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.first_no_group)
    private val first_no_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.first_no_label)
    private val first_yes_group: com.google.android.material.card.MaterialCardView get() = requireView().findViewById(R.id.first_yes_group)
    private val first_yes_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.first_yes_label)
    private val gender_input: android.widget.AutoCompleteTextView get() = requireView().findViewById(R.id.gender_input)
    private val lga_input: android.widget.AutoCompleteTextView get() = requireView().findViewById(R.id.lga_input)
    private val login_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.login_button)
    private val login_label: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.login_label)
    private val signup_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.signup_button)
    private val state_input: android.widget.AutoCompleteTextView get() = requireView().findViewById(R.id.state_input)
    private val terms_checkbox: android.widget.CheckBox get() = requireView().findViewById(R.id.terms_checkbox)
    private val view_flipper: android.widget.ViewFlipper get() = requireView().findViewById(R.id.view_flipper)

    /**
     * Supplies the terms URL that openTermsWebView passes on. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteConfigCache: RemoteConfigCache

    /**
     * Scoped to this fragment, so the same view model and its LiveData are kept across view
     * recreation and configuration changes.
     */
    private val viewModel: RegisterViewModel by viewModels()
    private lateinit var binding: RegisterBaseBinding
    /**
     * Null until a states or LGA load fails. Each new failure overwrites it.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.register_fragment, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The view getters call requireView(), so this cleanup must run before the view is gone, and
     * the adapters are dropped so the old views no longer hold adapters built from this fragment's
     * context.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gender_input.setAdapter(null)
        state_input.setAdapter(null)
        lga_input.setAdapter(null)
        // Dismissing here keeps a pending retry snackbar from calling onRetry after the view is
        // destroyed.
        snackbar?.dismiss()
    }

    private fun setupViews() {
        // The load starts before the observers are registered at the end of setupViews. LiveData
        // hands its latest value to a new observer, so a fast result is not missed.
        viewModel.loadStates()

        setLoginText()
        setTermsText()
        setGenderOptions()

        setClickListeners()
        observeViewModel()
    }

    /**
     * Observes the state validator's error. A null or blank error is taken to mean a state is
     * chosen, so LGAs are requested. Changes that happen while viewModel.isSubmitting is true are
     * ignored, so submission does not trigger an LGA fetch.
     */
    private fun onStateSelectionChanged(value: String?) {
        if (viewModel.isSubmitting) return
        if (value.isNullOrBlank()) {
            showSnackbar(getString(R.string.loading_lgas_label), 5000)
            viewModel.onStateSelected()
        }
    }

    private fun setClickListeners() {
        signup_button.setOnClickListener { onSignUpClicked() }
        first_yes_group.setOnClickListener { selectFirstYes() }
        first_no_group.setOnClickListener { selectFirstNo() }
        login_button.setOnClickListener { navigateToLogin() }
    }

    private fun openTermsWebView() {
        val bundle = Bundle().apply {
            putString("WEB_URL", remoteConfigCache.agentTermsCondition)
        }
        navigateTo(R.id.action_registerFragment_to_webFragment, bundle)
    }

    /**
     * Only a ticked checkbox lets the form submit. Otherwise a red snackbar shows for 10000 ms.
     * The activity cast throws ClassCastException if the fragment is hosted by anything other than
     * MainActivity.
     */
    private fun onSignUpClicked() {
        if (terms_checkbox.isChecked) {
            signup_button.showLoading(requireActivity() as MainActivity)
            viewModel.submit()
            return
        }

        showColoredSnackbar(
            getString(R.string.please_accept_terms_label),
            10000,
            ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
        )
    }

    /**
     * The yes and no cards work as a two-way choice. Each writes viewModel.termsAccepted and
     * passes the other card and label to the highlight helpers.
     */
    private fun selectFirstYes() {
        viewModel.termsAccepted.value = true
        first_yes_group.highlightCard(first_no_group)
        first_yes_label.highlightLabel(first_no_label)
    }

    private fun selectFirstNo() {
        viewModel.termsAccepted.value = false
        first_no_group.highlightCard(first_yes_group)
        first_no_label.highlightLabel(first_yes_label)
    }

    private fun onSignUpResult(data: SingleUseValue<Resource<Boolean>>) {
        // The button is reset before take(), so it returns to the sign-up label even when take()
        // gives null or the status is neither SUCCESS nor ERROR.
        signup_button.hideLoading(getString(R.string.sign_up_label))

        data.take()?.run {
            if (status === ResourceState.SUCCESS) {
                onSignUpSuccess()
            }

            if (status === ResourceState.ERROR) {
                showColoredSnackbar(
                    message ?: getString(R.string.an_error_occurred),
                    10000,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    private fun setLoginText() {
        // Makes the log in part of the label a bold link
        val spannableString = SpannableString(getString(R.string.already_have_an_account_log_in_label))
        // The offsets 25 to 31 are end-exclusive and cover six characters. They are fixed, so they
        // must fit the resource text in every locale, and a translation shorter than 31 characters
        // makes setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(createLoginSpan(), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 25, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        login_label.text = spannableString
        // The ClickableSpan only receives taps when a LinkMovementMethod is set.
        login_label.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setTermsText() {
        // Makes the terms and conditions part of the label a bold link
        val spannableString = SpannableString(getString(R.string.i_accept_the_terms_and_conditions_label))
        // The offsets 13 to 33 are end-exclusive and cover twenty characters. The same rule
        // applies as for the login span: they must fit every translation of this string.
        spannableString.setSpan(createTermsSpan(), 13, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), 13, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        terms_checkbox.text = spannableString
        terms_checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setGenderOptions() {
        // The dropdown offers exactly two fixed choices, in the order Male then Female, taken from
        // the Gender labels.
        gender_input.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                arrayOf(Gender.Male.label, Gender.FEMALE.label)
            )
        )
    }

    private fun onStatesLoaded(data: SingleUseValue<Resource<List<State>>>) {
        data.take()?.run {
            if (status === ResourceState.SUCCESS) {
                // A SUCCESS result whose data is null leaves the state dropdown unchanged.
                this.data?.let { setStateOptions(it) }
            }

            if (status === ResourceState.ERROR) {
                // The retry snackbar is kept so onDestroyView and onRetry can act on it
                // later.
                snackbar = showRetrySnackbar(
                    getString(R.string.unable_to_fetch_states_label),
                    -2,
                    this@RegisterFragment
                )
            }
        }
    }

    override fun onRetry() {
        // Retries fetching the states while none are loaded, otherwise retries fetching the LGAs
        snackbar?.dismiss()
        // The states result is read with peek() rather than take(). For example, if the states
        // failed to load, data is null, so the states are reloaded. If the states loaded but the
        // LGA fetch failed, the list is non-empty, so onStateSelected() runs again.
        val states = viewModel.statesLiveData.value?.peek()?.data
        if (states.isNullOrEmpty()) {
            showSnackbar(getString(R.string.please_wait_while_we_fetch_states), 0)
            viewModel.loadStates()
        } else {
            showSnackbar(getString(R.string.please_wait_while_we_fetch_lgas), 0)
            viewModel.onStateSelected()
        }
    }

    private fun onLgasLoaded(data: SingleUseValue<Resource<List<Lga>>>) {
        data.take()?.run {
            if (status === ResourceState.SUCCESS) {
                // As with states, a SUCCESS result whose data is null changes nothing. An ERROR
                // result replaces the stored snackbar, and its retry goes through the LGA branch
                // of onRetry once states exist.
                this.data?.let { setLgaOptions(it) }
            }

            if (status === ResourceState.ERROR) {
                snackbar = showRetrySnackbar(
                    getString(R.string.unable_to_fetch_lgas_label),
                    -2,
                    this@RegisterFragment
                )
            }
        }
    }

    private fun onSignUpSuccess() {
        saveEmail()
        // Shows the flipper's child at index 1. This assumes the layout gives the flipper at least
        // two children.
        view_flipper.displayedChild = 1
    }

    private fun saveEmail() {
        // A new logger is built on each success. The email comes from the field's text at the
        // moment of success, not from the text at the moment of submission.
        val analytics = AnalyticsLogger(requireContext())
        analytics.logUserRegistered(email_input.text.toString())
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop at onDestroyView and a recreated
     * view does not add duplicate observers.
     */
    private fun observeViewModel() {
        viewModel.signupStatusLiveData.observe(viewLifecycleOwner, ::onSignUpResult)
        viewModel.statesLiveData.observe(viewLifecycleOwner, ::onStatesLoaded)
        viewModel.lgasLiveData.observe(viewLifecycleOwner, ::onLgasLoaded)

        viewModel.stateValidator.error.observe(
            viewLifecycleOwner, ::onStateSelectionChanged
        )
    }

    /**
     * Only the names are shown, in list order. A selection is therefore matched back to a State by
     * its name text.
     */
    private fun setStateOptions(data: List<State>) {
        state_input.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                data.map { it.name }
            )
        )
    }

    /**
     * As with states, only the LGA names are shown, in the order the list gives them.
     */
    private fun setLgaOptions(data: List<Lga>) {
        lga_input.setAdapter(
            ArrayAdapter(
                requireContext(),
                R.layout.support_simple_spinner_dropdown_item,
                data.map { it.name }
            )
        )
    }

    /**
     * The login button and the login span build the same action, so both taps navigate the same
     * way.
     */
    private fun navigateToLogin() {
        executeNavCommand(NavigationAction.NavigateTo(buildLoginAction()))
    }

    private fun buildLoginAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment)

    /**
     * Turns off the underline and applies the green colour, so the link is styled by colour
     * together with the bold StyleSpan.
     */
    private fun createLoginSpan() = object : ClickableSpan() {
        override fun onClick(view: View) {
            executeNavCommand(NavigationAction.NavigateTo(buildLoginAction()))
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(requireContext(), R.color.color_green_opaque_DB406522)
        }
    }

    /**
     * Tapping this span opens the terms web view. It is drawn in the primary colour with no
     * underline.
     */
    private fun createTermsSpan() = object : ClickableSpan() {
        override fun onClick(view: View) = openTermsWebView()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        }
    }

    companion object
}
