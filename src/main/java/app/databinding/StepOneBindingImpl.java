/*
 * Two-way binds a forgot-password email field. executeBindings copies viewModel.getEmail() into
 * nameInput and the email validator's error into nameLayout; mTextAttrChanged writes typed text
 * back into the email LiveData, and onTextChanged(int, Editable) sends each edit to the validator.
 * setViewModel, LiveData changes and invalidateAll record work as bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * masks match. The bits are 0x1 for the email LiveData, 0x2 for the error LiveData, 0x4 for a new
 * view model, and 0x8 for a full refresh that also installs the text watcher.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickCallback;

import android.view.View;

import ng.verifyme.agent.R;

public class StepOneBindingImpl extends ForgotPasswordStepOneBaseBinding implements ClickCallback.ClickCallbackListener {

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * A ClickCallback with id 1 and this object as its listener, installed in executeBindings as
     * nameInput's after-text-changed handler.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback;

    public StepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots. Slots 0 to 2 are the root, nameLayout and nameInput, found by
        // their binding tags; slots 3 to 7 are the ID-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StepOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, local fields 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        // Field initializers have set mDirtyFlags to all ones, but invalidateAll replaces it with
        // 0x8. Every mask in executeBindings includes 0x8, so the first pass reads everything and
        // installs the watcher.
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
        // 0x4 lies in both 0xd and 0xe, so the next pass re-reads email and error and re-registers
        // both observers. The watcher is not reinstalled because 0x8 stays clear.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match updateLiveDataRegistration in executeBindings. Slot 0 is getEmail()'s
        // LiveData and reaches onErrorChanged, which sets bit 0x1; slot 1 is the validator's error
        // LiveData and reaches onTextChanged, which sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty; any other id returns false.
     */
    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailValidatorError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Private overload, separate from the public onTextChanged(int, Editable) that handles edits.
     */
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes arriving mid-pass set bits for
        // the next pass. Example: only the email LiveData fires, giving 0x1. Since 0x1 & 0xe is 0,
        // the error block and setError are skipped; since 0x1 & 0xd is non-zero, email is re-read
        // and set on nameInput.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailErrorGetValue = null;
        java.lang.String viewModelEmailText = null;
        app.availability.FieldValidator viewModelEmailValidator = null;
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailValidatorError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailValidator
                        viewModelEmailValidator = viewModel.getEmailValidator();
                    }


                    if (viewModelEmailValidator != null) {
                        // read viewModel.emailValidator.error
                        viewModelEmailValidatorError = viewModelEmailValidator.getError();
                    }
                // Re-registering on each pass moves the slot-1 observer onto the current error
                // LiveData, or drops it when the chain yields null.
                updateLiveDataRegistration(1, viewModelEmailValidatorError);


                if (viewModelEmailValidatorError != null) {
                    // read viewModel.emailValidator.error.getValue()
                    viewModelEmailErrorGetValue = viewModelEmailValidatorError.getValue();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                updateLiveDataRegistration(0, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailText = viewModelEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelEmailText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh (0x8), so the watcher is attached once per
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, mCallback, mTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.nameLayout.setError(viewModelEmailErrorGetValue);
        }
    }

    /**
     * Passes each edit as a String to the email validator's evaluate; nothing happens if the view
     * model, the validator or the Editable is null.
     */
    @Override
    public final void onTextChanged(int bindingId, android.text.Editable value) {
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = this.mViewModel;
        if ((viewModel != null)) {
            app.availability.FieldValidator viewModelEmailValidator = viewModel.getEmailValidator();
            if ((viewModelEmailValidator != null) && ((value) != null)) {
                java.lang.String callbackArg_0 = ((value))!= null?((value)).toString():null;
                viewModelEmailValidator.evaluate(callbackArg_0);
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes nameInput's current text into the email LiveData, skipping when the view model or
        // that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepOneBindingImpl.this.mViewModel;



            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ID-only views slots 3 to 7; slots 0 to 2 come from tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.step_one_header, 6);
        sViewsWithIds.put(R.id.send_token_button, 7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
