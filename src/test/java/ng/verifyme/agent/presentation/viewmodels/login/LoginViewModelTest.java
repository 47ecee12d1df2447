/*
 * Drives LoginViewModel through login() with fields set by hand and reads each validator's error
 * afterwards. Both use cases are built over objects from Unreachable.of rather than a working
 * AuthApi and PostExecutionThread, so the checks here cover only outcomes decided by validation.
 */
package ng.verifyme.agent.presentation.viewmodels.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import app.api.AuthApi;
import app.auth.usecases.LoginUseCase;
import app.auth.usecases.VerifyIdUseCase;
import app.resource.Resource;
import executor.PostExecutionThread;
import ng.verifyme.agent.Unreachable;
import ng.verifyme.agent.presentation.state.ResourceState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login form's rules: a blank or malformed email or a blank password is reported on its field
 * and on the login result, and never reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginViewModelTest {

    /**
     * JUnit makes a new instance of this class for each test method, so these fields and the view
     * model start fresh in every test.
     */
    private final AuthApi auth = Unreachable.of(AuthApi.class);
    private final PostExecutionThread thread = Unreachable.of(PostExecutionThread.class);
    private final LoginViewModel viewModel =
        new LoginViewModel(new LoginUseCase(auth, thread), new VerifyIdUseCase(auth, thread), new SavedStateHandle());

    /**
     * Each call runs a full login attempt, reads the login result through take(), and fails the
     * test unless the status is ERROR. The message is returned so a caller can compare it with the
     * form-level text.
     */
    private String loginError() {
        viewModel.login();
        Resource<?> result = viewModel.getLoginResult().getValue().take();
        assertEquals(ResourceState.ERROR, result.getStatus());
        return result.getMessage();
    }

    @Test
    public void invalidFieldsAreReportedWithoutLoggingIn() {
        // A value of only spaces is reported as empty, so the email is checked after trimming.
        viewModel.getEmail().setValue("  ");
        viewModel.getPassword().setValue("secret");
        assertEquals("Please fill the fields correctly", loginError());
        assertEquals("Email must not be empty", viewModel.getEmailValidator().getError().getValue());

        // This address has no dot after the @ sign, which yields the "valid email" message. The
        // null password would fail too, but only the email error is asserted here.
        viewModel.getEmail().setValue("agent@verifyme");
        viewModel.getPassword().setValue(null);
        loginError();
        assertEquals("Please provide a valid email", viewModel.getEmailValidator().getError().getValue());

        viewModel.getEmail().setValue("agent@verifyme.ng");
        loginError();
        // The email error returns to null once the email is valid, so validators recompute their
        // error on every login call rather than keeping the old one.
        assertNull(viewModel.getEmailValidator().getError().getValue());
        assertEquals("Password must not be empty", viewModel.getPasswordValidator().getError().getValue());
    }
}
