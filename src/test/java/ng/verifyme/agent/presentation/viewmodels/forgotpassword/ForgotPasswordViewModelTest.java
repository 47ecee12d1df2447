/*
 * Checks ForgotPasswordViewModel's input validation alone. The use cases are built on
 * Unreachable.of instances of AuthApi and PostExecutionThread, so only checks made before any
 * request are tested. Each test sets LiveData fields, calls an action, then reads the one-shot
 * result's message and the field validator's error.
 */
package ng.verifyme.agent.presentation.viewmodels.forgotpassword;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import app.api.AuthApi;
import app.auth.usecases.CheckAccountUseCase;
import app.auth.usecases.ResetPasswordUseCase;
import app.auth.usecases.VerifyOtpUseCase;
import executor.PostExecutionThread;
import ng.verifyme.agent.Unreachable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The forgot-password rules: the account is an email or an 11-digit phone number, the OTP has all
 * five digits and the new password isn't blank; a broken rule is reported and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgotPasswordViewModelTest {

    private final AuthApi auth = Unreachable.of(AuthApi.class);
    private final PostExecutionThread thread = Unreachable.of(PostExecutionThread.class);
    private final ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(new CheckAccountUseCase(auth, thread),
        new VerifyOtpUseCase(auth, thread), new ResetPasswordUseCase(auth, thread), new SavedStateHandle());

    @Test
    public void theAccountMustBeAnEmailOrAnElevenDigitPhone() {
        // Ten digits are one short of a phone number and are not an email, so sendOtp fails and
        // the validator reports the format error.
        viewModel.getEmail().setValue("0803000000");
        viewModel.sendOtp();
        assertEquals("Please fill the fields correctly", viewModel.getSendOtpResultLive().getValue().take().getMessage());
        assertEquals("Please provide a valid email or phone number", viewModel.getEmailValidator().getError().getValue());

        // Empty input gets its own message, separate from the format error.
        viewModel.getEmail().setValue("");
        viewModel.sendOtp();
        assertEquals("Email must not be empty", viewModel.getEmailValidator().getError().getValue());

        // Eleven digits and an email address both pass; isValid is checked directly, without
        // sending anything.
        viewModel.getEmail().setValue("08030000001");
        assertEquals(true, viewModel.getEmailValidator().isValid());
        viewModel.getEmail().setValue("agent@example.com");
        assertEquals(true, viewModel.getEmailValidator().isValid());
    }

    @Test
    public void anOtpMissingADigitAndABlankPasswordAreRefused() {
        viewModel.getEmail().setValue("agent@example.com");
        // Digit 3 is left unset, so the OTP is incomplete.
        viewModel.getOtpDigit1().setValue("1");
        viewModel.getOtpDigit2().setValue("2");
        viewModel.getOtpDigit4().setValue("4");
        viewModel.getOtpDigit5().setValue("5");
        viewModel.verifyOtp();
        assertEquals("Please fill the fields correctly", viewModel.getVerifyOtpResultLive().getValue().take().getMessage());

        // A single space counts as blank.
        viewModel.getPassword().setValue(" ");
        viewModel.resetPassword();
        assertEquals("Please fill the fields correctly", viewModel.getResetPasswordResultLive().getValue().take().getMessage());
        assertEquals("Password must not be empty", viewModel.getPasswordValidator().getError().getValue());
    }
}
