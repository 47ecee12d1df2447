/*
 * Two-way binds a single text field to the view model's password LiveData. executeBindings copies
 * getPassword() into codeInput and the password validator's error into codeInputLayout;
 * mTextAttrChanged writes typed text back, and onTextChanged(int, Editable) hands each edit to the
 * validator. Observers and setters record work as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits and touches only the views whose masks match. The
 * bits are 0x1 for the error LiveData, 0x2 for the password LiveData, 0x4 for a new view model,
 * and 0x8 for a full refresh that installs the watcher.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickCallback;

import android.view.View;

import ng.verifyme.agent.R;

public class StepThreeBindingImpl extends ForgotPasswordBinding implements ClickCallback.ClickCallbackListener {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ClickCallback with id 1 and this object as its listener, installed in executeBindings as
     * codeInput's after-text-changed handler.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback;

    public StepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 7 slots. Slots 0 to 2 are the root, codeInputLayout and codeInput,
        // found by their binding tags; slots 3 to 6 are the guidelines, header and button from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots; the remaining arguments fill ForgotPasswordBinding's fields, so for
        // example slot 4 becomes endGuideline and slot 3 becomes startGuideline.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        this.codeInput.setTag(null);
        this.codeInputLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        // Overwrites the all-ones initial flags with 0x8, which every mask in executeBindings
        // includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public void setViewModel(ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so the next pass re-reads password and error and
            // re-registers both observers, but leaves the watcher as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the validator's error LiveData (bit 0x1 via onErrorChanged); slot 1 is the
        // password LiveData (bit 0x2 via onTextChanged).
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Private overload for slot 1, separate from the public onTextChanged(int, Editable); only
     * fieldId 0 sets bit 0x2, and other ids return false.
     */
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change during the pass sets bits
        // for the next one. Example: only the password LiveData fires, giving 0x2. Since 0x2 & 0xd
        // is 0, the error is neither read nor set; since 0x2 & 0xe is non-zero, the password is
        // re-read and put into codeInput.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.availability.FieldValidator viewModelPasswordValidator = null;
        java.lang.String viewModelPasswordText = null;
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordValidatorError = null;
        java.lang.String viewModelPasswordValidatorErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordValidator
                        viewModelPasswordValidator = viewModel.getPasswordValidator();
                    }


                    if (viewModelPasswordValidator != null) {
                        // read viewModel.passwordValidator.error
                        viewModelPasswordValidatorError = viewModelPasswordValidator.getError();
                    }
                // Re-registering on each pass keeps slot 0 watching the current error LiveData, or
                // drops the observer when the chain yields null.
                updateLiveDataRegistration(0, viewModelPasswordValidatorError);


                if (viewModelPasswordValidatorError != null) {
                    // read viewModel.passwordValidator.error.getValue()
                    viewModelPasswordValidatorErrorGetValue = viewModelPasswordValidatorError.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordText = viewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, viewModelPasswordText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh (0x8), so the watcher is attached once per
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, mCallback, mTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.codeInputLayout.setError(viewModelPasswordValidatorErrorGetValue);
        }
    }

    /**
     * This is the ClickCallbackListener method. It hands the edited text to the password validator
     * unless the view model, the validator or the Editable is null.
     */
    @Override
    public final void onTextChanged(int bindingId, android.text.Editable value) {
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            app.availability.FieldValidator viewModelPasswordValidator = viewModel.getPasswordValidator();
            if ((viewModelPasswordValidator != null) && ((value) != null)) {
                java.lang.String callbackArg_0 = ((value))!= null?((value)).toString():null;
                viewModelPasswordValidator.evaluate(callbackArg_0);
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies codeInput's text into the password LiveData, skipping when the view model or that
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepThreeBindingImpl.this.viewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelPasswordJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPasswordJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ID-only views take slots 3 to 6; slots 0 to 2 come from tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.step_three_header, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
