/*
 * Abstract binding for the first forgot-password step: it exposes the back button, the name field
 * and its TextInputLayout, the submit button, the title and two guidelines, plus the shared
 * ForgotPasswordViewModel. A subclass passes the views to the protected constructor and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class ForgotPasswordStepOneBaseBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  public final com.google.android.material.textfield.TextInputEditText nameInput;

  public final com.google.android.material.textfield.TextInputLayout nameLayout;

  public final androidx.constraintlayout.widget.Guideline startGuideline;

  public final com.google.android.material.button.MaterialButton submitButton;

  public final androidx.constraintlayout.widget.Guideline endGuideline;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Read by subclasses while binding; null until a model is set.
   */
  protected ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel mViewModel;

  protected ForgotPasswordStepOneBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backButton,
      com.google.android.material.textfield.TextInputEditText nameInput,
      com.google.android.material.textfield.TextInputLayout nameLayout,
      androidx.constraintlayout.widget.Guideline startGuideline,
      com.google.android.material.button.MaterialButton submitButton,
      androidx.constraintlayout.widget.Guideline endGuideline,
      androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.startGuideline = startGuideline;
    this.submitButton = submitButton;
    this.endGuideline = endGuideline;
    this.titleText = titleText;
  }

  /**
   * ForgotPasswordBindingImpl calls this on slot 3's binding, with its own model, whenever its bit
   * 0x1 or 0x2 is set.
   */
  public abstract void setViewModel(ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel);
}
