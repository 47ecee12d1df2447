/*
 * Two-way binds a profile form's five text fields to LiveData strings of a ProfileViewModel and
 * shows each field's validator error on its TextInputLayout. setViewModel and invalidateAll set
 * dirty bits; executeBindings then reads only the LiveData whose bits are set, re-registers them
 * as observers under local ids 0 to 9, and writes their values into the views. Edits come back two
 * ways: an InverseBindingListener per field writes the text into the model, and onTextChanged,
 * keyed by the ids given to the ClickCallback after-text callbacks, passes the text to that
 * field's validator. All these listeners are attached once, on the invalidate-all pass.
 */
package app.databinding;

import android.text.Editable;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.availability.FieldValidator;
import app.callback.ClickCallback;

/**
 * The listener interface lets the ClickCallback objects built in the constructor take this binding
 * as their target.
 */
public class ProfileBindingImpl extends ProfileBaseBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views with an id but no binding expression get slots 11 to 18 of
        // the view array; the tagged, bound views fill slots 0 to 10.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ng.verifyme.agent.R.id.start_guideline, 11);
        sViewsWithIds.put(ng.verifyme.agent.R.id.end_guideline, 12);
        sViewsWithIds.put(ng.verifyme.agent.R.id.back_button, 13);
        sViewsWithIds.put(ng.verifyme.agent.R.id.header, 14);
        sViewsWithIds.put(ng.verifyme.agent.R.id.personal_information, 15);
        sViewsWithIds.put(ng.verifyme.agent.R.id.bank_details, 16);
        sViewsWithIds.put(ng.verifyme.agent.R.id.account_name_field, 17);
        sViewsWithIds.put(ng.verifyme.agent.R.id.save_changes_button, 18);
    }
    // listeners
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
            // Inverse listener for nameInput. It reads mViewModel at call time, so it keeps
            // working after setViewModel swaps the model, and it stores nothing while the model or
            // its accountNo LiveData is null.
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.accountNo
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
                // localize variables for thread safety
                // viewModel
                ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.accountNo != null
                boolean viewModelAccountNoJavaLangObjectNull = false;
                // viewModel.accountNo
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountNo = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelAccountNo = viewModel.getAccountNo();

                    viewModelAccountNoJavaLangObjectNull = (viewModelAccountNo) != (null);
                    if (viewModelAccountNoJavaLangObjectNull) {
                        // The write triggers the observer registered under local id 6, which sets
                        // bit 0x40; the next pass calls setText on nameInput with the same value,
                        // and setText leaves the view alone when the text already matches, so the
                        // round trip stops there.
                        viewModelAccountNo.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Inverse listener for bankInput, with the same null guards as nameWatcher.
     */
    private InverseBindingListener bankWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.bankName
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(bankInput);
                // localize variables for thread safety
                // viewModel
                ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.bankName != null
                boolean viewModelBankNameJavaLangObjectNull = false;
                // viewModel.bankName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBankName = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelBankName = viewModel.getBankName();

                    viewModelBankNameJavaLangObjectNull = (viewModelBankName) != (null);
                    if (viewModelBankNameJavaLangObjectNull) {




                        // Observed under local id 7, so this write sets bit 0x80 and reschedules
                        // bankInput's text.
                        viewModelBankName.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Inverse listener for accountInput; same null guards as nameWatcher.
     */
    private InverseBindingListener accountWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.firstname
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
                // localize variables for thread safety
                // viewModel.firstname != null
                boolean viewModelFirstnameJavaLangObjectNull = false;
                // viewModel.firstname
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstname = null;
                // viewModel
                ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelFirstname = viewModel.getFirstname();

                    viewModelFirstnameJavaLangObjectNull = (viewModelFirstname) != (null);
                    if (viewModelFirstnameJavaLangObjectNull) {




                        // Observed under local id 3, so this write sets bit 0x8 and reschedules
                        // accountInput's text.
                        viewModelFirstname.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Inverse listener for phoneInput; same null guards.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.lastname
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.lastname
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastname = null;
                // viewModel.lastname != null
                boolean viewModelLastnameJavaLangObjectNull = false;
                // viewModel
                ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLastname = viewModel.getLastname();

                    viewModelLastnameJavaLangObjectNull = (viewModelLastname) != (null);
                    if (viewModelLastnameJavaLangObjectNull) {






                        // Observed under local id 1, so this write sets bit 0x2 and reschedules
                        // phoneInput's text.
                        viewModelLastname.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /**
     * Inverse listener for emailInput; same null guards.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into viewModel.phone
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
                // viewModel.phone != null
                boolean viewModelPhoneJavaLangObjectNull = false;
                // viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhone = viewModel.getPhone();

                    viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                    if (viewModelPhoneJavaLangObjectNull) {




                        // Observed under local id 5, so this write sets bit 0x20 and reschedules
                        // emailInput's text.
                        viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * After-text-changed callbacks; each id matches a case in onTextChanged and, through the
     * setTextWatcher calls, one field: 1 accountInput, 2 phoneInput, 3 emailInput, 4 bankInput, 5
     * nameInput.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback3;
    private final TextViewBindingAdapter.AfterTextChanged mCallback4;
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback5;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;

    /**
     * mapBindings fills a 19-slot array from the inflated root using the binding tags and
     * sViewsWithIds; the private constructor then unpacks it.
     */
    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the local field count, one slot per LiveData registered in executeBindings (ids 0
        // to 9). Slots 11 to 18 are the untagged views listed in sViewsWithIds.
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Clears the binding tags on the bound views now that mapBindings has located them.
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.bankInput.setTag(null);
        this.bankLayout.setTag(null);
        this.accountInput.setTag(null);
        this.accountLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        // Tags the root with this binding so it can be fetched back from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        // Comes after the callbacks are created, because the first pass (bit 0x800) attaches them
        // to the fields.
        invalidateAll();
    }

    /**
     * Assigning 0x800 instead of OR-ing is enough: every mask in executeBindings includes 0x800,
     * so all fields are re-read, and it is the only bit that attaches the text listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * There are no child bindings, so only this binding's flags count.
     */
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
            setViewModel((ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel) variable);
            return true;
        }
        // False tells the caller this layout has no variable with that id.
        return false;
    }

    /**
     * Bit 0x400 is in every field mask, so a new model makes the next pass re-read all ten
     * LiveData and move each observer registration to the new model's objects. The listeners are
     * not re-attached; they read mViewModel when they fire.
     */
    @Override
    public void setViewModel(ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Reports the change of variable id 1 to observers of this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // fieldId 0 stands for a change of the whole observed value
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId changes; a true return from the
        // helper asks for a rebind. The ids follow the registrations in executeBindings: 0 account
        // number error, 1 lastname, 2 last name error, 3 firstname, 4 first name error, 5 phone, 6
        // accountNo, 7 bankName, 8 bank name error, 9 phone error. Helpers are picked by id alone,
        // whatever their names.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onLastnameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onBankCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPhoneChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onEmailChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onPersonalInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onSaveEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onBankNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onBankDetailsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id changes no flag and asks for no rebind.
        return false;
    }
    /**
     * Local id 6, viewModel.accountNo: bit 0x40 reruns the 0xc40 read and nameInput's setText. Any
     * fieldId other than 0 returns false and marks nothing.
     */
    private boolean onSaveEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0, the account number validator's error: bit 0x1 reruns the 0xc01 read and
     * nameLayout.setError.
     */
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7, viewModel.bankName: bit 0x80 reruns the 0xc80 read and bankInput's setText.
     */
    private boolean onBankNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8, the bank name validator's error: bit 0x100 is tested inside mask 0xd00 and
     * updates bankLayout's error.
     */
    private boolean onAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3, viewModel.firstname: bit 0x8 reruns the 0xc08 read and accountInput's setText.
     */
    private boolean onPhoneChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, the first name validator's error: bit 0x10 updates accountLayout's error via
     * mask 0xc10.
     */
    private boolean onEmailChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, viewModel.lastname: bit 0x2 reruns the 0xc02 read and phoneInput's setText.
     */
    private boolean onLastnameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelLastname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2, the last name validator's error: bit 0x4 updates phoneLayout's error via mask
     * 0xc04.
     */
    private boolean onBankCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelBankCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, viewModel.phone: bit 0x20 reruns the 0xc20 read and emailInput's setText.
     */
    private boolean onPersonalInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelPersonalInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, the phone validator's error: bit 0x200 is tested inside mask 0xe00 and updates
     * emailLayout's error.
     */
    private boolean onBankDetailsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelBankDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the validator chosen by the callback id on the edited text. Example: typing in
     * nameInput fires mCallback5, so case 5 passes the text to getAccountNoValidator().evaluate.
     * Nothing happens when the model, the validator or the text is null. The error each layout
     * shows is read from the validator's getError LiveData in executeBindings, not set here.
     */
    @Override
    public final void onTextChanged(int id, Editable s) {
        switch(id) {
            // nameInput, via mCallback5: account number validator.
            case 5: {
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAccountNoValidator()
            FieldValidator viewModelGetAccountNoValidator = null;
            // viewModel.getAccountNoValidator() != null
            boolean viewModelGetAccountNoValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetAccountNoValidator = viewModel.getAccountNoValidator();

                viewModelGetAccountNoValidatorJavaLangObjectNull = (viewModelGetAccountNoValidator) != (null);
                // s is checked because toString is called on it.
                if (viewModelGetAccountNoValidatorJavaLangObjectNull && s != null) {


                    viewModelGetAccountNoValidator.evaluate(((java.lang.String) (s.toString())));
                }
            }
                break;
            }
            // accountInput, via mCallback1: first name validator.
            case 1: {
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstnameValidator()
            FieldValidator viewModelGetFirstnameValidator = null;
            // viewModel.getFirstnameValidator() != null
            boolean viewModelGetFirstnameValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetFirstnameValidator = viewModel.getFirstnameValidator();

                viewModelGetFirstnameValidatorJavaLangObjectNull = (viewModelGetFirstnameValidator) != (null);
                if (viewModelGetFirstnameValidatorJavaLangObjectNull && s != null) {


                    viewModelGetFirstnameValidator.evaluate(((java.lang.String) (s.toString())));
                }
            }
                break;
            }
            // phoneInput, via mCallback2: last name validator.
            case 2: {
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLastnameValidator()
            FieldValidator viewModelGetLastnameValidator = null;
            // viewModel.getLastnameValidator() != null
            boolean viewModelGetLastnameValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetLastnameValidator = viewModel.getLastnameValidator();

                viewModelGetLastnameValidatorJavaLangObjectNull = (viewModelGetLastnameValidator) != (null);
                if (viewModelGetLastnameValidatorJavaLangObjectNull && s != null) {


                    viewModelGetLastnameValidator.evaluate(((java.lang.String) (s.toString())));
                }
            }
                break;
            }
            // emailInput, via mCallback3: phone validator.
            case 3: {
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneValidator()
            FieldValidator viewModelGetPhoneValidator = null;
            // viewModel.getPhoneValidator() != null
            boolean viewModelGetPhoneValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPhoneValidator = viewModel.getPhoneValidator();

                viewModelGetPhoneValidatorJavaLangObjectNull = (viewModelGetPhoneValidator) != (null);
                if (viewModelGetPhoneValidatorJavaLangObjectNull && s != null) {


                    viewModelGetPhoneValidator.evaluate(((java.lang.String) (s.toString())));
                }
            }
                break;
            }
            // bankInput, via mCallback4: bank name validator.
            case 4: {
                // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
            // viewModel.getBankNameValidator()
            FieldValidator viewModelGetBankNameValidator = null;
            // viewModel.getBankNameValidator() != null
            boolean viewModelGetBankNameValidatorJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetBankNameValidator = viewModel.getBankNameValidator();

                viewModelGetBankNameValidatorJavaLangObjectNull = (viewModelGetBankNameValidator) != (null);
                if (viewModelGetBankNameValidatorJavaLangObjectNull && s != null) {


                    viewModelGetBankNameValidator.evaluate(((java.lang.String) (s.toString())));
                }
            }
                break;
            }
        }
    }
    /**
     * Applies pending changes in two halves: first it reads each LiveData whose bit is set and
     * re-registers its observer, then it writes to the views under the same masks. Bits 0x1 to
     * 0x200 belong to the ten observed LiveData (ids as in onFieldChange), 0x400 to a new model
     * and 0x800 to invalidate-all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before any reads means a bit set by an observer during this
            // pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel viewModel = mViewModel;
        // viewModel.lastname
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastname = null;
        // viewModel.lastname.getValue()
        java.lang.String viewModelLastnameGetValue = null;
        // viewModel.getPhoneValidator()
        FieldValidator viewModelGetPhoneValidator = null;
        // viewModel.getPhoneValidator().getError()
        androidx.lifecycle.LiveData<java.lang.String> viewModelPhoneError = null;
        // viewModel.getPhoneValidator().getError().getValue()
        java.lang.String viewModelPhoneErrorGetValue = null;
        // viewModel.getAccountNoValidator()
        FieldValidator viewModelGetAccountNoValidator = null;
        // viewModel.getAccountNoValidator().getError()
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccountNoError = null;
        // viewModel.getAccountNoValidator().getError().getValue()
        java.lang.String viewModelAccountNoErrorGetValue = null;
        // viewModel.firstname
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstname = null;
        // viewModel.firstname.getValue()
        java.lang.String viewModelFirstnameGetValue = null;
        // viewModel.phone
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        // viewModel.phone.getValue()
        java.lang.String viewModelPhoneGetValue = null;
        // viewModel.accountNo
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountNo = null;
        // viewModel.accountNo.getValue()
        java.lang.String viewModelAccountNoGetValue = null;
        // viewModel.bankName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBankName = null;
        // viewModel.bankName.getValue()
        java.lang.String viewModelBankNameGetValue = null;
        // viewModel.getFirstnameValidator()
        FieldValidator viewModelGetFirstnameValidator = null;
        // viewModel.getFirstnameValidator().getError()
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstnameError = null;
        // viewModel.getFirstnameValidator().getError().getValue()
        java.lang.String viewModelFirstnameErrorGetValue = null;
        // viewModel.getLastnameValidator()
        FieldValidator viewModelGetLastnameValidator = null;
        // viewModel.getLastnameValidator().getError()
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastnameError = null;
        // viewModel.getLastnameValidator().getError().getValue()
        java.lang.String viewModelLastnameErrorGetValue = null;
        // viewModel.getBankNameValidator()
        FieldValidator viewModelGetBankNameValidator = null;
        // viewModel.getBankNameValidator().getError()
        androidx.lifecycle.LiveData<java.lang.String> viewModelBankNameError = null;
        // viewModel.getBankNameValidator().getError().getValue()
        java.lang.String viewModelBankNameErrorGetValue = null;

        // 0xfff covers all twelve bits; when it fails, every later mask test fails too and no
        // LiveData is read.
        if ((dirtyFlags & 0xfffL) != 0) {



                // 0xc02 = 0x800 + 0x400 + 0x2 (lastname). Example: flags 0x2 after a lastname
                // change run only this block and phoneInput's setText; every other field is left
                // as it is.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lastname
                            viewModelLastname = viewModel.getLastname();
                        }
                        // Runs with null when there is no model, which drops the observer that id
                        // 1 held on the old model's LiveData.
                        updateLiveDataRegistration(1, viewModelLastname);


                        // Without a model or LiveData the value stays null and phoneInput gets
                        // null text.
                        if (viewModelLastname != null) {
                            // read viewModel.lastname.getValue()
                            viewModelLastnameGetValue = viewModelLastname.getValue();
                        }
                }
                // 0xe00 = 0x800 + 0x400 + 0x200 (phone validator error, id 9).
                if ((dirtyFlags & 0xe00L) != 0) {



                        // A null validator leaves the error null, which clears emailLayout's
                        // error.
                        if (viewModel != null) {
                            // read viewModel.getPhoneValidator()
                            viewModelGetPhoneValidator = viewModel.getPhoneValidator();
                        }


                        if (viewModelGetPhoneValidator != null) {
                            // read viewModel.getPhoneValidator().getError()
                            viewModelPhoneError = viewModelGetPhoneValidator.getError();
                        }
                        // Observing the error LiveData lets a new validator result reach the
                        // layout without another edit of the field.
                        updateLiveDataRegistration(9, viewModelPhoneError);


                        if (viewModelPhoneError != null) {
                            viewModelPhoneErrorGetValue = viewModelPhoneError.getValue();
                        }
                }
                // 0xc01: account number validator error, id 0, shown on nameLayout.
                if ((dirtyFlags & 0xc01L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getAccountNoValidator()
                            viewModelGetAccountNoValidator = viewModel.getAccountNoValidator();
                        }


                        if (viewModelGetAccountNoValidator != null) {
                            // read viewModel.getAccountNoValidator().getError()
                            viewModelAccountNoError = viewModelGetAccountNoValidator.getError();
                        }
                        updateLiveDataRegistration(0, viewModelAccountNoError);


                        if (viewModelAccountNoError != null) {
                            viewModelAccountNoErrorGetValue = viewModelAccountNoError.getValue();
                        }
                }
                // 0xc08: viewModel.firstname, id 3, shown in accountInput.
                if ((dirtyFlags & 0xc08L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.firstname
                            viewModelFirstname = viewModel.getFirstname();
                        }
                        updateLiveDataRegistration(3, viewModelFirstname);


                        if (viewModelFirstname != null) {
                            // read viewModel.firstname.getValue()
                            viewModelFirstnameGetValue = viewModelFirstname.getValue();
                        }
                }
                // 0xc20: viewModel.phone, id 5, shown in emailInput.
                if ((dirtyFlags & 0xc20L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        updateLiveDataRegistration(5, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.getValue()
                            viewModelPhoneGetValue = viewModelPhone.getValue();
                        }
                }
                // 0xc40: viewModel.accountNo, id 6, shown in nameInput.
                if ((dirtyFlags & 0xc40L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.accountNo
                            viewModelAccountNo = viewModel.getAccountNo();
                        }
                        updateLiveDataRegistration(6, viewModelAccountNo);


                        if (viewModelAccountNo != null) {
                            // read viewModel.accountNo.getValue()
                            viewModelAccountNoGetValue = viewModelAccountNo.getValue();
                        }
                }
                // 0xc80: viewModel.bankName, id 7, shown in bankInput.
                if ((dirtyFlags & 0xc80L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.bankName
                            viewModelBankName = viewModel.getBankName();
                        }
                        updateLiveDataRegistration(7, viewModelBankName);


                        if (viewModelBankName != null) {
                            // read viewModel.bankName.getValue()
                            viewModelBankNameGetValue = viewModelBankName.getValue();
                        }
                }
                // 0xc10: first name validator error, id 4, shown on accountLayout.
                if ((dirtyFlags & 0xc10L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getFirstnameValidator()
                            viewModelGetFirstnameValidator = viewModel.getFirstnameValidator();
                        }


                        if (viewModelGetFirstnameValidator != null) {
                            // read viewModel.getFirstnameValidator().getError()
                            viewModelFirstnameError = viewModelGetFirstnameValidator.getError();
                        }
                        updateLiveDataRegistration(4, viewModelFirstnameError);


                        if (viewModelFirstnameError != null) {
                            viewModelFirstnameErrorGetValue = viewModelFirstnameError.getValue();
                        }
                }
                // 0xc04: last name validator error, id 2, shown on phoneLayout.
                if ((dirtyFlags & 0xc04L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getLastnameValidator()
                            viewModelGetLastnameValidator = viewModel.getLastnameValidator();
                        }


                        if (viewModelGetLastnameValidator != null) {
                            // read viewModel.getLastnameValidator().getError()
                            viewModelLastnameError = viewModelGetLastnameValidator.getError();
                        }
                        updateLiveDataRegistration(2, viewModelLastnameError);


                        if (viewModelLastnameError != null) {
                            viewModelLastnameErrorGetValue = viewModelLastnameError.getValue();
                        }
                }
                // 0xd00 = 0x800 + 0x400 + 0x100: bank name validator error, id 8, shown on
                // bankLayout.
                if ((dirtyFlags & 0xd00L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBankNameValidator()
                            viewModelGetBankNameValidator = viewModel.getBankNameValidator();
                        }


                        if (viewModelGetBankNameValidator != null) {
                            // read viewModel.getBankNameValidator().getError()
                            viewModelBankNameError = viewModelGetBankNameValidator.getError();
                        }
                        updateLiveDataRegistration(8, viewModelBankNameError);


                        if (viewModelBankNameError != null) {
                            viewModelBankNameErrorGetValue = viewModelBankNameError.getValue();
                        }
                }
        }
        // Each view write uses the same mask as the read that fed it, so a value left null by a
        // skipped block is never written. setText leaves the view alone when its text already
        // matches, so echoing an edit back does not loop.
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelAccountNoGetValue);
        }
        // Only on invalidate-all: each field gets its after-text callback for validation and its
        // inverse listener for write-back, with no before- or on-change callbacks. A new model
        // alone does not need this, since both kinds of listener look up mViewModel when they run.
        if ((dirtyFlags & 0x800L) != 0) {
            // setTextWatcher replaces any watcher it attached earlier to the same view, so
            // repeating this pass does not stack listeners.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, mCallback5, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.bankInput, null, null, mCallback4, bankWatcher);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, mCallback1, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, mCallback2, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, mCallback3, emailWatcher);
        }
        // A null error value clears the layout's error.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.nameLayout.setError(viewModelAccountNoErrorGetValue);
        }
        // bankInput gets viewModel.bankName under 0xc80, the same mask as its read.
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.bankInput, viewModelBankNameGetValue);
        }
        // Bit 0x100 alone, after a bank name error change, reaches this write through mask 0xd00.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.bankLayout.setError(viewModelBankNameErrorGetValue);
        }
        // accountInput shows viewModel.firstname (0xc08) and accountLayout the first name error
        // (0xc10).
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, viewModelFirstnameGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.accountLayout.setError(viewModelFirstnameErrorGetValue);
        }
        // phoneInput shows viewModel.lastname (0xc02) and phoneLayout the last name error (0xc04).
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelLastnameGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.phoneLayout.setError(viewModelLastnameErrorGetValue);
        }
        // emailInput shows viewModel.phone (0xc20) and emailLayout the phone validator's error
        // (0xe00).
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.emailLayout.setError(viewModelPhoneErrorGetValue);
        }
    }
}
