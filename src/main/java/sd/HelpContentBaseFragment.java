package sd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import e9.c_2;
import e9.d_2;
import e9.e_2;

import feature.FeatureFragmentInjector;

// Wraps the fragment context for Hilt and injects the help page (its leaderboard cache) once it is
// attached, through the fragment component's inject(HelpContentPage).
public abstract class HelpContentBaseFragment extends Fragment {
  private ContextWrapper componentContext;
  private boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    d_2.c(componentContext == null || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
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
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FeatureFragmentInjector) ((c_2) e_2.a(this)).g()).inject((HelpContentPage) e_2.a(this));
    }
  }
}
