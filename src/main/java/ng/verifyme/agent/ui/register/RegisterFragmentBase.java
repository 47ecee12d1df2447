/*
 * Prepares the RegisterFragment for Hilt field injection, such as its remoteConfigCache. On attach
 * the fragment caches a component-aware ContextWrapper built from its base context, and only then
 * calls inject(). inject() obtains the component through generatedComponent(), treats it as a
 * RegisterInjector and injects the fragment. The injected flag makes repeated attaches harmless.
 * getContext and onGetLayoutInflater keep callers and layouts on the wrapped context.
 */
package ng.verifyme.agent.ui.register;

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

public abstract class RegisterFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;

    // Injects the fragment only once, through the generated component.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            RegisterInjector _generatedComponent = (RegisterInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // The casts fail at runtime unless this object implements GeneratedComponentManager
            // and is a RegisterFragment.
            _generatedComponent.inject((RegisterFragment) UnsafeCasts.unsafeCast(this));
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
        // With no base context there is nothing to wrap, so null is returned even when a wrapper
        // is still cached.
        if (super.getContext() == null) {
            return null;
        }
        // Builds the wrapper lazily if no onAttach path has built it yet.
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
