package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ng.verifyme.agent.R;

/**
 * Inflates the data-bound layouts through DataBindingUtil, which loads the merged mapper and hands
 * on to the app's own. Kept out of src/test/java until the bindings it needs are in the build
 * (they bind the view models, see pom.xml build.excludes): move it there when they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFragmentBindingTest {

    private LayoutInflater inflater() {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void loginLayoutInflatesThroughDataBindingUtilWithItsViewsBound() {
        LoginBinding binding = DataBindingUtil.inflate(inflater(), R.layout.login_fragment, null, false);

        assertTrue(binding instanceof LoginFragmentBinding);
        View root = binding.getRoot();
        assertSame(root, binding.contentLayout);
        assertSame(root.findViewById(R.id.email_field), binding.usernameInput);
        assertSame(root.findViewById(R.id.email_field_layout), binding.usernameLayout);
        assertSame(root.findViewById(R.id.password_field), binding.passwordInput);
        assertSame(root.findViewById(R.id.view_flipper), binding.flipper);
        assertSame(root.findViewById(R.id.login_button), binding.loginButton);
        assertSame(root.findViewById(R.id.verify_photo_button), binding.registerButton);
        assertNotNull(binding.includeBinding);
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    @Test
    public void nestedIncludesAreBoundThroughTheMapper() {
        ForgotPasswordBaseBinding binding = DataBindingUtil.inflate(inflater(), R.layout.forgot_password_fragment, null, false);
        assertNotNull(binding);
        assertNotNull(DataBindingUtil.inflate(inflater(), R.layout.register_fragment, null, false));
        assertNotNull(DataBindingUtil.inflate(inflater(), R.layout.identity_verification_fragment, null, false));
        assertNotNull(DataBindingUtil.inflate(inflater(), R.layout.edit_profile_fragment, null, false));
    }
}
