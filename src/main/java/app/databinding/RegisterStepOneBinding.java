/*
 * Base binding for the first registration step. It holds every view the layout exposes: inputs
 * with their layouts, dropdowns, card containers with separate error labels, a terms checkbox,
 * guidelines and the submit button. It also holds the view model the parent binding passes in
 * through setViewModel. The constructor only stores references; the abstract setViewModel leaves
 * it to subclasses to record the view model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel;

public abstract class RegisterStepOneBinding extends ViewDataBinding {

    /**
     * This field is set through setViewModel; the parent register binding calls that method during
     * its own executeBindings.
     */
    protected RegisterViewModel mViewModel;

    public final AppCompatTextView headerLabel;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final Guideline topGuideline;

    /**
     * The email and password inputs sit inside these cards, and emailErrorLabel and
     * passwordErrorLabel are separate text views from the TextInputLayout error slots.
     */
    public final MaterialCardView emailCard;

    public final AppCompatTextView emailErrorLabel;

    public final MaterialCardView passwordCard;

    public final AppCompatTextView passwordErrorLabel;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    /**
     * Country, state and gender use AutoCompleteTextView inside a TextInputLayout, each with its
     * own layout field; country and state also have an error label.
     */
    public final AutoCompleteTextView countryDropdown;

    public final TextInputLayout countryLayout;

    public final AppCompatTextView countryErrorLabel;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final AutoCompleteTextView stateDropdown;

    public final TextInputLayout stateLayout;

    public final AppCompatTextView stateErrorLabel;

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final ConstraintLayout rootLayout;

    public final MaterialButton submitButton;

    public final Guideline bottomGuideline;

    public final AutoCompleteTextView genderDropdown;

    public final TextInputLayout genderLayout;

    /**
     * The terms checkbox is exposed only as a view; nothing here reads its checked state.
     */
    public final CheckBox termsCheckBox;

    /**
     * Subclasses pass the views by position, so the argument order must match these parameters
     * exactly. Several parameter names differ from the fields they fill: headerDescription goes to
     * headerLabel, countryInput to countryDropdown, stateInput to stateDropdown, genderInput to
     * genderDropdown, and layout to rootLayout.
     */
    protected RegisterStepOneBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView headerDescription, TextInputEditText emailInput
            , TextInputLayout emailLayout, Guideline topGuideline, MaterialCardView emailCard
            , AppCompatTextView emailError, MaterialCardView passwordCard
            , AppCompatTextView passwordError, TextInputEditText passwordInput
            , TextInputLayout passwordLayout, AutoCompleteTextView countryInput
            , TextInputLayout countryLayout, AppCompatTextView countryError
            , TextInputEditText phoneInput, TextInputLayout phoneLayout
            , AutoCompleteTextView stateInput, TextInputLayout stateLayout
            , AppCompatTextView stateError, TextInputEditText addressInput
            , TextInputLayout addressLayout, TextInputEditText nameInput
            , TextInputLayout nameLayout, ConstraintLayout layout, MaterialButton submitButton
            , Guideline bottomGuideline, AutoCompleteTextView genderInput
            , TextInputLayout genderLayout, CheckBox termsCheckBox) {
        // localFieldCount sizes the superclass's table of observed fields and is chosen by the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.headerLabel = headerDescription;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.topGuideline = topGuideline;
        this.emailCard = emailCard;
        this.emailErrorLabel = emailError;
        this.passwordCard = passwordCard;
        this.passwordErrorLabel = passwordError;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.countryDropdown = countryInput;
        this.countryLayout = countryLayout;
        this.countryErrorLabel = countryError;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.stateDropdown = stateInput;
        this.stateLayout = stateLayout;
        this.stateErrorLabel = stateError;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.rootLayout = layout;
        this.submitButton = submitButton;
        this.bottomGuideline = bottomGuideline;
        this.genderDropdown = genderInput;
        this.genderLayout = genderLayout;
        this.termsCheckBox = termsCheckBox;
    }

    /**
     * The parent register binding calls this only when its own flags show a full rebind or a new
     * view model.
     */
    public abstract void setViewModel(RegisterViewModel viewModel);
}
