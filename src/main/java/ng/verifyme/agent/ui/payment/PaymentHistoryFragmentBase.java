/*
 * Attaches the PaymentHistoryFragment to a Hilt fragment component. Both onAttach overloads run
 * the same two steps in order: build and cache the component context wrapper if absent, then
 * inject once. inject() treats this object as a GeneratedComponentManager, casts its component to
 * PaymentHistoryInjector and passes the fragment in. The wrapper is created once, then reused by
 * getContext, and it is never cleared.
 */
package ng.verifyme.agent.ui.payment;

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

public abstract class PaymentHistoryFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;

    // Injects the fragment only once, through the generated component.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            PaymentHistoryInjector _generatedComponent = (PaymentHistoryInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The casts fail at runtime unless this object implements GeneratedComponentManager
            // and is a PaymentHistoryFragment.
            _generatedComponent.inject((PaymentHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise the
        // check fails with the message below, instead of reusing a context tied to another
        // activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Null whenever super.getContext() yields null.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        // A new wrapper is built around the parent inflater's context on every call, so views
        // inflated with it can reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
