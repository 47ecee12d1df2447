/*
 * Base for AssetFragment that brings Dagger Hilt field injection into the BaseFragment lifecycle.
 * Attaching builds a fragment-bound context wrapper once, then injects once through
 * AssetFragmentInjector using the component this object provides. While the fragment is attached,
 * getContext hands out that wrapper, and onGetLayoutInflater builds a fresh wrapper around the
 * parent inflater's context for view inflation.
 */
package ng.verifyme.agent.ui.dashboard.asset;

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

public abstract class HiltAssetFragment extends BaseFragment {

    /**
     * Set on first use from super.getContext and reused afterwards.
     */
    private ContextWrapper componentContext;
    private boolean injected12 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a previously wrapped context belongs to another activity than the one now
        // attaching; a fresh fragment passes because the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public Context getContext() {
        // When detached, null is returned instead of a wrapper.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    private void ensureContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }

    }

    @Override
    protected void inject() {
        // Prevents a second injection when onAttach runs again.
        if (!this.injected12) {
            this.injected12 = true;
            // Relies on the subclass exposing a component that implements AssetFragmentInjector;
            // otherwise the cast throws.
            AssetFragmentInjector iv = (AssetFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            iv.inject((AssetFragment) UnsafeCasts.unsafeCast(this));
        }

    }
}
