/*
 * Abstract binding for a login layout that keeps final references to its inputs, buttons, texts,
 * guidelines, an inner ConstraintLayout and a ViewFlipper. It also holds the nested binding of an
 * included loading layout. A subclass resolves the views, passes them through the constructor once
 * and implements setViewModel, storing the model in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position only. usernameInput and passwordInput share a type, as do
     * the two layouts, the two guidelines, the two buttons and the many AppCompatTextView
     * parameters, so a swapped argument compiles and points a field at the wrong view.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.textfield.TextInputEditText usernameInput, com.google.android.material.textfield.TextInputLayout usernameLayout, androidx.constraintlayout.widget.Guideline startGuideline, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, LoadingBinding includeBinding, com.google.android.material.button.MaterialButton loginButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputLayout passwordLayout, androidx.appcompat.widget.AppCompatTextView forgotText, androidx.appcompat.widget.AppCompatTextView signupText, androidx.appcompat.widget.AppCompatImageView logoImage, androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatTextView footerText, androidx.constraintlayout.widget.Guideline endGuideline, com.google.android.material.button.MaterialButton registerButton, android.widget.ViewFlipper flipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includeBinding = includeBinding;
        this.loginButton = loginButton;
        this.contentLayout = contentLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.forgotText = forgotText;
        this.signupText = signupText;
        this.logoImage = logoImage;
        this.hintText = hintText;
        this.footerText = footerText;
        this.endGuideline = endGuideline;
        this.registerButton = registerButton;
        this.flipper = flipper;
    }
    public final com.google.android.material.textfield.TextInputEditText usernameInput;
    public final com.google.android.material.textfield.TextInputLayout usernameLayout;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Holds the included layout's own binding rather than a view, so that layout's children are
     * reached through this object's fields.
     */
    public final LoadingBinding includeBinding;
    public final com.google.android.material.button.MaterialButton loginButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    public final androidx.appcompat.widget.AppCompatTextView forgotText;
    public final androidx.appcompat.widget.AppCompatTextView signupText;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final com.google.android.material.button.MaterialButton registerButton;
    public final android.widget.ViewFlipper flipper;
	/**
	 * The base gives no body, so each concrete subclass chooses which views follow the model.
	 */
	public abstract void setViewModel(LoginViewModel viewModel);

	/**
	 * Starts null until setViewModel is called on the concrete binding.
	 */
	protected LoginViewModel mViewModel;
}
