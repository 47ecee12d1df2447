package ng.verifyme.agent.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import di.ComponentHolder;
import di.Preconditions;
import di.UnsafeCasts;

import ng.verifyme.agent.BaseFragment;

/**
 * Base for PaymentHistoryDetails only: inject() casts this to that type, so any other subclass
 * fails there.
 */
public abstract class PaymentDetailsFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;

    // Injects the fragment only once, through the generated component.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            PaymentDetailsInjector _generatedComponent = (PaymentDetailsInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            _generatedComponent.inject((PaymentHistoryDetails) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;


    @Override
    public void M0(Context context) {
        super.M0(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.O(), this);
        }
    }

    @Override
    public void L0(Activity activity) {
        super.L0(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity; anything else
        // fails fast instead of reusing old components.
        Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context O() {
        // Null only while neither a base context nor a wrapper exists; once built, the wrapper is
        // always returned.
        if (super.O() == null && componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater Y0(Bundle savedInstanceState) {

        // Builds a fresh wrapper on every call rather than reusing componentContext.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.Y0(savedInstanceState), this));
    }
}
