/*
 * Runs a three-page forgot-password screen: request a one-time token, type it into five
 * single-digit fields, then submit a new password. Each button shows a loading state and calls a
 * ForgotPasswordViewModel action. The result comes back through LiveData wrapped in
 * SingleUseValue, and the matching handler restores the button text, flips the ViewFlipper page or
 * navigates to login, and shows errors. A two-minute CountDownTimer keeps the resend link disabled
 * after a successful send. The view model's email and password values are saved and restored
 * across recreation under string-resource keys.
 */
package ng.verifyme.agent.ui.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.databinding.ForgotPasswordBaseBinding
import app.resource.Resource
import app.resource.SingleUseValue
import java.util.concurrent.TimeUnit
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.extensions.setButtonText
import ng.verifyme.agent.extensions.showLoading
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel

class ForgotPasswordFragment : ForgotPasswordBaseFragment() {

    // The layout's views, looked up by id.
    private val backButtonForgotPassFrag: androidx.appcompat.widget.AppCompatImageView get() = requireView().findViewById(R.id.backButtonForgotPassFrag)
    private val first_token_digit_field: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.first_token_digit_field)
    private val flipContainerForgotPass: android.widget.ViewFlipper get() = requireView().findViewById(R.id.flipContainerForgotPass)
    private val fourth_token_digit_field: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.fourth_token_digit_field)
    private val lastDigitEditTextForgotPassFrag: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.lastDigitEditTextForgotPassFrag)
    private val resendLink: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(R.id.resendLink)
    private val second_token_digit_field: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.second_token_digit_field)
    private val send_token_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.send_token_button)
    private val submit_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.submit_button)
    private val third_token_digit_field: com.google.android.material.textfield.TextInputEditText get() = requireView().findViewById(R.id.third_token_digit_field)
    /**
     * This lookup is nullable, through view? instead of requireView(), because the countdown
     * callbacks may fire when the view is gone.
     */
    private val timerTextForgotPassFrag: androidx.appcompat.widget.AppCompatTextView? get() = view?.findViewById(R.id.timerTextForgotPassFrag)
    private val verify_token_button: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.verify_token_button)

    /**
     * The timer is kept here so onDestroyView can cancel it. startCountdown assigns a new one on
     * each successful send.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * This is assigned in onCreateView. Reading it before then throws.
     */
    private lateinit var binding : ForgotPasswordBaseBinding
    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let{
            // These keys are the same resource strings written in onSaveInstanceState. A missing
            // key, or a value saved as null, yields an empty string.
            viewModel.email.value = savedInstanceState.getString(requireContext().getString(R.string.email_label), "")
            viewModel.password.value = savedInstanceState.getString(requireContext().getString(R.string.password_label), "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.forgot_password_fragment,
            container,
            false
        )
        // This lets LiveData expressions in the layout refresh the views while this fragment is
        // active.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no further tick or finish
        // callback writes to the timer text.
        countDownTimer?.cancel()
        super.onDestroyView()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // email and password are stored under the same localized keys that onCreate reads back.
        // Null values are stored as null.
        outState.putAll(
            bundleOf(
                requireContext().getString(R.string.email_label) to viewModel.email.value,
                requireContext().getString(R.string.password_label) to viewModel.password.value
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Listeners and observers are wired before the digit focus chain and the flipper animation.
     * All of these need the view from onViewCreated.
     */
    private fun setupViews() {
        setupClickListeners()
        observeViewModel()
        setupFirstDigitField()
        setupFlipperAnimation()
    }

    private fun setupClickListeners() {
        send_token_button.setOnClickListener { sendToken() }
        verify_token_button.setOnClickListener { verifyToken()}
        resendLink.setOnClickListener{ resendToken() }
        submit_button.setOnClickListener{ submitPassword() }

        backButtonForgotPassFrag.setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they detach with the view. take() on each
     * SingleUseValue keeps a value that is redelivered on re-observation from being acted on
     * twice.
     */
    private fun observeViewModel() {
        with(viewModel){
            sendOtpResultLive.observe(viewLifecycleOwner) { handleSendTokenState(it) }
            verifyOtpResultLive.observe(viewLifecycleOwner) { handleVerifyTokenState(it) }
            resetPasswordResultLive.observe(viewLifecycleOwner) { handleSubmitState(it) }
        }
    }

    /**
     * Only an in-animation is set, so each change of displayedChild animates the incoming page.
     */
    private fun setupFlipperAnimation(){
        val inAnimator = AnimationUtils.loadAnimation(requireContext(), R.anim.view_flipper_anim_in)
        flipContainerForgotPass.inAnimation = inAnimator
    }
    /**
     * The first four fields each move focus forward once they hold exactly one character. The last
     * field has no watcher because nothing follows it.
     */
    private fun setupFirstDigitField() {
        first_token_digit_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The check is for exactly one character. Clearing the field or pasting several
                // characters leaves focus where it is.
                if(s != null && s.length == 1){
                    second_token_digit_field.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               //no op
            }
        })

        second_token_digit_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s != null && s.length == 1){
                    third_token_digit_field.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no op
            }
        })

        // On delete, clear this digit if it has one, otherwise move back to the previous field
        second_token_digit_field.setOnKeyListener { _, _, event ->
            if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL){
                if(second_token_digit_field.text?.length == 1) {
                    second_token_digit_field.setText("")
                }else{
                    first_token_digit_field.requestFocus()
                }
            }
            // Returning false leaves the key event unconsumed, so the field's own delete handling
            // still runs. The ACTION_DOWN check makes each press act once rather than again on
            // key-up.
            false
        }

        third_token_digit_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s != null && s.length == 1){
                    fourth_token_digit_field.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no op
            }
        })

        // Same delete rule as the second field: clear a filled third digit, or step back to the
        // second field when it is already empty.
        third_token_digit_field.setOnKeyListener { _, _, event ->
            if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL){
                if(third_token_digit_field.text?.length == 1) {
                    third_token_digit_field.setText("")
                }else{
                    second_token_digit_field.requestFocus()
                }
            }
            false
        }

        fourth_token_digit_field.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(s != null && s.length == 1){
                    lastDigitEditTextForgotPassFrag.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no op
            }
        })

        // Delete on an empty fourth field returns focus to the third field.
        fourth_token_digit_field.setOnKeyListener { _, _, event ->
            if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL){
                if(fourth_token_digit_field.text?.length == 1) {
                    fourth_token_digit_field.setText("")
                }else{
                    third_token_digit_field.requestFocus()
                }
            }
            false
        }

        // Delete on an empty last field returns focus to the fourth field. The first field has no
        // key listener, since there is nothing before it.
        lastDigitEditTextForgotPassFrag.setOnKeyListener { _, _, event ->
            if(event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL){
                if(lastDigitEditTextForgotPassFrag.text?.length == 1) {
                    lastDigitEditTextForgotPassFrag.setText("")
                }else{
                    fourth_token_digit_field.requestFocus()
                }
            }
            false
        }
    }

    /**
     * The cast requires the host activity to be MainActivity. The loading state stays until
     * handleSendTokenState resets the button text.
     */
    private fun sendToken(){
        send_token_button.showLoading(requireActivity() as MainActivity)
        viewModel.sendOtp()
    }

    private fun verifyToken(){
        verify_token_button.showLoading(requireActivity() as MainActivity)
        viewModel.verifyOtp()
    }

    private fun submitPassword(){
        submit_button.showLoading(requireActivity() as MainActivity)
        viewModel.resetPassword()
    }

    /**
     * Resend reuses sendOtp, so its result also lands in handleSendTokenState. The link stays
     * disabled until that result arrives.
     */
    private fun resendToken(){
        showMessage(getString(R.string.please_wait_while_we_resend_token_label), 0)
        resendLink.isEnabled = false
        viewModel.sendOtp()
    }

    private fun handleSendTokenState(tokenResourceEvent : SingleUseValue<Resource<Boolean>>) {
        send_token_button.setButtonText(getString(R.string.send_token_label))
        // A send result re-enables the resend link. Only a successful send disables it again
        // until the countdown's onFinish turns it back on.
        resendLink.isEnabled = true
        // If take() yields null, only the button text reset and the link re-enable above take
        // effect.
        val resource = tokenResourceEvent.take()
        resource?.let{

            if(resource.status == ResourceState.SUCCESS){
                // A SUCCESS carrying null data changes nothing on screen.
                if(resource.data != null) {
                    showMessage(
                        getString(R.string.Successfully_sent_token_label),
                        0
                    )
                    // The flipper moves to page 1. The old digits are cleared so a resent token
                    // starts from an empty first field.
                    flipContainerForgotPass.displayedChild = TOKEN_INPUT
                    clearTokenFields()
                    first_token_digit_field.requestFocus()
                    resendLink.isEnabled = false
                    startCountdown()
                }
            }

            // This runs for every status. Only ERROR produces a snackbar, so other statuses pass
            // through silently.
            showErrorIfAny(resource)
        }
    }

    private fun clearTokenFields() {
        first_token_digit_field.setText("")
        second_token_digit_field.setText("")
        third_token_digit_field.setText("")
        fourth_token_digit_field.setText("")
        lastDigitEditTextForgotPassFrag.setText("")
    }

    /**
     * The verify result carries a User rather than a Boolean, so its error branch is written
     * inline instead of using showErrorIfAny.
     */
    private fun handleVerifyTokenState(tokenResourceEvent : SingleUseValue<Resource<User>>) {
        verify_token_button.setButtonText(getString(R.string.verify_label))
        val resource = tokenResourceEvent.take()
        resource?.let{
            if(resource.status == ResourceState.SUCCESS && resource.data != null){
                // A verified token moves the flipper to page 2, where the new password is entered.
                flipContainerForgotPass.displayedChild = VERIFIED
            }

            if(resource.status == ResourceState.ERROR){
                val errorMessage = resource.message ?: getString(R.string.an_error_occurred)
                showSnackbar(errorMessage, 0, ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F))
            }
        }
    }

    private fun handleSubmitState(tokenResourceEvent : SingleUseValue<Resource<Boolean>>) {
        submit_button.setButtonText(getString(R.string.submit_label))
        val resource = tokenResourceEvent.take()
        resource?.let{
            if(resource.status == ResourceState.SUCCESS && resource.data != null){
                showMessage(getString(R.string.password_changed_successfully_label), 0)
                // On success the screen navigates to login through the navigation action id, with
                // no arguments.
                executeNavCommand(NavigationAction.NavigateTo(getLoginAction()))
            }
            showErrorIfAny(resource)
        }
    }

    private fun showErrorIfAny(tokenResourceEvent: Resource<Boolean>){
        if(tokenResourceEvent.status == ResourceState.ERROR){
            // When the resource carries no message, a generic error string is shown instead, in
            // the same red snackbar used for verify errors.
            val errorMessage = tokenResourceEvent.message ?: getString(R.string.an_error_occurred)
            showSnackbar(errorMessage, 0, ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F))        }
    }

    private fun getLoginAction(): NavDirections = ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment)

    /**
     * The timer runs 120000 ms and ticks every 1000 ms. Its callbacks update the timer text and,
     * when it ends, re-enable the resend link.
     */
    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(2 * 60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The whole minutes are subtracted to leave the seconds remainder. For example,
                // 95000 ms gives 95 − 1·60 = 35 seconds and 1 − 0 = 1 minute, shown as "( 01:35
                // )".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
                val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
                )

                timerTextForgotPassFrag?.text = "( ${String.format("%02d:%02d", minutes, seconds)} )"
            }

            override fun onFinish() {
                // When the countdown ends, the label is blanked and resending is allowed again.
                timerTextForgotPassFrag?.text = ""
                resendLink?.isEnabled = true
            }
        }.start()
    }

    /**
     * These are ViewFlipper child indices. Index 0, the send-token page the flipper starts on, has
     * no constant.
     */
    companion object {
        private const val TOKEN_INPUT = 1
        private const val VERIFIED = 2
    }
}
