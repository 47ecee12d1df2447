/*
 * Hooks the SplashFragment into a Hilt fragment component. Attaching caches a ContextWrapper from
 * FragmentComponentManager and then injects through the component, cast to SplashInjector. The
 * wrapper must exist before injecting. A later onAttach(Activity) checks that the cached wrapper
 * came from the same activity. getContext reuses the cached wrapper, while onGetLayoutInflater
 * wraps a fresh one on each call.
 */
package ng.verifyme.agent.ui.splash;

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

public abstract class SplashFragmentBase extends BaseFragment {

    private ContextWrapper componentContext;

    // Injects the fragment only once, through the generated component.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            SplashInjector _generatedComponent = (SplashInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            _generatedComponent.inject((SplashFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Runs on every attach, but only the first call injects, because of the flag below.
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
        // When both overloads run for one attach, this second call only repeats the state check,
        // because the wrapper exists and the flag is set.
        inject();
    }

    @Override
    public Context getContext() {
        // Null while there is no base context: before attach and after detach.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        // Returns the same cached wrapper on every call, including after a detach and reattach to
        // the same activity.
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }
}
