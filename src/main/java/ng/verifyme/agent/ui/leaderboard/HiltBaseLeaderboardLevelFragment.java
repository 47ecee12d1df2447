/*
 * Supplies a Hilt context wrapper for the fragment and injects it on first attach. Attach creates
 * and caches the wrapper before calling inject(); later getContext() calls return that cached
 * wrapper.
 */
package ng.verifyme.agent.ui.leaderboard;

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
public abstract class HiltBaseLeaderboardLevelFragment extends BaseFragment { private ContextWrapper componentContext; private boolean injected = false;
/**
 * Throws if a wrapper already exists for a different activity, since the cached wrapper is never
 * rebuilt.
 */
@Override
  public void onAttach(Activity activity)
  { super.onAttach(activity); ContextWrapper componentContext = this.componentContext; Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextWrapper(); inject(); }
/**
 * Runs the same setup without the activity check; repeated calls inject only once.
 */
@Override
  public void onAttach(Context context)
  { super.onAttach(context); ensureContextWrapper(); inject(); }
/**
 * ensureContextWrapper needs super.getContext() to be non-null, which the null return above
 * ensures here and super.onAttach running first ensures in both onAttach overloads.
 */
@Override public Context getContext() { if (super.getContext() == null) { return null; } ensureContextWrapper(); return componentContext; } private void ensureContextWrapper() { if (componentContext == null) { componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this); } }
/**
 * The cast chain requires the concrete class to be a BaseLeaderboardLevelFragment implementing
 * GeneratedComponentManager; otherwise inject() throws ClassCastException.
 */
@Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this)); } @Override protected void inject()
  { if (!injected) { injected = true; ((BaseLeaderboardLevelFragmentInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BaseLeaderboardLevelFragment) UnsafeCasts.unsafeCast(this)); } } }
