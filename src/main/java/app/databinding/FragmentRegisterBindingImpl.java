/*
 * Binds a registration form of eight text inputs and their error layouts to a view model's
 * LiveData values and field validators, in both directions. mapBindings fills a 29-slot view
 * array, and the constructor hands those views to the base class and calls invalidateAll.
 * executeBindings then reads each LiveData value and validator error into its view and registers
 * an observer on each LiveData. onFieldChange turns one LiveData change into one dirty bit, so the
 * next pass redoes only that field's block. Edits flow back through an inverse listener, which
 * writes the text into its LiveData, and an after-text callback, which reaches onTextChanged by id
 * so the matching validator evaluates the text. mDirtyFlags is the shared state: writers set bits
 * under a lock on this, and executeBindings takes and clears them under the same lock.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.callback.ClickCallback;

/**
 * Unchecked warnings are suppressed because onFieldChange casts a plain Object to
 * MutableLiveData<String>, and the type argument cannot be checked at run time. The class also
 * acts as the ClickCallbackListener whose onTextChanged receives every after-text callback built
 * in the constructor.
 */
@SuppressWarnings("unchecked")
public class FragmentRegisterBindingImpl extends RegisterStepOneBinding implements ClickCallback.ClickCallbackListener {

    /**
     * This layout has no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists the views that carry an id but no binding expression, so the base class gets a
        // reference to each without any update logic.
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 28 come after the bound views. Slot 0 is the root ScrollView, and slots 1 to
        // 16 hold the eight inputs and their layouts, with layouts at odd slots and inputs at even
        // ones. That gives the 29 entries passed to mapBindings.
        sViewsWithIds.put(ng.verifyme.agent.R.id.register_fragment, 17);
        sViewsWithIds.put(ng.verifyme.agent.R.id.start_guideline, 18);
        sViewsWithIds.put(ng.verifyme.agent.R.id.end_guideline, 19);
        sViewsWithIds.put(ng.verifyme.agent.R.id.header, 20);
        sViewsWithIds.put(ng.verifyme.agent.R.id.do_you_have_a_bike_label, 21);
        sViewsWithIds.put(ng.verifyme.agent.R.id.first_yes_group, 22);
        sViewsWithIds.put(ng.verifyme.agent.R.id.first_yes_label, 23);
        sViewsWithIds.put(ng.verifyme.agent.R.id.first_no_group, 24);
        sViewsWithIds.put(ng.verifyme.agent.R.id.first_no_label, 25);
        sViewsWithIds.put(ng.verifyme.agent.R.id.terms_checkbox, 26);
        sViewsWithIds.put(ng.verifyme.agent.R.id.signup_button, 27);
        sViewsWithIds.put(ng.verifyme.agent.R.id.login_link_label, 28);
    }

    /**
     * Root ScrollView from slot 0; it is kept here because the base constructor call receives no
     * slot-0 view.
     */
    private final android.widget.ScrollView mboundView0;
    /**
     * After-text callbacks, one per edited input. Each is built with a distinct id from 1 to 8
     * that matches a case of onTextChanged, and each is attached to its view only in the
     * full-rebind block of executeBindings.
     */
    private final TextViewBindingAdapter.AfterTextChanged mCallback6;
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    private final TextViewBindingAdapter.AfterTextChanged mCallback5;
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    private final TextViewBindingAdapter.AfterTextChanged mCallback8;
    private final TextViewBindingAdapter.AfterTextChanged mCallback4;
    private final TextViewBindingAdapter.AfterTextChanged mCallback7;
    private final TextViewBindingAdapter.AfterTextChanged mCallback3;

