/*
 * Two-way binds five text inputs to five String LiveData from the view model, named otpDigit1 to
 * otpDigit5. executeBindings pushes each value into its input, and five inverse listeners write
 * typed text back. The pairs are codeInput with otpDigit5, passwordInput with otpDigit3,
 * confirmInput with otpDigit1, emailInput with otpDigit4, and newPasswordInput with otpDigit2.
 * Observers, setViewModel and invalidateAll record work as bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears the bits and refreshes only the matching inputs. Bits
 * 0x1 to 0x10 are LiveData slots 0 to 4, 0x20 is a new view model, and 0x40 is a full refresh that
 * also installs the watchers.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import ng.verifyme.agent.R;

public class StepTwoBindingImpl extends StepTwoBinding  {

    /**
     * The actual root layout from slot 0; the inherited rootLayout field holds a different view,
     * the one with ID token_input_layout.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public StepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots. Slots 0 to 5 are the root and the five inputs, found by
        // their binding tags; slots 6 to 12 are the ID-only views in sViewsWithIds, such as slot 9
        // for token_input_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the LiveData slot count. The arguments follow StepTwoBinding's parameter order, not
        // slot order: slot 12 is countdownLabel, 1 is confirmInput, 2 is newPasswordInput, 3 is
        // passwordInput, 4 is emailInput and 5 is codeInput.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // The root and each input were found by tag, so those tags are cleared now that fields
        // hold the views.
        this.codeInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.confirmInput.setTag(null);
        this.newPasswordInput.setTag(null);
        setRootTag(root);
        // Field initializers left mDirtyFlags at all ones; invalidateAll overwrites it with 0x40.
        // Every mask in executeBindings includes 0x40, so the first pass reads each LiveData and
        // installs all five watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x40 alone satisfies every check, so other pending
                // bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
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
            // 0x20 is in all five per-input masks (0x61, 0x62, 0x64, 0x68, 0x70) but not in 0x40.
            // A new model therefore re-reads and re-observes each LiveData without reinstalling
            // the watchers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration in executeBindings and map to bits one
        // to one: slot 0 (otpDigit5) sets 0x1, slot 1 (otpDigit3) sets 0x2, slot 2 (otpDigit1)
        // sets 0x4, slot 3 (otpDigit4) sets 0x8, and slot 4 (otpDigit2) sets 0x10. The handler
        // names follow neither slot nor digit order, so go by the bit each one sets.
        switch (localFieldId) {
            case 0 :
                return onPrimaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onQuinaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTertiaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onQuaternaryLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers accepts only fieldId 0; other ids return false without marking
     * anything.
     */
    private boolean onPrimaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuinaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTertiaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuaternaryLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtpDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change during the pass sets bits for
        // the next one. Example: only otpDigit3 fires, so slot 1 sets 0x2. Since 0x2 & 0x7f is
        // non-zero and, of the five masks, only 0x62 matches, only otpDigit3 is re-read and only
        // passwordInput gets new text. Since 0x2 & 0x40 is 0, the watchers are left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtpDigit5GetValue = null;
        java.lang.String viewModelOtpDigit3GetValue = null;
        java.lang.String viewModelOtpDigit1GetValue = null;
        java.lang.String viewModelOtpDigit4GetValue = null;
        java.lang.String viewModelOtpDigit2GetValue = null;
        ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit5 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit2 = null;

        // 0x7f is the union of all seven bits, so with none set no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is 0x40, 0x20 and otpDigit5's bit 0x1; each later block uses the same
            // pattern with its own bit.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpDigit5
                        viewModelOtpDigit5 = viewModel.getOtpDigit5();
                    }
                // Re-registering on each pass points slot 0 at the current otpDigit5 LiveData, so
                // a replaced view model is observed; the observer is dropped when the value is
                // null.
                updateLiveDataRegistration(0, viewModelOtpDigit5);


                // With a null view model, both the LiveData and its value stay null, so codeInput
                // is given null text.
                if (viewModelOtpDigit5 != null) {
                    // read viewModel.otpDigit5.getValue()
                    viewModelOtpDigit5GetValue = viewModelOtpDigit5.getValue();
                }
            }
            // 0x62 matches a view model change, a full refresh, or slot 1 (otpDigit3).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpDigit3
                        viewModelOtpDigit3 = viewModel.getOtpDigit3();
                    }
                updateLiveDataRegistration(1, viewModelOtpDigit3);


                if (viewModelOtpDigit3 != null) {
                    // read viewModel.otpDigit3.getValue()
                    viewModelOtpDigit3GetValue = viewModelOtpDigit3.getValue();
                }
            }
            // 0x64 carries slot 2's bit for otpDigit1.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpDigit1
                        viewModelOtpDigit1 = viewModel.getOtpDigit1();
                    }
                updateLiveDataRegistration(2, viewModelOtpDigit1);


                if (viewModelOtpDigit1 != null) {
                    // read viewModel.otpDigit1.getValue()
                    viewModelOtpDigit1GetValue = viewModelOtpDigit1.getValue();
                }
            }
            // 0x68 carries slot 3's bit for otpDigit4.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpDigit4
                        viewModelOtpDigit4 = viewModel.getOtpDigit4();
                    }
                updateLiveDataRegistration(3, viewModelOtpDigit4);


                if (viewModelOtpDigit4 != null) {
                    // read viewModel.otpDigit4.getValue()
                    viewModelOtpDigit4GetValue = viewModelOtpDigit4.getValue();
                }
            }
            // 0x70 carries slot 4's bit for otpDigit2.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpDigit2
                        viewModelOtpDigit2 = viewModel.getOtpDigit2();
                    }
                updateLiveDataRegistration(4, viewModelOtpDigit2);


                if (viewModelOtpDigit2 != null) {
                    // read viewModel.otpDigit2.getValue()
                    viewModelOtpDigit2GetValue = viewModelOtpDigit2.getValue();
                }
            }
        }
        // Writes use the same masks as the reads above, so each input only receives a value read
        // in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.codeInput, viewModelOtpDigit5GetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only inverse listeners are attached here, no before, on or after-change handlers.
            // This happens only on a full refresh, so each input gets its watcher once per
            // invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, mSecondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mThirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, mFourthTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, mFifthTextListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, viewModelOtpDigit1GetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelOtpDigit4GetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelOtpDigit2GetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelOtpDigit3GetValue);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mFirstTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies codeInput's text into otpDigit5, skipping when the view model or that LiveData is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit5.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(codeInput);
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepTwoBindingImpl.this.viewModel;
            // viewModel.otpDigit5
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit5 = null;
            // viewModel.otpDigit5 != null
            boolean viewModelOtpDigit5JavaLangObjectNull = false;



            viewModelOtpDigit5JavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtpDigit5JavaLangObjectNull) {


                viewModelOtpDigit5 = viewModel.getOtpDigit5();

                viewModelOtpDigit5JavaLangObjectNull = (viewModelOtpDigit5) != (null);
                if (viewModelOtpDigit5JavaLangObjectNull) {




                    viewModelOtpDigit5.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies confirmInput's text into otpDigit1, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mSecondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit1.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(confirmInput);
            // viewModel.otpDigit1
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit1 = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepTwoBindingImpl.this.viewModel;
            // viewModel.otpDigit1 != null
            boolean viewModelOtpDigit1JavaLangObjectNull = false;



            viewModelOtpDigit1JavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtpDigit1JavaLangObjectNull) {


                viewModelOtpDigit1 = viewModel.getOtpDigit1();

                viewModelOtpDigit1JavaLangObjectNull = (viewModelOtpDigit1) != (null);
                if (viewModelOtpDigit1JavaLangObjectNull) {




                    viewModelOtpDigit1.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies emailInput's text into otpDigit4, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mThirdTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit4.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.otpDigit4 != null
            boolean viewModelOtpDigit4JavaLangObjectNull = false;
            // viewModel.otpDigit4
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit4 = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepTwoBindingImpl.this.viewModel;



            viewModelOtpDigit4JavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtpDigit4JavaLangObjectNull) {


                viewModelOtpDigit4 = viewModel.getOtpDigit4();

                viewModelOtpDigit4JavaLangObjectNull = (viewModelOtpDigit4) != (null);
                if (viewModelOtpDigit4JavaLangObjectNull) {




                    viewModelOtpDigit4.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies newPasswordInput's text into otpDigit2, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mFourthTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit2.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(newPasswordInput);
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepTwoBindingImpl.this.viewModel;
            // viewModel.otpDigit2
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit2 = null;
            // viewModel.otpDigit2 != null
            boolean viewModelOtpDigit2JavaLangObjectNull = false;



            viewModelOtpDigit2JavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtpDigit2JavaLangObjectNull) {


                viewModelOtpDigit2 = viewModel.getOtpDigit2();

                viewModelOtpDigit2JavaLangObjectNull = (viewModelOtpDigit2) != (null);
                if (viewModelOtpDigit2JavaLangObjectNull) {




                    viewModelOtpDigit2.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * Copies passwordInput's text into otpDigit3, with the same null checks.
     */
    private androidx.databinding.InverseBindingListener mFifthTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit3.getValue()
            java.lang.String textString = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel.otpDigit3 != null
            boolean viewModelOtpDigit3JavaLangObjectNull = false;
            // viewModel.otpDigit3
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOtpDigit3 = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.forgotpassword.ForgotPasswordViewModel viewModel = StepTwoBindingImpl.this.viewModel;



            viewModelOtpDigit3JavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtpDigit3JavaLangObjectNull) {


                viewModelOtpDigit3 = viewModel.getOtpDigit3();

                viewModelOtpDigit3JavaLangObjectNull = (viewModelOtpDigit3) != (null);
                if (viewModelOtpDigit3JavaLangObjectNull) {




                    viewModelOtpDigit3.setValue(((java.lang.String) (textString)));
                }
            }
        }
    };
    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an ID but no binding expression slots 6 to 12; slots 0 to 5 come from
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.step_two_header, 8);
        sViewsWithIds.put(R.id.token_input_layout, 9);
        sViewsWithIds.put(R.id.verify_token_button, 10);
        sViewsWithIds.put(R.id.resend_token_label, 11);
        sViewsWithIds.put(R.id.countdown_label, 12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
