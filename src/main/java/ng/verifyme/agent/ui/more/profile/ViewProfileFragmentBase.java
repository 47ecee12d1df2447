/*
 * Prepares ViewProfileFragment at attach time by wrapping the host context once and then injecting
 * the fragment through the ViewProfileInjector obtained from the generated component. getContext
 * returns that stored wrapper instead of the raw host context. onGetLayoutInflater instead wraps
 * the inflater from super in a fresh wrapper each call. Attaching to a different activity through
 * onAttach(Activity) is refused.
 */
package ng.verifyme.agent.ui.more.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ng.verifyme.agent.BaseFragment;

public abstract class ViewProfileFragmentBase extends BaseFragment {
    private ContextWrapper componentContext;
    private boolean injected;

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        // Throws IllegalStateException when z is false, before the wrapper or the injection is
        // touched again.
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Null while there is no base context: before attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper if getContext runs after super.onAttach but before onAttach reaches
        // its own ensureContextWrapper call.
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    // Injects dependencies only once, on the first attach.
    @Override
    protected void inject() {
        if (!this.injected) {
            // Set ahead of the injector call and never reset, so reattaching later skips
            // injection.
            this.injected = true;
            ((ViewProfileInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ViewProfileFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
