package ng.verifyme.agent.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import di.ComponentHolder;
import di.Preconditions;
import di.UnsafeCasts;

import ng.verifyme.agent.BaseFragment;

/**
 * Only PaymentHistoryFragment may extend this, because inject() casts this to that class.
 */
public abstract class PaymentHistoryFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;

    // Injects the fragment only once, through the generated component.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // This fragment must also implement ComponentHolder, or the cast throws
            // ClassCastException.
            PaymentHistoryInjector _generatedComponent = (PaymentHistoryInjector) ((ComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            _generatedComponent.inject((PaymentHistoryFragment) UnsafeCasts.unsafeCast(this));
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
            componentContext = FragmentComponentManager.createContextWrapper(super.O(), this);
        }
    }

    @Override
    public void L0(Activity activity) {
        super.L0(activity);
        ContextWrapper contextWrapper = componentContext;
        // Attaching again to a different activity is rejected, since the cached wrapper still
        // points at the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context O() {
        // After the wrapper exists, it is returned even when super.O() yields null.
        if (super.O() == null && componentContext == null) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater Y0(Bundle savedInstanceState) {

        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.Y0(savedInstanceState), this));
    }
}
