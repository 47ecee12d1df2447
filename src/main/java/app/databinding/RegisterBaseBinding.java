/*
 * Shared base for the register screen's binding. It holds the outer container, the view flipper
 * and the current RegisterViewModel, and leaves setViewModel to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel;

public abstract class RegisterBaseBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ViewFlipper flipper;

    /**
     * Subclasses set this in setViewModel and read it when executing bindings.
     */
    protected RegisterViewModel viewModel;

    protected RegisterBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout registerContainer, ViewFlipper flipper) {
        super(bindingComponent, root, localFieldCount);
        this.container = registerContainer;
        this.flipper = flipper;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
