/*
 * Abstract data-binding base for a one-field form step. It holds a text input with its
 * TextInputLayout, a header, a submit button, two guidelines, and the view model that subclasses
 * read while binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

  /**
   * Null until setViewModel is called; subclasses null-check it before each read.
   */
  protected ForgotPasswordViewModel viewModel;

  public final Guideline endGuideline;

  public final TextInputEditText codeInput;

  public final TextInputLayout codeInputLayout;

  public final Guideline startGuideline;

  public final AppCompatTextView stepHeader;

  public final MaterialButton submitButton;

  protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, TextInputEditText codeInput, TextInputLayout codeInputLayout,
      Guideline startGuideline, AppCompatTextView stepHeader, MaterialButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.codeInput = codeInput;
    this.codeInputLayout = codeInputLayout;
    this.startGuideline = startGuideline;
    this.stepHeader = stepHeader;
    this.submitButton = submitButton;
  }

  /**
   * StepThreeBindingImpl's version stores the model, sets its dirty bit and requests a rebind, so
   * views refresh on the next binding pass rather than at once.
   */
  public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
