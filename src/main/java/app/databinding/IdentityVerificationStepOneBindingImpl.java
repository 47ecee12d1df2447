/*
 * Keeps three text inputs and two input-layout errors in step with a view model in both
 * directions. executeBindings copies the getIdentityNumber, getDob and getIdentityTypeInput
 * LiveData into the inputs, and the two validators' error LiveData into the first two layouts. The
 * inverse listeners write typed text back into those LiveData, and two after-text callbacks run
 * the matching validators through onTextChanged. Each of the five LiveData sits in a numbered
 * observer slot, and onFieldChange turns a change in slot n into one dirty bit, so the next pass
 * re-reads only that value.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel;
import app.availability.FieldValidator;
import app.callback.ClickCallback;

public class IdentityVerificationStepOneBindingImpl extends IdentityVerificationStepOneBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views used only by ID, with no expression, get slots 6 to 17. Slots 0 to 5 hold the root
        // and the five views that have expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ng.verifyme.agent.R.id.start_guideline, 6);
        sViewsWithIds.put(ng.verifyme.agent.R.id.end_guideline, 7);
        sViewsWithIds.put(ng.verifyme.agent.R.id.back_button, 8);
        sViewsWithIds.put(ng.verifyme.agent.R.id.step_one_header, 9);
        sViewsWithIds.put(ng.verifyme.agent.R.id.identity_type_field_layout, 10);
        sViewsWithIds.put(ng.verifyme.agent.R.id.verify_identity_button, 11);
        sViewsWithIds.put(ng.verifyme.agent.R.id.identity_charge_notice, 12);
        sViewsWithIds.put(ng.verifyme.agent.R.id.card_view, 13);
        sViewsWithIds.put(ng.verifyme.agent.R.id.info_icon, 14);
        sViewsWithIds.put(ng.verifyme.agent.R.id.generate_virtual_nin, 15);
        sViewsWithIds.put(ng.verifyme.agent.R.id.line_layout, 16);
        sViewsWithIds.put(ng.verifyme.agent.R.id.web_view_html_content, 17);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final TextViewBindingAdapter.AfterTextChanged mCallback10;
    /**
     * mCallback9 and mCallback10 are AfterTextChanged callbacks built in the constructor.
     * mCallback9 carries id 1 and goes on the secondary input; mCallback10 carries id 2 and goes
     * on the identity input.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener identityInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the identity input's text changes and pushes that text into getIdentityNumber.
        // That fires onChangeFirstValue and bit 0x1, and the setText that follows leaves the view
        // alone because its text already matches. Nothing is written while there is no view model
        // or the getter returns null.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(identityInput);
            IdentityVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFirstValue = viewModel.getIdentityNumber();
                if (viewModelFirstValue != null) {
                    viewModelFirstValue.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same write-back for the secondary input into getDob, which comes back as bit 0x10.
     */
    private InverseBindingListener secondaryInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondaryInput);
            IdentityVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelSecondValue = viewModel.getDob();
                if (viewModelSecondValue != null) {
                    viewModelSecondValue.setValue(text);
                }
            }
        }
    };
    /**
     * Writes the type selector back into getIdentityTypeInput, which comes back as bit 0x8. This
     * input has no after-text callback, so no validator sees it.
     */
    private InverseBindingListener autoCompleteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(autoCompleteInput);
            IdentityVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFifthValue = viewModel.getIdentityTypeInput();
                if (viewModelFifthValue != null) {
                    viewModelFifthValue.setValue(text);
                }
            }
        }
    };

    public IdentityVerificationStepOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: six bound views plus the twelve listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private IdentityVerificationStepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, 0 to 4, that updateLiveDataRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.webkit.WebView) bindings[17]
            );
        // Clears the layout tags on the bound views now that they are held in fields.
        this.identityInput.setTag(null);
        this.identityLayout.setTag(null);
        this.secondaryInput.setTag(null);
        this.secondaryLayout.setTag(null);
        this.autoCompleteInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickCallback(this, 2);
        mCallback9 = new ClickCallback(this, 1);
        // Runs last, once every field and callback is set, since the first pass uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the initial flag. Every mask in executeBindings() includes it, so this forces a full
                // pass, including attaching the text listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no nested binding to ask here, unlike in the flipper binding, so only this
            // object's bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        // The model is stored before the bit is set, so any pass the bit triggers already sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new view model. Every value and error mask in executeBindings() includes it, so all
            // five LiveData are re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each LiveData slot to its dirty bit: slot 0 getIdentityNumber to 0x1, slot 1 the
        // identity validator's error to 0x2, slot 2 the getDob validator's error to 0x4, slot 3
        // getIdentityTypeInput to 0x8, and slot 4 getDob to 0x10. Returning true makes the caller
        // request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstValue((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeFirstError((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSecondError((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFifthValue((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeSecondValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstValue(MutableLiveData<String> ViewModelFirstValue, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFirstError(MutableLiveData<String> ViewModelFirstError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondValue(MutableLiveData<String> ViewModelSecondValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondError(MutableLiveData<String> ViewModelSecondError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFifthValue(MutableLiveData<String> ViewModelFifthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    // source 1 is the secondary input, source 2 the identity input
    @Override
    public final void onTextChanged(int sourceId, Editable editable) {
        // Both branches skip validation when there is no view model, no validator or a null
        // Editable. Otherwise the validator receives the whole current text.
        if (sourceId == 1) {
            IdentityVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FieldValidator viewModelSecondValueValidator = viewModel.getDobValidator();
                if (viewModelSecondValueValidator != null && editable != null) {
                    viewModelSecondValueValidator.evaluate(editable.toString());
                }
            }
        } else if (sourceId == 2) {
            IdentityVerificationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FieldValidator viewModelFirstValueValidator = viewModel.getIdentityNoValidator();
                if (viewModelFirstValueValidator != null && editable != null) {
                    viewModelFirstValueValidator.evaluate(editable.toString());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelFirstValueGetValue = null;
        String viewModelFifthValueGetValue = null;
        String viewModelSecondValueGetValue = null;
        String viewModelFirstErrorGetValue = null;
        String viewModelSecondErrorGetValue = null;

        // The bits are taken and cleared under the lock, so a change flagged during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so the whole pass uses one model. A setViewModel call made
        // meanwhile sets 0x20 again and schedules another pass.
        IdentityVerificationViewModel viewModel = mViewModel;
        // 0x7f is the union of all seven bits, and each inner mask is one LiveData's own bit plus
        // 0x20 and 0x40. For example, a new getDob value sets only 0x10, which matches 0x70 alone,
        // so only that LiveData is re-read and only the secondary input's text is reset.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelFirstValue = null;
                if (viewModel != null) {
                    viewModelFirstValue = viewModel.getIdentityNumber();
                }
                // Re-registering moves the slot-0 observer to whatever LiveData the model returns
                // now. With a null model it passes null, which unregisters the old one.
                updateLiveDataRegistration(0, viewModelFirstValue);
                if (viewModelFirstValue != null) {
                    viewModelFirstValueGetValue = viewModelFirstValue.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<String> viewModelFifthValue = null;
                if (viewModel != null) {
                    viewModelFifthValue = viewModel.getIdentityTypeInput();
                }
                updateLiveDataRegistration(3, viewModelFifthValue);
                if (viewModelFifthValue != null) {
                    viewModelFifthValueGetValue = viewModelFifthValue.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<String> viewModelSecondValue = null;
                if (viewModel != null) {
                    viewModelSecondValue = viewModel.getDob();
                }
                updateLiveDataRegistration(4, viewModelSecondValue);
                if (viewModelSecondValue != null) {
                    viewModelSecondValueGetValue = viewModelSecondValue.getValue();
                }
            }
            // The validator is fetched again on each pass, so the error LiveData followed in slot
            // 1 belongs to whichever validator the model returns now.
            if ((dirtyFlags & 0x62L) != 0) {
                FieldValidator viewModelFirstValueValidator = null;
                if (viewModel != null) {
                    viewModelFirstValueValidator = viewModel.getIdentityNoValidator();
                }
                LiveData<String> viewModelFirstError = null;
                if (viewModelFirstValueValidator != null) {
                    viewModelFirstError = viewModelFirstValueValidator.getError();
                }
                // If the validator is null, slot 1 is unregistered and the layout's error ends up
                // null.
                updateLiveDataRegistration(1, viewModelFirstError);
                if (viewModelFirstError != null) {
                    viewModelFirstErrorGetValue = viewModelFirstError.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                FieldValidator viewModelSecondValueValidator = null;
                if (viewModel != null) {
                    viewModelSecondValueValidator = viewModel.getDobValidator();
                }
                LiveData<String> viewModelSecondError = null;
                if (viewModelSecondValueValidator != null) {
                    viewModelSecondError = viewModelSecondValueValidator.getError();
                }
                updateLiveDataRegistration(2, viewModelSecondError);
                if (viewModelSecondError != null) {
                    viewModelSecondErrorGetValue = viewModelSecondError.getValue();
                }
            }
        }
        // The locals default to null, so with no view model the three inputs are emptied and both
        // layouts' errors are removed.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.identityInput, viewModelFirstValueGetValue);
        }
        // Only a full invalidation attaches the watchers. In that pass the identity text above is
        // set before its watcher exists, while the secondary and type texts below are set after,
        // so those writes pass through their watchers.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.identityInput, null, null, mCallback10, identityInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, null, mCallback9, secondaryInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.autoCompleteInput, null, null, null, autoCompleteInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null error value clears the layout's error. The type field layout gets no error
            // binding.
            this.identityLayout.setError(viewModelFirstErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryInput, viewModelSecondValueGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.secondaryLayout.setError(viewModelSecondErrorGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.autoCompleteInput, viewModelFifthValueGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.FirstValue
        flag 1 (0x2L): viewModel.FirstValueValidator.Error
        flag 2 (0x4L): viewModel.SecondValueValidator.Error
        flag 3 (0x8L): viewModel.FifthValue
        flag 4 (0x10L): viewModel.SecondValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
