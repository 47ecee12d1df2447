/*
 * Abstract data binding for the profile form, holding its views as public final fields fixed at
 * construction and the ProfileViewModel a subclass binds to them. ProfileBindingImpl passes each
 * view from its mapped view array into the protected constructor and implements setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class ProfileBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * ProfileBindingImpl fills this from slot 17, the view with the account_name_field id.
   */
  public final com.google.android.material.button.MaterialButton primaryButton;

  /**
   * ProfileBindingImpl shows viewModel.accountNo here, writes edits back to it and runs the
   * account number validator on them; nameLayout shows that validator's error.
   */
  public final com.google.android.material.textfield.TextInputEditText nameInput;

  public final com.google.android.material.textfield.TextInputLayout nameLayout;

  /**
   * From slot 13, the back_button view.
   */
  public final androidx.appcompat.widget.AppCompatImageView backButton;

  /**
   * From slot 16, the view with the bank_details id.
   */
  public final androidx.appcompat.widget.AppCompatTextView headerText;

  /**
   * Two-way bound to viewModel.bankName, with the bank name validator's error on bankLayout.
   */
  public final android.widget.AutoCompleteTextView bankInput;

  public final com.google.android.material.textfield.TextInputLayout bankLayout;

  /**
   * From slot 12, the view with the end_guideline id; endGuideline comes from slot 11, the
   * start_guideline view.
   */
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  /**
   * Two-way bound to viewModel.firstname, with the first name validator's error on accountLayout.
   */
  public final com.google.android.material.textfield.TextInputEditText accountInput;

  public final com.google.android.material.textfield.TextInputLayout accountLayout;

  /**
   * From slot 14, the view with the header id; bankDetailsText is slot 15, the
   * personal_information view.
   */
  public final androidx.appcompat.widget.AppCompatTextView personalInfoText;

  /**
   * Two-way bound to viewModel.lastname, with the last name validator's error on phoneLayout.
   */
  public final com.google.android.material.textfield.TextInputEditText phoneInput;

  public final com.google.android.material.textfield.TextInputLayout phoneLayout;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatTextView bankDetailsText;

  /**
   * Two-way bound to viewModel.phone, with the phone validator's error on emailLayout.
   */
  public final com.google.android.material.textfield.TextInputEditText emailInput;

  public final com.google.android.material.textfield.TextInputLayout emailLayout;

  public final com.google.android.material.button.MaterialButton saveButton;

  public final androidx.constraintlayout.widget.Guideline endGuideline;

  protected ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel mViewModel;

  protected ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton primaryButton,
      com.google.android.material.textfield.TextInputEditText nameInput,
      com.google.android.material.textfield.TextInputLayout nameLayout,
      androidx.appcompat.widget.AppCompatImageView backButton,
      androidx.appcompat.widget.AppCompatTextView headerText,
      android.widget.AutoCompleteTextView bankInput,
      com.google.android.material.textfield.TextInputLayout bankLayout,
      androidx.constraintlayout.widget.Guideline startGuideline,
      com.google.android.material.textfield.TextInputEditText accountInput,
      com.google.android.material.textfield.TextInputLayout accountLayout,
      androidx.appcompat.widget.AppCompatTextView personalInfoText,
      com.google.android.material.textfield.TextInputEditText phoneInput,
      com.google.android.material.textfield.TextInputLayout phoneLayout,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.appcompat.widget.AppCompatTextView bankDetailsText,
      com.google.android.material.textfield.TextInputEditText emailInput,
      com.google.android.material.textfield.TextInputLayout emailLayout,
      com.google.android.material.button.MaterialButton saveButton,
      androidx.constraintlayout.widget.Guideline endGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.backButton = backButton;
    this.headerText = headerText;
    this.bankInput = bankInput;
    this.bankLayout = bankLayout;
    this.startGuideline = startGuideline;
    this.accountInput = accountInput;
    this.accountLayout = accountLayout;
    this.personalInfoText = personalInfoText;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.rootLayout = rootLayout;
    this.bankDetailsText = bankDetailsText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.saveButton = saveButton;
    this.endGuideline = endGuideline;
  }

  /**
   * ProfileBindingImpl sets dirty bit 0x400 here, which is in every field mask, so all fields are
   * re-read on the next pass.
   */
  public abstract void setViewModel(ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel);
}
