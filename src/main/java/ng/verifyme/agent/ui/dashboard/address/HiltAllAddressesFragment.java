/*
 * Wires AllAddressesFragment's injection into attach time. Each onAttach overload makes sure one
 * ContextWrapper wraps the host context and then calls inject(). inject() looks up the component,
 * casts it to AllAddressesFragmentInjector and injects this fragment the first time only.
 * getContext() returns that cached wrapper, and onGetLayoutInflater wraps each superclass inflater
 * separately.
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

import ng.verifyme.agent.BaseFragment;

public abstract class HiltAllAddressesFragment extends BaseFragment {
    private ContextWrapper contextWrapper5;
    /**
     * Guards inject(): it is set true before the injector call, so repeated onAttach calls inject
     * only once.
     */
    private boolean injected5 = false;

    private void ensureContextWrapper() {
        if (contextWrapper5 == null) {
            contextWrapper5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before ensureContextWrapper, so on a first attach the value is null and the check
        // passes.
        ContextWrapper contextWrapper = contextWrapper5;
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
        return contextWrapper5;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the superclass inflater in a new wrapper each time rather than reusing
        // contextWrapper5.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Injects the fragment's dependencies only once.
    @Override
    protected void inject() {
        if (!injected5) {
            injected5 = true;
            ((AllAddressesFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AllAddressesFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
