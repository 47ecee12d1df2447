/*
 * Base fragment that lazily builds a Hilt FragmentComponentManager, injects itself as a
 * BaseFragment on attach, and hands out a context wrapper tied to its component. Both onAttach
 * overloads create the wrapper and then inject. getContext and onGetLayoutInflater return wrapped
 * contexts, so views and lookups see the fragment's component. The Activity overload also rejects
 * reattachment to a different activity. Component creation uses double-checked locking, and a flag
 * guards injection.
 */
package ng.verifyme.agent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  HiltBaseFragment() {

  }

  HiltBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Volatile so that the double-checked creation in getComponentManager is seen fully built by
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();
  /**
   * Keeps inject to a single run, even when both onAttach overloads are called for one attach.
   */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Throws ClassCastException if the component is not a FragmentInjector or this object is not a
   * BaseFragment.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent())
          .injectFragment((BaseFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Created once from the first host context and reused on every later call.
   */
  private ContextWrapper contextWrapper;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity. Otherwise
    // checkState throws, because the cached wrapper would still point at the old activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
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
    // Null whenever the host context is gone: before attach and after detach.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around the inflater on each call instead of reusing contextWrapper, so
    // inflated views get a context tied to this fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's own default factory to Hilt as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the internal {@link FragmentComponentManager}.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
