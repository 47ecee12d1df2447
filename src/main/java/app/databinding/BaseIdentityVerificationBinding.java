/*
 * Abstract base for a root binding that exposes a ConstraintLayout and a ViewFlipper as final
 * fields, each set once by the constructor. It leaves setViewModel for a subclass to implement.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIdentityVerificationBinding extends ViewDataBinding {

    protected BaseIdentityVerificationBinding(Object bindingComponent, android.view.View root_, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintRoot, android.widget.ViewFlipper flipper) {
        super(bindingComponent, root_, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.flipper = flipper;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.ViewFlipper flipper;
	public abstract void setViewModel(ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel viewModel);

	/**
	 * The subclass's setViewModel writes this before it requests a rebind.
	 */
	protected ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel mViewModel;
}
