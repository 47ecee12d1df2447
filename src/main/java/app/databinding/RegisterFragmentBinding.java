/*
 * Binds the register screen, whose flipper holds a data-bound step-one layout plus two view-bound
 * includes. Its only variable is the view model, which executeBindings passes down to the step-one
 * binding. Pending state, invalidation and the lifecycle owner are all forwarded to that child, so
 * the child refreshes together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ng.verifyme.agent.R;
import ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel;

public class RegisterFragmentBinding extends RegisterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RootViewBinder includeState;
    private final RegisterStepOneBinding stepOneBinding;
    private final MessageStateBinding includeMessage;

    private long dirtyFlags = -1;

    static {
        // Slot 1, the flipper, includes register_fragment_step_one. mapBindings creates that
        // layout's binding and puts it in slot 4. No views are mapped by id, so slots 2 and 3 come
        // from tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"register_fragment_step_one"}
                , new int[]{4}, new int[]{R.layout.register_fragment_step_one});
        sViewsWithIds = null;
    }

    public RegisterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent
                , root, 5, sIncludes, sViewsWithIds));
    }

    private RegisterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no LiveData is observed directly here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ViewFlipper) bindings[1]);
        this.container.setTag(null);
        // These includes use plain view binding; each field is null if its view is absent.
        this.includeState = bindings[2] != null ? RootViewBinder.bind((View) bindings[2]) : null;
        this.stepOneBinding = (RegisterStepOneBinding) bindings[4];
        // Registering the child lets the framework treat the step-one binding as part of this one.
        this.setContainedBinding(this.stepOneBinding);
        this.includeMessage = bindings[3] != null ? MessageStateBinding.bind((View) bindings[3]) : null;
        this.flipper.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // With no local flags set, the result still reflects pending work in the step-one binding.
        return this.stepOneBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind and bit 1 a new view model; the mask 3 in executeBindings
            // covers both.
            this.dirtyFlags = 2L;
        }

        this.stepOneBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the step-one binding can observe its LiveData with the same lifecycle.
        this.stepOneBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the viewModel variable, the id setViewModel announces.
        if (1 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RegisterViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 3L) != 0L) {
            // Passes the view model down only after a full rebind or a view model change.
            this.stepOneBinding.setViewModel(viewModel);
        }

        // Runs the child's pending bindings in the same pass, even when no local flag was set.
        executeBindingsOn(this.stepOneBinding);
    }

}
