/*
 * Abstract data-binding base for the token and new-password step. It exposes twelve views as final
 * fields, set once by the constructor a subclass calls, plus a view model that subclasses read
 * while binding. Constructor parameters come in a different order from the fields, so an
 * implementation must pass each view in its parameter's position.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel;

public abstract class StepTwoBinding extends ViewDataBinding {

  public final AppCompatTextView countdownLabel;

  public final TextInputEditText codeInput;

  public final TextInputEditText confirmInput;

  public final Guideline endGuideline;

  public final TextInputEditText emailInput;

  public final TextInputEditText newPasswordInput;

  public final TextInputEditText passwordInput;

  public final AppCompatTextView resendTokenLabel;

  /**
   * StepTwoBindingImpl fills this with the view it maps to token_input_layout, not with the root
   * view it binds.
   */
  public final ConstraintLayout rootLayout;

  public final Guideline startGuideline;

  public final AppCompatTextView stepHeader;

  public final MaterialButton verifyButton;

  /**
   * Null until setViewModel is called; subclasses null-check it before reading.
   */
  protected ForgotPasswordViewModel viewModel;

  protected StepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView countdownLabel, Guideline endGuideline, TextInputEditText codeInput,
      TextInputEditText confirmInput, TextInputEditText emailInput,
      AppCompatTextView resendTokenLabel, TextInputEditText newPasswordInput,
      Guideline startGuideline, AppCompatTextView stepHeader, TextInputEditText passwordInput,
      ConstraintLayout rootLayout, MaterialButton verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownLabel = countdownLabel;
    this.codeInput = codeInput;
    this.confirmInput = confirmInput;
    this.endGuideline = endGuideline;
    this.emailInput = emailInput;
    this.newPasswordInput = newPasswordInput;
    this.passwordInput = passwordInput;
    this.resendTokenLabel = resendTokenLabel;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.stepHeader = stepHeader;
    this.verifyButton = verifyButton;
  }

  /**
   * StepTwoBindingImpl's version stores the model, sets its view-model dirty bit and requests a
   * rebind.
   */
  public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
