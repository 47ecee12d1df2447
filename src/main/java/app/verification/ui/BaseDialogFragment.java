/*
 * Gives the dialog fragment a lazily built Hilt fragment component and injects it on attach.
 * onAttach calls inject, which casts generatedComponent to ExtensionFragmentInjector and passes
 * this fragment in as a JourneyDialogFragment.
 */
package app.verification.ui;

import android.content.Context;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import extension.ExtensionFragmentInjector;

/**
 * JourneyDialogFragment's Hilt base: once attached, the fragment component sets its
 * SharedPrefManager (inject(JourneyDialogFragment), through ExtensionFragmentInjector).
 */
public abstract class BaseDialogFragment extends app.dialog.BaseDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked null check below sees a manager that another thread has fully
   * built.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later attach of the same fragment does not inject a
      // second time.
      injected = true;
      ((ExtensionFragmentInjector) generatedComponent())
          .inject((JourneyDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking. The outer check skips the lock once the manager exists, and
    // the inner check stops two threads from each building one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
