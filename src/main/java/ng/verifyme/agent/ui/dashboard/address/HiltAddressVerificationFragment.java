/*
 * Hooks AddressVerificationFragment into injection. Each onAttach overload ensures a single
 * ContextWrapper over the host context and then calls inject(). inject() casts this object's
 * component to AddressVerificationFragmentInjector and injects once, guarded by injected4.
 * getContext() returns the cached wrapper, while onGetLayoutInflater builds a fresh one per call.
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

public abstract class HiltAddressVerificationFragment extends BaseFragment {
    /**
     * Null until the first ensureContextWrapper call; after that it is fixed for this fragment's
     * lifetime.
     */
    private ContextWrapper contextWrapper4;
    private boolean injected4 = false;

    /**
     * Uses super.getContext() because the getContext() override below itself calls this method.
     */
    private void ensureContextWrapper() {
        if (contextWrapper4 == null) {
            contextWrapper4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = contextWrapper4;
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
        // Because the wrapper is also created here, getContext() returns a wrapped context even if
        // it is reached before onAttach builds one.
        ensureContextWrapper();
        return contextWrapper4;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Injects the fragment's dependencies only once.
    @Override
    protected void inject() {
        if (!injected4) {
            injected4 = true;
            ((AddressVerificationFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AddressVerificationFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
