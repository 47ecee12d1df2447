/*
 * Binds a layout whose ViewFlipper holds three included step layouts, each with its own data
 * binding, and gives all three the one ForgotPasswordViewModel set here. setViewModel or
 * invalidateAll marks this binding dirty; executeBindings then passes the model to each step and
 * flushes each step's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the three steps as well. This binding observes no LiveData
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ForgotPasswordBindingImpl extends ForgotPasswordBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the flipper, includes the three step layouts; mapBindings puts their bindings in
        // slots 3, 4 and 5 of the six-slot array.
        sIncludes.setIncludes(1,
            new String[] {"forgot_password_step_one", "forgot_password_step_two", "forgot_password_step_three"},
            new int[] {3, 4, 5},
            new int[] {ng.verifyme.agent.R.layout.forgot_password_step_one,
                ng.verifyme.agent.R.layout.forgot_password_step_two,
                ng.verifyme.agent.R.layout.forgot_password_step_three});
        sViewsWithIds = null;
    }
    // views
    private final RootViewBinder includedLayout;
    private final ForgotPasswordStepOneBaseBinding mboundView1;
    private final StepTwoBinding mboundView4;
    private final ForgotPasswordBinding mboundView2;

    public ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ViewFlipper) bindings[1]
            );
        this.root.setTag(null);
        Object include = bindings[2];
        // Slot 2 is bound through RootViewBinder, not as a contained data binding, so it takes no
        // part in the invalidate, rebind or lifecycle calls below.
        this.includedLayout = (include!=null) ? RootViewBinder.bind((View) include) : null;
        this.mboundView1 = (ForgotPasswordStepOneBaseBinding) bindings[3];
        // A contained step passes its rebind requests up to this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView4 = (StepTwoBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView2 = (ForgotPasswordBinding) bindings[5];
        setContainedBinding(this.mboundView2);
        this.flipper.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first executeBindings pass the model, null or not, to every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate-all and bit 0x1 a new model; executeBindings tests both
                // with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView4.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any step counts here, because executeBindings flushes the steps too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the viewModel variable, the id setViewModel announces.
        if (1 == variableId) {
            setViewModel((ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Steps get the same owner so their own LiveData observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered here and the switch has no
        // cases.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a bit set by another thread during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(viewModel);
            this.mboundView4.setViewModel(viewModel);
            this.mboundView2.setViewModel(viewModel);
        }
        // Runs even when no bit is set here, so a change a step recorded itself is still applied.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