    /**
     * mapBindings walks the root view and fills a 29-entry array, one view per index, which the
     * private constructor then casts and stores.
     */
    public FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the already mapped array so it is computed once and shared by the super call and the
     * root field below.
     */
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the count of local observable field ids this class registers, 0 to 15, which match
        // the cases of onFieldChange. The cast views go in the base constructor's parameter order.
        // A layout that puts a view of another type at one of these slots fails here with
        // ClassCastException.
        super(bindingComponent, root, 16
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.CheckBox) bindings[26]
            );
        // Clears the tags on the bound views once mapBindings has located them, so none keeps a
        // leftover tag.
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.countryDropdown.setTag(null);
        this.countryLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.stateDropdown.setTag(null);
        this.stateLayout.setTag(null);
        // Slot 0 is read from the same array as the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.addressInput.setTag(null);
        this.addressLayout.setTag(null);
        this.nameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.genderDropdown.setTag(null);
        this.genderLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 6);
        // The ids given here route onTextChanged as follows: 1 goes to the firstname validator, 2
        // to lastname, 3 to phone, 4 to gender, 5 to email, 6 to password, 7 to state and 8 to
        // lga.
        mCallback2 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 5);
        mCallback1 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 8);
        mCallback4 = new ClickCallback(this, 4);
        mCallback7 = new ClickCallback(this, 7);
        mCallback3 = new ClickCallback(this, 3);
        // Runs last, after every final field is set. By now the instance initializers have already
        // run, including mDirtyFlags with all bits set and the eight inverse listeners, even
        // though they are declared further down. invalidateAll replaces the flags with bit 17
        // alone, which every block of executeBindings tests, so the first pass binds everything
        // and attaches the watchers.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Bit 17 is part of every mask in executeBindings, so all sixteen value
     * and error blocks, the watcher block and every view write run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so bits already pending are dropped. Nothing is lost,
                // because bit 17 on its own selects every block that those bits would have
                // selected.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings. The bits are read only there, so they must be set before this
        // request.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending. With no included layouts, there are no child
        // bindings to ask as well.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for layout variables. Id 1 is the view model and is routed to setViewModel.
     * Any other id leaves all state untouched and returns false, telling the caller this layout
     * has no such variable. A value of the wrong type for id 1 throws ClassCastException at the
     * cast, and null is accepted.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel) variable);
        }
        else {
            // Reports that the id is unknown to this layout, so the caller can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model and marks bit 16, which every field block's mask includes. Each
     * LiveData and validator is therefore re-fetched from the new model, and each observer moves
     * to it. With null, every block registers null, so each input gets null text and each layout a
     * null error.
     */
    @Override
    public void setViewModel(ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel ViewModel) {
        // Written outside the lock. executeBindings, onTextChanged and the inverse listeners read
        // mViewModel directly, also without the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 16 (0x10000) stands for the view model itself; the OR keeps any field bits that
            // are already pending.
            mDirtyFlags |= 0x10000L;
        }
        // Tells observers of this binding that variable id 1, the view model, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes. The id picks a handler that
     * sets bit 1 << localFieldId, and true means a rebind is needed. Example: a new value in the
     * email LiveData, registered as id 8, gives 1 << 8 = 0x100, so only the blocks that test 0x100
     * rerun.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is whatever executeBindings registered under id 0, which is the
                // lastname LiveData from the view model.
                return onChangeViewModelLastname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGender((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLastnameValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStateValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelFirstname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelLgaValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPasswordValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelFirstnameValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelGenderValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelPhoneValidatorErrorMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelLga((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 15 are never registered by this class, so nothing is marked.
        return false;
    }
    /**
     * Every handler below has this form. Only fieldId 0 counts: the handler ORs its own bit under
     * the lock and returns true. Any other fieldId returns false and leaves the flags alone. Here
     * bit 0x1 reruns the lastname block and phoneInput's text.
     */
    private boolean onChangeViewModelLastname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastname, int fieldId) {
        // Only fieldId 0 is acted on; a change reported under any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the caller schedule executeBindings for the bit just set.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the email validator error block and emailLayout's error.
     */
    private boolean onChangeViewModelEmailValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the gender value, which countryDropdown shows.
     */
    private boolean onChangeViewModelGender(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the lastname validator error, which phoneLayout shows.
     */
    private boolean onChangeViewModelLastnameValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastnameValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the state value, which genderDropdown shows.
     */
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the state validator error, which genderLayout shows.
     */
    private boolean onChangeViewModelStateValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStateValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the firstname value, which passwordInput shows.
     */
    private boolean onChangeViewModelFirstname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the lga validator error, which stateLayout shows.
     */
    private boolean onChangeViewModelLgaValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLgaValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the email value, which emailInput shows.
     */
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns the password validator error, which addressLayout shows.
     */
    private boolean onChangeViewModelPasswordValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the firstname validator error, which passwordLayout shows.
     */
    private boolean onChangeViewModelFirstnameValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstnameValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns the phone value, which nameInput shows.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns the gender validator error, which countryLayout shows.
     */
    private boolean onChangeViewModelGenderValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGenderValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns the password value, which addressInput shows.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 reruns the phone validator error, which nameLayout shows.
     */
    private boolean onChangeViewModelPhoneValidatorErrorMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneValidatorErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is the highest field bit; it reruns the lga value, which stateDropdown shows.
     */
    private boolean onChangeViewModelLga(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLga, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives every after-text callback: the id picks a validator, and the current text goes to
     * that validator's evaluate. mViewModel is read when the edit happens, not when the watcher
     * was attached, so a model set later through setViewModel is used at once. With no view model,
     * no validator or a null Editable, the case does nothing.
     */
    @Override
    public final void onTextChanged(int id, Editable s) {
        switch (id) {
        // Id 1 comes from mCallback1, which is attached to passwordInput, and goes to the
        // firstname validator.
        case 1: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getFirstnameValidator() != null
            boolean viewModelFirstnameValidatorJavaLangObjectNull = false;
            // viewModel.getFirstnameValidator()
            app.availability.FieldValidator viewModelFirstnameValidator = null;
            // s()
            java.lang.String sToString = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both the model and its validator are checked because either may be null, and then
            // the edit is not evaluated at all.
            if (viewModelJavaLangObjectNull) {


                viewModelFirstnameValidator = viewModel.getFirstnameValidator();

                viewModelFirstnameValidatorJavaLangObjectNull = (viewModelFirstnameValidator) != (null);
                if (viewModelFirstnameValidatorJavaLangObjectNull && s != null) {


                    // toString takes the Editable's current text as a String, so the validator
                    // does not hold the live buffer.
                    sToString = s.toString();


                    // executeBindings observes this validator's getError LiveData under local id
                    // 10, so any message posted there reaches passwordLayout on the next pass.
                    viewModelFirstnameValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 2 comes from phoneInput and goes to the lastname validator, whose error LiveData is
        // local id 3 and is shown on phoneLayout.
        case 2: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLastnameValidator() != null
            boolean viewModelLastnameValidatorJavaLangObjectNull = false;
            // viewModel.getLastnameValidator()
            app.availability.FieldValidator viewModelLastnameValidator = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // s()
            java.lang.String sToString = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastnameValidator = viewModel.getLastnameValidator();

                viewModelLastnameValidatorJavaLangObjectNull = (viewModelLastnameValidator) != (null);
                // A null Editable skips evaluation in the same way a missing validator does.
                if (viewModelLastnameValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelLastnameValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 3 comes from nameInput and goes to the phone validator, whose error is local id 14
        // and is shown on nameLayout.
        case 3: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPhoneValidator() != null
            boolean viewModelPhoneValidatorJavaLangObjectNull = false;
            // viewModel.getPhoneValidator()
            app.availability.FieldValidator viewModelPhoneValidator = null;
            // s()
            java.lang.String sToString = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneValidator = viewModel.getPhoneValidator();

                viewModelPhoneValidatorJavaLangObjectNull = (viewModelPhoneValidator) != (null);
                if (viewModelPhoneValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelPhoneValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 4 comes from countryDropdown and goes to the gender validator, whose error is local
        // id 12 and is shown on countryLayout.
        case 4: {
            // viewModel.getGenderValidator() != null
            boolean viewModelGenderValidatorJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // s()
            java.lang.String sToString = null;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.getGenderValidator()
            app.availability.FieldValidator viewModelGenderValidator = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGenderValidator = viewModel.getGenderValidator();

                viewModelGenderValidatorJavaLangObjectNull = (viewModelGenderValidator) != (null);
                if (viewModelGenderValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelGenderValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 5 comes from emailInput and goes to the email validator, whose error is local id 1
        // and is shown on emailLayout.
        case 5: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // s()
            java.lang.String sToString = null;
            // viewModel.getEmailValidator() != null
            boolean viewModelEmailValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.getEmailValidator()
            app.availability.FieldValidator viewModelEmailValidator = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailValidator = viewModel.getEmailValidator();

                viewModelEmailValidatorJavaLangObjectNull = (viewModelEmailValidator) != (null);
                if (viewModelEmailValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelEmailValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 6 comes from addressInput and goes to the password validator, whose error is local id
        // 9 and is shown on addressLayout.
        case 6: {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPasswordValidator()
            app.availability.FieldValidator viewModelPasswordValidator = null;
            // s()
            java.lang.String sToString = null;
            // viewModel.getPasswordValidator() != null
            boolean viewModelPasswordValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordValidator = viewModel.getPasswordValidator();

                viewModelPasswordValidatorJavaLangObjectNull = (viewModelPasswordValidator) != (null);
                if (viewModelPasswordValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelPasswordValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 7 comes from genderDropdown and goes to the state validator, whose error is local id
        // 5 and is shown on genderLayout.
        case 7: {
            // s()
            java.lang.String sToString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getStateValidator()
            app.availability.FieldValidator viewModelStateValidator = null;
            // viewModel.getStateValidator() != null
            boolean viewModelStateValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStateValidator = viewModel.getStateValidator();

                viewModelStateValidatorJavaLangObjectNull = (viewModelStateValidator) != (null);
                if (viewModelStateValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelStateValidator.evaluate(sToString);
                }
            }
            break;
        }
        // Id 8 comes from stateDropdown and goes to the lga validator, whose error is local id 7
        // and is shown on stateLayout.
        case 8: {
            // s()
            java.lang.String sToString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getLgaValidator()
            app.availability.FieldValidator viewModelLgaValidator = null;
            // viewModel.getLgaValidator() != null
            boolean viewModelLgaValidatorJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLgaValidator = viewModel.getLgaValidator();

                viewModelLgaValidatorJavaLangObjectNull = (viewModelLgaValidator) != (null);
                if (viewModelLgaValidatorJavaLangObjectNull && s != null) {


                    sToString = s.toString();


                    viewModelLgaValidator.evaluate(sToString);
                }
            }
            break;
        }
        }
    }

    /**
     * Works in two phases. First, for each dirty field it fetches the LiveData from the view
     * model, moves the observer to it and reads its value. Then it writes the values and errors
     * into the views. Each field block tests its own bit plus bits 16 and 17, so a new view model
     * or a full rebind redoes all sixteen, while a single LiveData change redoes one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives during the rest of
        // this pass sets fresh bits for the next pass instead of being wiped by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelLastname = null;
        // Plain values start as null, so when a view model, LiveData or value is missing, the view
        // gets null text or a null error.
        java.lang.String viewModelEmailValidatorErrorMessage = null;
        java.lang.String viewModelGender = null;
        java.lang.String viewModelLastnameValidatorErrorMessage = null;
        java.lang.String viewModelState = null;
        java.lang.String viewModelStateValidatorErrorMessage = null;
        java.lang.String viewModelFirstname = null;
        java.lang.String viewModelLgaValidatorErrorMessage = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPasswordValidatorErrorMessage = null;
        java.lang.String viewModelFirstnameValidatorErrorMessage = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelGenderValidatorErrorMessage = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPhoneValidatorErrorMessage = null;
        java.lang.String viewModelLga = null;
        // viewModel
        ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
        // viewModel.getLastname()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastname2 = null;
        // viewModel.getEmailValidator()
        app.availability.FieldValidator viewModelEmailValidator = null;
        // viewModel.getEmailValidator().getError()
        LiveData<java.lang.String> viewModelEmailValidatorErrorMessage2 = null;
        // viewModel.getGender()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGender2 = null;
        // viewModel.getLastnameValidator()
        app.availability.FieldValidator viewModelLastnameValidator = null;
        // viewModel.getLastnameValidator().getError()
        LiveData<java.lang.String> viewModelLastnameValidatorErrorMessage2 = null;
        // viewModel.getState()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState2 = null;
        // viewModel.getStateValidator()
        app.availability.FieldValidator viewModelStateValidator = null;
        // viewModel.getStateValidator().getError()
        LiveData<java.lang.String> viewModelStateValidatorErrorMessage2 = null;
        // viewModel.getFirstname()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstname2 = null;
        // viewModel.getLgaValidator()
        app.availability.FieldValidator viewModelLgaValidator = null;
        // viewModel.getLgaValidator().getError()
        LiveData<java.lang.String> viewModelLgaValidatorErrorMessage2 = null;
        // viewModel.getEmail()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail2 = null;
        // viewModel.getPasswordValidator()
        app.availability.FieldValidator viewModelPasswordValidator = null;
        // viewModel.getPasswordValidator().getError()
        LiveData<java.lang.String> viewModelPasswordValidatorErrorMessage2 = null;
        // viewModel.getFirstnameValidator()
        app.availability.FieldValidator viewModelFirstnameValidator = null;
        // viewModel.getFirstnameValidator().getError()
        LiveData<java.lang.String> viewModelFirstnameValidatorErrorMessage2 = null;
        // viewModel.getPhone()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone2 = null;
        // viewModel.getGenderValidator()
        app.availability.FieldValidator viewModelGenderValidator = null;
        // viewModel.getGenderValidator().getError()
        LiveData<java.lang.String> viewModelGenderValidatorErrorMessage2 = null;
        // viewModel.getPassword()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword2 = null;
        // viewModel.getPhoneValidator()
        app.availability.FieldValidator viewModelPhoneValidator = null;
        // viewModel.getPhoneValidator().getError()
        LiveData<java.lang.String> viewModelPhoneValidatorErrorMessage2 = null;
        // viewModel.getLga()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLga2 = null;

        // Worked mask: 0x30001 is bit 0 (lastname), bit 16 (view model) and bit 17 (full rebind).
        // If only the email LiveData changed, dirtyFlags is 0x100, and 0x100 & 0x30001 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x30001L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLastname()
                    viewModelLastname2 = viewModel.getLastname();
                }
                // Runs even when the LiveData is null. A null drops the observer from any earlier
                // lastname LiveData; a non-null one is observed under id 0, which onFieldChange
                // maps back to bit 0x1.
                updateLiveDataRegistration(0, viewModelLastname2);


                // The value is read right after registering, so the view starts from the current
                // value even if no change is ever posted.
                if (viewModelLastname2 != null) {
                    // read viewModel.getLastname().getValue()
                    viewModelLastname = viewModelLastname2.getValue();
                }
        }
        // Error blocks take one more hop: view model, then validator, then its getError LiveData,
        // each checked for null. A missing link registers null for id 1 and leaves the message
        // null.
        if ((dirtyFlags & 0x30002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getEmailValidator()
                    viewModelEmailValidator = viewModel.getEmailValidator();
                }


                if (viewModelEmailValidator != null) {
                    // read viewModel.getEmailValidator().getError()
                    viewModelEmailValidatorErrorMessage2 = viewModelEmailValidator.getError();
                }
                updateLiveDataRegistration(1, viewModelEmailValidatorErrorMessage2);


                if (viewModelEmailValidatorErrorMessage2 != null) {
                    // read viewModel.getEmailValidator().getError().getValue()
                    viewModelEmailValidatorErrorMessage = viewModelEmailValidatorErrorMessage2.getValue();
                }
        }
        // 0x30004 selects the gender value, observed under id 2.
        if ((dirtyFlags & 0x30004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getGender()
                    viewModelGender2 = viewModel.getGender();
                }
                updateLiveDataRegistration(2, viewModelGender2);


                if (viewModelGender2 != null) {
                    // read viewModel.getGender().getValue()
                    viewModelGender = viewModelGender2.getValue();
                }
        }
        // 0x30008 selects the lastname validator error, observed under id 3.
        if ((dirtyFlags & 0x30008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLastnameValidator()
                    viewModelLastnameValidator = viewModel.getLastnameValidator();
                }


                if (viewModelLastnameValidator != null) {
                    // read viewModel.getLastnameValidator().getError()
                    viewModelLastnameValidatorErrorMessage2 = viewModelLastnameValidator.getError();
                }
                updateLiveDataRegistration(3, viewModelLastnameValidatorErrorMessage2);


                if (viewModelLastnameValidatorErrorMessage2 != null) {
                    // read viewModel.getLastnameValidator().getError().getValue()
                    viewModelLastnameValidatorErrorMessage = viewModelLastnameValidatorErrorMessage2.getValue();
                }
        }
        // 0x30010 selects the state value, observed under id 4.
        if ((dirtyFlags & 0x30010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getState()
                    viewModelState2 = viewModel.getState();
                }
                updateLiveDataRegistration(4, viewModelState2);


                if (viewModelState2 != null) {
                    // read viewModel.getState().getValue()
                    viewModelState = viewModelState2.getValue();
                }
        }
        // 0x30020 selects the state validator error, observed under id 5.
        if ((dirtyFlags & 0x30020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getStateValidator()
                    viewModelStateValidator = viewModel.getStateValidator();
                }


                if (viewModelStateValidator != null) {
                    // read viewModel.getStateValidator().getError()
                    viewModelStateValidatorErrorMessage2 = viewModelStateValidator.getError();
                }
                updateLiveDataRegistration(5, viewModelStateValidatorErrorMessage2);


                if (viewModelStateValidatorErrorMessage2 != null) {
                    // read viewModel.getStateValidator().getError().getValue()
                    viewModelStateValidatorErrorMessage = viewModelStateValidatorErrorMessage2.getValue();
                }
        }
        // 0x30040 selects the firstname value, observed under id 6.
        if ((dirtyFlags & 0x30040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getFirstname()
                    viewModelFirstname2 = viewModel.getFirstname();
                }
                updateLiveDataRegistration(6, viewModelFirstname2);


                if (viewModelFirstname2 != null) {
                    // read viewModel.getFirstname().getValue()
                    viewModelFirstname = viewModelFirstname2.getValue();
                }
        }
        // 0x30080 selects the lga validator error, observed under id 7.
        if ((dirtyFlags & 0x30080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLgaValidator()
                    viewModelLgaValidator = viewModel.getLgaValidator();
                }


                if (viewModelLgaValidator != null) {
                    // read viewModel.getLgaValidator().getError()
                    viewModelLgaValidatorErrorMessage2 = viewModelLgaValidator.getError();
                }
                updateLiveDataRegistration(7, viewModelLgaValidatorErrorMessage2);


                if (viewModelLgaValidatorErrorMessage2 != null) {
                    // read viewModel.getLgaValidator().getError().getValue()
                    viewModelLgaValidatorErrorMessage = viewModelLgaValidatorErrorMessage2.getValue();
                }
        }
        // 0x30100 selects the email value, observed under id 8.
        if ((dirtyFlags & 0x30100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelEmail2 = viewModel.getEmail();
                }
                updateLiveDataRegistration(8, viewModelEmail2);


                if (viewModelEmail2 != null) {
                    // read viewModel.getEmail().getValue()
                    viewModelEmail = viewModelEmail2.getValue();
                }
        }
        // 0x30200 selects the password validator error, observed under id 9.
        if ((dirtyFlags & 0x30200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPasswordValidator()
                    viewModelPasswordValidator = viewModel.getPasswordValidator();
                }


                if (viewModelPasswordValidator != null) {
                    // read viewModel.getPasswordValidator().getError()
                    viewModelPasswordValidatorErrorMessage2 = viewModelPasswordValidator.getError();
                }
                updateLiveDataRegistration(9, viewModelPasswordValidatorErrorMessage2);


                if (viewModelPasswordValidatorErrorMessage2 != null) {
                    // read viewModel.getPasswordValidator().getError().getValue()
                    viewModelPasswordValidatorErrorMessage = viewModelPasswordValidatorErrorMessage2.getValue();
                }
        }
        // 0x30400 selects the firstname validator error, observed under id 10.
        if ((dirtyFlags & 0x30400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getFirstnameValidator()
                    viewModelFirstnameValidator = viewModel.getFirstnameValidator();
                }


                if (viewModelFirstnameValidator != null) {
                    // read viewModel.getFirstnameValidator().getError()
                    viewModelFirstnameValidatorErrorMessage2 = viewModelFirstnameValidator.getError();
                }
                updateLiveDataRegistration(10, viewModelFirstnameValidatorErrorMessage2);


                if (viewModelFirstnameValidatorErrorMessage2 != null) {
                    // read viewModel.getFirstnameValidator().getError().getValue()
                    viewModelFirstnameValidatorErrorMessage = viewModelFirstnameValidatorErrorMessage2.getValue();
                }
        }
        // 0x30800 selects the phone value, observed under id 11.
        if ((dirtyFlags & 0x30800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelPhone2 = viewModel.getPhone();
                }
                updateLiveDataRegistration(11, viewModelPhone2);


                if (viewModelPhone2 != null) {
                    // read viewModel.getPhone().getValue()
                    viewModelPhone = viewModelPhone2.getValue();
                }
        }
        // 0x31000 selects the gender validator error, observed under id 12.
        if ((dirtyFlags & 0x31000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getGenderValidator()
                    viewModelGenderValidator = viewModel.getGenderValidator();
                }


                if (viewModelGenderValidator != null) {
                    // read viewModel.getGenderValidator().getError()
                    viewModelGenderValidatorErrorMessage2 = viewModelGenderValidator.getError();
                }
                updateLiveDataRegistration(12, viewModelGenderValidatorErrorMessage2);


                if (viewModelGenderValidatorErrorMessage2 != null) {
                    // read viewModel.getGenderValidator().getError().getValue()
                    viewModelGenderValidatorErrorMessage = viewModelGenderValidatorErrorMessage2.getValue();
                }
        }
        // 0x32000 selects the password value, observed under id 13.
        if ((dirtyFlags & 0x32000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword2 = viewModel.getPassword();
                }
                updateLiveDataRegistration(13, viewModelPassword2);


                if (viewModelPassword2 != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPassword = viewModelPassword2.getValue();
                }
        }
        // 0x34000 selects the phone validator error, observed under id 14.
        if ((dirtyFlags & 0x34000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPhoneValidator()
                    viewModelPhoneValidator = viewModel.getPhoneValidator();
                }


                if (viewModelPhoneValidator != null) {
                    // read viewModel.getPhoneValidator().getError()
                    viewModelPhoneValidatorErrorMessage2 = viewModelPhoneValidator.getError();
                }
                updateLiveDataRegistration(14, viewModelPhoneValidatorErrorMessage2);


                if (viewModelPhoneValidatorErrorMessage2 != null) {
                    // read viewModel.getPhoneValidator().getError().getValue()
                    viewModelPhoneValidatorErrorMessage = viewModelPhoneValidatorErrorMessage2.getValue();
                }
        }
        // 0x38000 is bit 15 (lga) plus bits 16 and 17. Bit 15 is the last field bit, which is why
        // the view model and full-rebind bits sit just above it.
        if ((dirtyFlags & 0x38000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLga()
                    viewModelLga2 = viewModel.getLga();
                }
                updateLiveDataRegistration(15, viewModelLga2);


                if (viewModelLga2 != null) {
                    // read viewModel.getLga().getValue()
                    viewModelLga = viewModelLga2.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30100L) != 0) {

            // emailInput's text is written before the watcher block, while the other seven inputs
            // are written after it. On the first pass, emailInput therefore gets its text before
            // any watcher is attached to it.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        // Watchers are attached only on a full rebind (bit 17). setViewModel does not re-attach
        // them, because both the callbacks and the inverse listeners read viewModel when they
        // fire.
        if ((dirtyFlags & 0x20000L) != 0) {

            // The before-text and on-text hooks are null, so each input gets an after-text
            // callback for validation and an inverse listener for writing back. Callback ids do
            // not follow view order: emailInput gets mCallback5, whose case in onTextChanged uses
            // the email validator.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback5, emailInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, passwordInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.countryDropdown, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback4, countryDropdownandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback2, phoneInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.stateDropdown, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback8, stateDropdownandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback6, addressInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback3, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.genderDropdown, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback7, genderDropdownandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            // Errors go on the layout that wraps each input, and a null message leaves the layout
            // with no error.
            this.emailLayout.setError(viewModelEmailValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // passwordInput shows firstname, and its inverse listener writes back to firstname, so
            // this view stays paired with one LiveData in both directions.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelFirstname);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // passwordLayout shows the firstname validator's error, matching passwordInput's value
            // and its callback id 1.
            this.passwordLayout.setError(viewModelFirstnameValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // countryDropdown shows gender, and its inverse listener writes gender back.
            TextViewBindingAdapter.setText(this.countryDropdown, viewModelGender);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // countryLayout shows the gender validator's error, matching callback id 4 on
            // countryDropdown.
            this.countryLayout.setError(viewModelGenderValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // phoneInput shows lastname, paired with the lastname inverse listener.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelLastname);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // phoneLayout shows the lastname validator's error, matching callback id 2.
            this.phoneLayout.setError(viewModelLastnameValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x38000L) != 0) {

            // stateDropdown shows lga, paired with the lga inverse listener.
            TextViewBindingAdapter.setText(this.stateDropdown, viewModelLga);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            // stateLayout shows the lga validator's error, matching callback id 8.
            this.stateLayout.setError(viewModelLgaValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // addressInput shows password, paired with the password inverse listener.
            TextViewBindingAdapter.setText(this.addressInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // addressLayout shows the password validator's error, matching callback id 6.
            this.addressLayout.setError(viewModelPasswordValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // nameInput shows phone, paired with the phone inverse listener.
            TextViewBindingAdapter.setText(this.nameInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // nameLayout shows the phone validator's error, matching callback id 3.
            this.nameLayout.setError(viewModelPhoneValidatorErrorMessage);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // genderDropdown shows state, paired with the state inverse listener.
            TextViewBindingAdapter.setText(this.genderDropdown, viewModelState);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // genderLayout shows the state validator's error, matching callback id 7.
            this.genderLayout.setError(viewModelStateValidatorErrorMessage);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for emailInput: it takes the current text and sets it into the view
        // model's email LiveData. That setValue notifies the observer under id 8, which sets bit
        // 0x100, so the value returns to emailInput on the next pass. setValue is LiveData's
        // main-thread setter, so this listener has to run on the main thread.
        @Override
        public void onChange() {
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no email LiveData, the edit is dropped; nothing else keeps the
            // typed text.
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // The cast is a no-op on a String, and null text would be stored as null.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for passwordInput: its text goes into the firstname LiveData, observed
        // under id 6, so bit 0x40 brings it back.
        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.firstname
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstname = null;
            // viewModel.firstname != null
            boolean viewModelFirstnameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstname = viewModel.getFirstname();

                viewModelFirstnameJavaLangObjectNull = (viewModelFirstname) != (null);
                // With a null firstname LiveData the edit is dropped, as it is with a null view
                // model.
                if (viewModelFirstnameJavaLangObjectNull) {




                    viewModelFirstname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener countryDropdownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for countryDropdown: its text goes into the gender LiveData, observed
        // under id 2, so bit 0x4 brings it back.
        @Override
        public void onChange() {
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(countryDropdown);
            // viewModel.gender
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGender = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.gender != null
            boolean viewModelGenderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGender = viewModel.getGender();

                viewModelGenderJavaLangObjectNull = (viewModelGender) != (null);
                if (viewModelGenderJavaLangObjectNull) {




                    // Only this one LiveData is written; the gender validator runs separately,
                    // through callback id 4.
                    viewModelGender.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for phoneInput: its text goes into the lastname LiveData, observed
        // under id 0, so bit 0x1 brings it back.
        @Override
        public void onChange() {
            // viewModel.lastname
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastname = null;
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel.lastname != null
            boolean viewModelLastnameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastname = viewModel.getLastname();

                viewModelLastnameJavaLangObjectNull = (viewModelLastname) != (null);
                if (viewModelLastnameJavaLangObjectNull) {




                    // A null view model or null lastname LiveData skips this write.
                    viewModelLastname.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener stateDropdownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for stateDropdown: its text goes into the lga LiveData, observed under
        // id 15, so bit 0x8000 brings it back.
        @Override
        public void onChange() {
            // viewModel.lga != null
            boolean viewModelLgaJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(stateDropdown);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lga
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLga = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {






                // The getter is called on every edit, so a LiveData replaced inside the same view
                // model is picked up here at once. The observer in executeBindings moves to it
                // only after a view model change or a full rebind.
                viewModelLga = viewModel.getLga();

                viewModelLgaJavaLangObjectNull = (viewModelLga) != (null);
                if (viewModelLgaJavaLangObjectNull) {

                    viewModelLga.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for addressInput: its text goes into the password LiveData, observed
        // under id 13, so bit 0x2000 brings it back.
        @Override
        public void onChange() {
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressInput);
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {






                // Fetched fresh on each edit rather than cached, as in the other listeners.
                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for nameInput: its text goes into the phone LiveData, observed under id
        // 11, so bit 0x800 brings it back.
        @Override
        public void onChange() {
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {





                    // A null view model or null phone LiveData skips this write.
                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener genderDropdownandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse listener for genderDropdown: its text goes into the state LiveData, observed
        // under id 4, so bit 0x10 brings it back.
        @Override
        public void onChange() {
            // callbackArg_0
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(genderDropdown);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.state
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelState = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel
            ng.verifyme.agent.presentation.viewmodels.register.RegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelState = viewModel.getState();

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    // This write and callback id 7 both act on each edit of genderDropdown: one
                    // stores the text, the other has the state validator evaluate it.
                    viewModelState.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastname
        flag 1 (0x2L): viewModel.emailValidator.errorMessage
        flag 2 (0x4L): viewModel.gender
        flag 3 (0x8L): viewModel.lastnameValidator.errorMessage
        flag 4 (0x10L): viewModel.state
        flag 5 (0x20L): viewModel.stateValidator.errorMessage
        flag 6 (0x40L): viewModel.firstname
        flag 7 (0x80L): viewModel.lgaValidator.errorMessage
        flag 8 (0x100L): viewModel.email
        flag 9 (0x200L): viewModel.passwordValidator.errorMessage
        flag 10 (0x400L): viewModel.firstnameValidator.errorMessage
        flag 11 (0x800L): viewModel.phone
        flag 12 (0x1000L): viewModel.genderValidator.errorMessage
        flag 13 (0x2000L): viewModel.password
        flag 14 (0x4000L): viewModel.phoneValidator.errorMessage
        flag 15 (0x8000L): viewModel.lga
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
