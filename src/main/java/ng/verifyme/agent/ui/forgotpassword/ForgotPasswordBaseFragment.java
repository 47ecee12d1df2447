package ng.verifyme.agent.ui.forgotpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import e9.c_2;
import e9.d_2;
import e9.e_2;

import ng.verifyme.agent.BaseFragment;

// Wraps the fragment context for Hilt and injects the fragment once it is attached.
public abstract class ForgotPasswordBaseFragment extends BaseFragment { private ContextWrapper componentContext; private boolean injected = false;
/**
 * The stored wrapper is read before ensureContextWrapper, so the check compares against an earlier
 * attach rather than a freshly built wrapper.
 */
@Override
  public void onAttach(Activity activity)
  { super.onAttach(activity); ContextWrapper componentContext = this.componentContext; d_2.c(componentContext == null || dagger.hilt.android.internal.managers.f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."); ensureContextWrapper(); inject(); }
/**
 * super.onAttach runs first, so super.getContext() is set when the wrapper is built.
 */
@Override
  public void onAttach(Context context)
  { super.onAttach(context); ensureContextWrapper(); inject(); }
@Override public Context getContext() { if (super.getContext() == null && componentContext == null) { return null; } ensureContextWrapper(); return componentContext; } private void ensureContextWrapper() { if (componentContext == null) { componentContext = dagger.hilt.android.internal.managers.f_2.b(super.getContext(), this); } }
/**
 * The flag is set before injecting, so repeated attaches inject once, and an injector that throws
 * is not retried.
 */
@Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) { LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState); return LayoutInflater.from(dagger.hilt.android.internal.managers.f_2.c(inflater, this)); } @Override protected void inject()
  { if (!injected) { injected = true; ((ForgotPasswordFragmentInjector) ((c_2) e_2.a(this)).g()).inject((ForgotPasswordFragment) e_2.a(this)); } } }
