/*
 * Injects a LoginFragment through Hilt when it first attaches and routes its context and inflater
 * through component wrappers. The context wrapper is created once and cached; inject() is guarded
 * by a flag so it runs at most once per instance.
 */
package ng.verifyme.agent.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ng.verifyme.agent.BaseFragment;

// Wraps the fragment context for Hilt and injects the fragment once it is attached.
public abstract class HiltLoginFragment extends BaseFragment { private ContextWrapper componentContext; private boolean injected = false;
/**
 * Reading the field into a local before ensureContextWrapper lets the check see the earlier
 * wrapper, not a newly made one.
 */
@Override
  public void onAttach(Activity activity)
  { super.onAttach(activity); ContextWrapper componentContext = this.componentContext; Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextWrapper(); inject(); }
/**
 * Unlike the Activity overload, reuses any cached wrapper without checking its activity.
 */
@Override
  public void onAttach(Context context)
  { super.onAttach(context); ensureContextWrapper(); inject(); }
/**
 * Later calls return the first wrapper made, built from the base context present at that time.
 */
@Override public Context getContext() { if (super.getContext() == null) { return null; } ensureContextWrapper(); return componentContext; } private void ensureContextWrapper() { if (componentContext == null) { componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this); } }
/**
 * inject() needs this to be a LoginFragment and a GeneratedComponentManager, or a cast throws.
 */
@Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); } @Override protected void inject()
  { if (!injected) { injected = true; ((LoginFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((LoginFragment) UnsafeCasts.unsafeCast(this)); } } }
