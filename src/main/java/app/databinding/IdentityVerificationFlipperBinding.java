/*
 * Binds a ConstraintLayout root whose ViewFlipper holds an included step-one layout, and forwards
 * the view model to that nested binding. setViewModel stores the model and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. The next executeBindings hands the model to the nested binding and then
 * runs that binding. Invalidation, pending-binding checks and the lifecycle owner are all passed
 * down to the nested binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ng.verifyme.agent.R;
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel;

public class IdentityVerificationFlipperBinding extends BaseIdentityVerificationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The entry for slot 1, the flipper, places the step-one
        // layout into slot 4, so mapBindings fills bindings[4] with that layout's binding object
        // rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"identity_verification_step_one"},
            new int[] {4},
            new int[] {R.layout.identity_verification_step_one});
        sViewsWithIds = null;
    }
    // views
    private final RootViewBinder mboundView2;
    private final ErrorStateBinding mboundView3;
    private final IdentityVerificationStepOneBinding mboundView4;

    public IdentityVerificationFlipperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IdentityVerificationFlipperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ViewFlipper) bindings[1]
            );
        this.constraintRoot.setTag(null);
        // Slots 2 and 3 are wrapped only when mapBindings found a view there; otherwise the field
        // stays null.
        this.mboundView2 = (bindings[2] != null) ? RootViewBinder.bind((View) bindings[2]) : null;
        this.mboundView4 = (IdentityVerificationStepOneBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView3 = (bindings[3] != null) ? ErrorStateBinding.bind((View) bindings[3]) : null;
        this.flipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is dropped. The 0x3 mask in
                // executeBindings still matches 0x2, so the view model is passed down again
                // anyway.
                mDirtyFlags = 0x2L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is never
        // a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the viewModel variable, the id setViewModel announces.
        if (1 == variableId) {
            setViewModel((IdentityVerificationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(IdentityVerificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityVerificationViewModel viewModel = mViewModel;
        // 0x3 covers both a new view model and a full invalidation. The nested binding is executed
        // even when neither bit is set, so its own pending changes still apply.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setViewModel(viewModel);
        }
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
