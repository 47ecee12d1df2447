/*
 * Base for the help page. Every Context and layout inflater the fragment hands out is wrapped by
 * FragmentComponentManager, and the first attach injects the subclass through the fragment
 * component. Both onAttach overloads wrap the context and then inject, and the component manager
 * is created lazily under a lock.
 */
package sd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import feature.FeatureFragmentInjector;

// Wraps the fragment context for Hilt and injects the help page (its leaderboard cache) once it is
// attached, through the fragment component's inject(HelpContentPage).
public abstract class HelpContentBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile so that the double-checked creation in generatedComponent publishes a
   * fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  private ContextWrapper componentContext;
  /**
   * This flag makes inject run once, even though both onAttach overloads may fire for a single
   * attach.
   */
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // This fails when the fragment is reattached to a different activity; a first attach, with no
    // wrapper yet, passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context, so null is returned rather than a wrapper around
    // nothing.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    // The wrapper is built once and then reused by every later getContext call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is wrapped on every call, so views it inflates get the component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting so a re-entrant call cannot inject twice. The casts throw
      // ClassCastException unless the component implements FeatureFragmentInjector and this is a
      // HelpContentPage.
      injected = true;
      ((FeatureFragmentInjector) generatedComponent()).inject((HelpContentPage) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null.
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
