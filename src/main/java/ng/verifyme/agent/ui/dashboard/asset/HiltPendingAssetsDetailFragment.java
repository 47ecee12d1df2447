/*
 * Base for PendingAssetsDetailFragment that adds Dagger Hilt field injection on top of
 * BaseJobDetailFragment. Attaching first makes sure a fragment-bound context wrapper exists, then
 * performs a single injection through PendingAssetsDetailFragmentInjector using the component this
 * object supplies. getContext returns that wrapper while attached, and onGetLayoutInflater wraps
 * the parent inflater's context, so inflation uses this fragment's component.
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

import ng.verifyme.agent.ui.dashboard.address.BaseJobDetailFragment;

public abstract class HiltPendingAssetsDetailFragment extends BaseJobDetailFragment {
    /**
     * Wrapper around the host context; null until the first attach or context request.
     */
    private ContextWrapper componentContext;
    private boolean injected14 = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper cached from an earlier attach must belong to the same activity; when there is
        // none, as on first attach, the check is skipped.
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
        // While detached the method returns null and creates no wrapper.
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
        // The flag keeps the injection to one run, even though both onAttach overloads call
        // inject.
        if (!this.injected14) {
            this.injected14 = true;
            // Fails with ClassCastException unless the subclass's component implements
            // PendingAssetsDetailFragmentInjector.
            PendingAssetsDetailFragmentInjector iv = (PendingAssetsDetailFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent();
            iv.inject((PendingAssetsDetailFragment) UnsafeCasts.unsafeCast(this));
        }

    }
}
