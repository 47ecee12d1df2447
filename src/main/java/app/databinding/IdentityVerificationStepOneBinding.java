/*
 * Abstract binding for one form step that keeps final references to its views: a back button, a
 * card, header and notice texts, two guidelines, an info icon, a line, a web view, a verify
 * button, and three text inputs with their layouts. A subclass resolves every view, passes them to
 * the constructor and implements setViewModel. In the implementation shown, only the three inputs
 * and two of their layouts follow the view model; the other views are only held as references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel;

public abstract class IdentityVerificationStepOneBinding extends ViewDataBinding {

    /**
     * Parameters are matched by position, and several share a type: two TextInputEditText, three
     * TextInputLayout and two Guideline. Swapping two of them still compiles but points a field at
     * the wrong view, so the order must match the bindings indices the subclass passes.
     */
    protected IdentityVerificationStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backButton, com.google.android.material.card.MaterialCardView cardView, com.google.android.material.textfield.TextInputEditText identityInput, com.google.android.material.textfield.TextInputLayout identityLayout, androidx.constraintlayout.widget.Guideline endGuideline, android.widget.TextView generateVirtualNin, androidx.appcompat.widget.AppCompatTextView chargeNoticeText, com.google.android.material.textfield.TextInputEditText secondaryInput, com.google.android.material.textfield.TextInputLayout secondaryLayout, android.widget.AutoCompleteTextView autoCompleteInput, com.google.android.material.textfield.TextInputLayout typeFieldLayout, android.widget.ImageView infoIcon, android.view.View lineView, androidx.constraintlayout.widget.Guideline startGuideline, androidx.appcompat.widget.AppCompatTextView stepHeaderText, com.google.android.material.button.MaterialButton verifyButton, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cardView = cardView;
        this.identityInput = identityInput;
        this.identityLayout = identityLayout;
        this.endGuideline = endGuideline;
        this.generateVirtualNin = generateVirtualNin;
        this.chargeNoticeText = chargeNoticeText;
        this.secondaryInput = secondaryInput;
        this.secondaryLayout = secondaryLayout;
        this.autoCompleteInput = autoCompleteInput;
        this.typeFieldLayout = typeFieldLayout;
        this.infoIcon = infoIcon;
        this.lineView = lineView;
        this.startGuideline = startGuideline;
        this.stepHeaderText = stepHeaderText;
        this.verifyButton = verifyButton;
        this.webView = webView;
    }
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.google.android.material.textfield.TextInputEditText identityInput;
    public final com.google.android.material.textfield.TextInputLayout identityLayout;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final android.widget.TextView generateVirtualNin;
    public final androidx.appcompat.widget.AppCompatTextView chargeNoticeText;
    public final com.google.android.material.textfield.TextInputEditText secondaryInput;
    public final com.google.android.material.textfield.TextInputLayout secondaryLayout;
    /**
     * This is the type selector. The subclass writes its text back into the view model, but no
     * validator runs on it.
     */
    public final android.widget.AutoCompleteTextView autoCompleteInput;
    public final com.google.android.material.textfield.TextInputLayout typeFieldLayout;
    public final android.widget.ImageView infoIcon;
    public final android.view.View lineView;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    public final androidx.appcompat.widget.AppCompatTextView stepHeaderText;
    public final com.google.android.material.button.MaterialButton verifyButton;
    public final android.webkit.WebView webView;
	public abstract void setViewModel(IdentityVerificationViewModel viewModel);

	/**
	 * Set by setViewModel and read by the subclass's listeners and executeBindings, which treat
	 * null as having no model.
	 */
	protected IdentityVerificationViewModel mViewModel;
}
