/*
 * Drives a three-step password reset. sendOtp checks the entered email or 11-digit number and asks
 * the account use case to send a code. verifyOtp joins the five digit fields into one code and
 * verifies it for the same email. resetPassword sends the new password with the access token taken
 * from the verified user. Each step writes its outcome, including local validation failures, into
 * its own private MutableLiveData wrapped in SingleUseValue and exposed read-only. The steps must
 * run in that order, because the reset reads the User left by a successful verification.
 */
package ng.verifyme.agent.presentation.viewmodels.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.usecases.CheckAccountUseCase
import app.auth.usecases.ResetPasswordUseCase
import app.auth.usecases.VerifyOtpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.core.util.PatternsCompat
import javax.inject.Inject
import ng.verifyme.agent.domain.model.User
import observers.CallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue
import app.availability.FieldValidator
import app.availability.fillPlaceholder

@HiltViewModel
open class ForgotPasswordViewModel @Inject constructor(
    private val _sendOtpUseCase: CheckAccountUseCase,
    private val _verifyOtpUseCase: VerifyOtpUseCase,
    private val _resetPasswordUseCase: ResetPasswordUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    open val email = MutableLiveData<String>()
    open val password = MutableLiveData<String>()
    open val otpDigit1 = MutableLiveData<String>()
    open val otpDigit2 = MutableLiveData<String>()
    open val otpDigit3 = MutableLiveData<String>()
    open val otpDigit4 = MutableLiveData<String>()
    open val otpDigit5 = MutableLiveData<String>()
    private val sendOtpResult = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    /**
     * A null digit appears as the text null in the template, so that text is removed: digits 1, 2,
     * null, 4, 5 give 12null45, then 1245, whose length 4 fails the check in verifyOtp.
     */
    private val otpCode: String
        get() = "${otpDigit1.value}${otpDigit2.value}${otpDigit3.value}${otpDigit4.value}${otpDigit5.value}".replace(
            "null",
            ""
        )
    private val resetPasswordResult = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    private val verifyOtpResult = MutableLiveData<SingleUseValue<Resource<User>>>()

    open val sendOtpResultLive: LiveData<SingleUseValue<Resource<Boolean>>>
        get() = sendOtpResult

    open val resetPasswordResultLive: LiveData<SingleUseValue<Resource<Boolean>>>
        get() = resetPasswordResult

    open val verifyOtpResultLive: LiveData<SingleUseValue<Resource<User>>>
        get() = verifyOtpResult

    override fun onCleared() {
        _sendOtpUseCase.dispose()
        _verifyOtpUseCase.dispose()
        _resetPasswordUseCase.dispose()
        super.onCleared()
    }

    open fun sendOtp() {
        // A failing email rule posts the generic error without calling the use case; the string
        // template means a String is always passed.
        if (emailValidator.isValid) {
            _sendOtpUseCase.execute(
                SendOtpObserver(),
                CheckAccountUseCase.Params.create("${email.value}")
            )
        } else sendOtpResult.value = SingleUseValue(Resource.error("Please fill the fields correctly"))
    }

    /**
     * Maps the use case outcome into sendOtpResult, taking the error text from the throwable's
     * localized message.
     */
    inner class SendOtpObserver : CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            sendOtpResult.value =
                SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onSuccess(data: Boolean) {
            sendOtpResult.value = SingleUseValue(Resource.success(data))
        }
    }

    open fun verifyOtp() {
        val otp = otpCode
        // Only a full five-character code is sent, paired with the same email that requested it.
        if (otp.length == 5) {
            _verifyOtpUseCase.execute(
                VerifyOtpObserver(),
                VerifyOtpUseCase.Params.create("${email.value}", otp)
            )
        } else verifyOtpResult.value = SingleUseValue(Resource.error("Please fill the fields correctly"))
    }

    inner class VerifyOtpObserver : CallbackObserver<User>() {
        override fun onError(e: Throwable) {
            verifyOtpResult.value =
                SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onSuccess(user: User) {
            verifyOtpResult.value = SingleUseValue(Resource.success(user))
        }

    }

    open fun resetPassword() {
        if (passwordValidator.isValid) {
            // Precondition: verifyOtp must already have succeeded, because the access token is
            // read through peek() from the User inside verifyOtpResult, with non-null assertions
            // on both the value and its data.
            _resetPasswordUseCase.execute(
                ResetPasswordObserver(),
                ResetPasswordUseCase.Params.create(
                    "${password.value}",
                    verifyOtpResult.value!!.peek().data!!.accessToken
                )
            )
        } else resetPasswordResult.value =
            SingleUseValue(Resource.error("Please fill the fields correctly"))
    }

    inner class ResetPasswordObserver : CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            resetPasswordResult.value =
                SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onSuccess(data: Boolean) {
            resetPasswordResult.value = SingleUseValue(Resource.success(data))
        }

    }

    /**
     * Each rule's lambda returns true for the case its message describes, so this first rule flags
     * null or blank input.
     */
    open val emailValidator = FieldValidator(email).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Email")) {
            it.isNullOrBlank()
        }
        addRule("Please provide a valid email or phone number") {
            // Fails only when the text is neither an email address nor exactly 11 digits:
            // 08012345678 passes through the digit pattern, while the 10-digit 0801234567 matches
            // neither and fails.
            !PatternsCompat.EMAIL_ADDRESS.matcher(it ?: "").matches() && !it.toString().matches("^\\d{11}$".toRegex())
        }
    }

    /**
     * The password only needs to be non-blank; no length or character rule is applied.
     */
    open val passwordValidator = FieldValidator(password).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Password")) {
            it.isNullOrBlank()
        }
    }

    companion object
}
