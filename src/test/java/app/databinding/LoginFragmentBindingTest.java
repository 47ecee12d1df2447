/*
 * Checks that the generated binding classes are reached through DataBindingUtil, for the login
 * layout and for layouts whose view flippers include step layouts. Each layout is inflated with a
 * themed wrapper of the Robolectric application, so theme attributes in the layouts resolve. The
 * login check compares each binding field with the view found by id under the root. The nested
 * check walks a flipper's children and asks DataBindingUtil for each child's binding.
 */
package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ng.verifyme.agent.R;

/**
 * Inflates the data-bound layouts through DataBindingUtil, which loads the merged mapper and hands
 * on to the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFragmentBindingTest {

    private LayoutInflater inflater() {
        // The layouts are inflated with a null parent and attachToRoot false, so this wrapper is
        // the only source of the theme.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void loginLayoutInflatesThroughDataBindingUtilWithItsViewsBound() {
        LoginBinding binding = DataBindingUtil.inflate(inflater(), R.layout.login_fragment, null, false);

        // The declared type is LoginBinding; this checks that the returned instance is a
        // LoginFragmentBinding.
        assertTrue(binding instanceof LoginFragmentBinding);
        View root = binding.getRoot();
        // The content layout field is the root view itself.
        assertSame(root, binding.contentLayout);
        assertSame(root.findViewById(R.id.email_field), binding.usernameInput);
        assertSame(root.findViewById(R.id.email_field_layout), binding.usernameLayout);
        assertSame(root.findViewById(R.id.password_field), binding.passwordInput);
        assertSame(root.findViewById(R.id.view_flipper), binding.flipper);
        assertSame(root.findViewById(R.id.login_button), binding.loginButton);
        // The registerButton field is bound to the view whose id is verify_photo_button.
        assertSame(root.findViewById(R.id.verify_photo_button), binding.registerButton);
        assertNotNull(binding.includeBinding);
        // Asking DataBindingUtil for the root's binding must return this same object.
        assertSame(binding, DataBindingUtil.getBinding(root));
    }

    /** The step layouts included in each flipper are bound too, through the mapper's other cases. */
    @Test
    public void nestedIncludesAreBoundThroughTheMapper() {
        // Each row pairs a layout with how many leading children of its flipper must carry their
        // own binding. For example, the forgot-password layout needs its first three flipper
        // children bound.
        int[][] includingLayouts = {
                {R.layout.forgot_password_fragment, 3},
                {R.layout.register_fragment, 1},
                {R.layout.identity_verification_fragment, 1}};
        for (int[] layout : includingLayouts) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layout[0], null, false);
            // Assumes the flipper is the first child of each layout's root view.
            ViewGroup flipper = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
            for (int i = 0; i < layout[1]; i++) {
                ViewDataBinding step = DataBindingUtil.getBinding(flipper.getChildAt(i));
                assertNotNull(step);
                // Each step has a binding object of its own, separate from the including layout's
                // binding.
                assertNotSame(binding, step);
            }
        }
        // The edit-profile layout is only checked to inflate to a non-null binding.
        assertNotNull(DataBindingUtil.inflate(inflater(), R.layout.edit_profile_fragment, null, false));
    }
}
