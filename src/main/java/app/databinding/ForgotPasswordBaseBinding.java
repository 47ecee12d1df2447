/*
 * Abstract binding for the forgot-password screen, holding its root ConstraintLayout, the
 * ViewFlipper that carries the step layouts, and the ForgotPasswordViewModel that subclasses hand
 * to each step.
 */
package app.databinding;

import android.view.View;

public abstract class ForgotPasswordBaseBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public final android.widget.ViewFlipper flipper;

  protected ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel mViewModel;

  protected ForgotPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ViewFlipper flipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.flipper = flipper;
  }

  /**
   * ForgotPasswordBindingImpl stores the model here and schedules a rebind.
   */
  public abstract void setViewModel(ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel);
}
