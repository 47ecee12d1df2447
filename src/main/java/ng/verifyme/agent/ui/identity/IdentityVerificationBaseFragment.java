/*
 * Attaches a Hilt context wrapper to the fragment and runs field injection once. The onAttach
 * overloads create the wrapper from super.getContext() and then call inject(), which reaches this
 * fragment's component through GeneratedComponentManager and injects it as an
 * IdentityVerificationFragment. getContext() reuses the same wrapper; onGetLayoutInflater() builds
 * a new one per call.
 */
package ng.verifyme.agent.ui.identity;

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
public abstract class IdentityVerificationBaseFragment extends BaseFragment { private ContextWrapper componentContext; private boolean injected = false;
/**
 * The state check runs before the wrapper is reused: a wrapper made for one activity cannot serve
 * another, so a fragment attached to a second activity throws here.
 */
@Override
  public void onAttach(Activity activity)
  { super.onAttach(activity); ContextWrapper componentContext = this.componentContext; Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextWrapper(); inject(); }
/**
 * No activity check here; the injected flag keeps a repeat attach from injecting twice.
 */
@Override
  public void onAttach(Context context)
  { super.onAttach(context); ensureContextWrapper(); inject(); }
/**
 * Returns null while super.getContext() is null: before the first attach and after detach.
 */
@Override public Context getContext() { if (super.getContext() == null) { return null; } ensureContextWrapper(); return componentContext; } private void ensureContextWrapper() { if (componentContext == null) { componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this); } }
/**
 * injected is set before injecting, so an exception from the component is not retried on the next
 * attach.
 */
@Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); } @Override protected void inject()
  { if (!injected) { injected = true; ((IdentityVerificationFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((IdentityVerificationFragment) UnsafeCasts.unsafeCast(this)); } } }
