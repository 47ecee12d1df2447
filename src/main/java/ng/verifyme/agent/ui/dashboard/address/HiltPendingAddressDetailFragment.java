/*
 * Hooks PendingAddressDetailFragment into injection. Unlike the other fragments here it extends
 * BaseJobDetailFragment, so every super call reaches that class. Both onAttach overloads ensure
 * one ContextWrapper over the host context and then call inject(). inject() casts the component to
 * PendingAddressDetailFragmentInjector and injects on the first call only.
 */
package ng.verifyme.agent.ui.dashboard.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPendingAddressDetailFragment extends BaseJobDetailFragment {
    /**
     * Filled once by ensureContextWrapper and never reset for this instance.
     */
    private ContextWrapper contextWrapper9;
    private boolean injected9 = false;

    private void ensureContextWrapper() {
        if (contextWrapper9 == null) {
            // Uses super.getContext(), which here is BaseJobDetailFragment's version, to avoid
            // looping back through this class's override.
            contextWrapper9 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContextWrapper, so a first attach passes the check with null.
        ContextWrapper contextWrapper = contextWrapper9;
        // Passes only if no wrapper exists yet or findActivity of it is this activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Returns null whenever super.getContext() is null.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper9;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper on every call rather than reusing contextWrapper9.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Injects the fragment's dependencies only once.
    @Override
    protected void inject() {
        if (!injected9) {
            injected9 = true;
            ((PendingAddressDetailFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PendingAddressDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
