/*
 * Data-binding implementation for the login screen. It wires four LiveData values from
 * LoginViewModel (email text, password text, and each validator's error) to the two inputs and
 * their layouts. executeBindings reads dirtyFlags to decide which parts to refresh. Edits flow
 * back the other way: inverse listeners write the typed text into the view model, and
 * onTextChanged runs the matching FieldValidator. LiveData changes arrive through onFieldChange,
 * which only sets bits, and the framework then calls executeBindings.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.availability.FieldValidator;
import app.callback.ClickCallback;
import ng.verifyme.agent.R;
import ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel;

public class LoginFragmentBinding extends LoginBinding implements ClickCallback.ClickCallbackListener {

    /**
     * No included layouts carry their own data binding. sViewsWithIds places views that have ids
     * but no binding expressions into array slots 9 to 21. Slots 0 to 8 come from binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final ErrorStateBinding2 errorState;
    private final ConstraintLayout footerLayout;
    private final RootViewBinder selfieState;
    private final TextViewBindingAdapter.AfterTextChanged emailChangeListener;
    private final TextViewBindingAdapter.AfterTextChanged passwordChangeListener;

    /**
     * Bits: 1 email error, 2 email text, 4 password error, 8 password text, 16 view model
     * replaced, 32 full rebind. The starting value of -1 sets every bit, so the binding reports
     * pending work from creation.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.end_guideline, 11);
        sViewsWithIds.put(R.id.view_flipper, 12);
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.login_button, 14);
        sViewsWithIds.put(R.id.signup_link_label, 15);
        sViewsWithIds.put(R.id.forgot_password_label, 16);
        sViewsWithIds.put(R.id.selfie_header, 17);
        sViewsWithIds.put(R.id.selfie_description, 18);
        sViewsWithIds.put(R.id.selfie_image, 19);
        sViewsWithIds.put(R.id.selfie_image_instruction, 20);
        sViewsWithIds.put(R.id.verify_photo_button, 21);
    }

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array; the highest slot used above is 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots that onFieldChange handles. The loader is wrapped
        // in a LoadingBinding only if slot 9 holds a view.
        super(bindingComponent, root, 4
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (Guideline) bindings[11]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[13]
                , bindings[9] != null ? LoadingBinding.bind((View) bindings[9]) : null
                , (MaterialButton) bindings[14]
                , (ConstraintLayout) bindings[0]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[17]
                , (AppCompatImageView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[15]
                , (Guideline) bindings[10]
                , (MaterialButton) bindings[21]
                , (ViewFlipper) bindings[12]);
        // Clears the binding tags that mapBindings read to locate these views.
        this.usernameInput.setTag(null);
        this.usernameLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Included layouts at slots 7 and 8 are bound separately; each field is null when its
        // include is absent.
        this.selfieState = bindings[7] != null ? RootViewBinder.bind((View) bindings[7]) : null;
        this.rootLayout = (ConstraintLayout) bindings[5];
        this.rootLayout.setTag(null);
        this.errorState = bindings[8] != null ? ErrorStateBinding2.bind((View) bindings[8]) : null;
        this.footerLayout = (ConstraintLayout) bindings[6];
        this.footerLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        // Stores this binding on the root so the framework can find it again from the view.
        this.setRootTag(root);
        // The ids 2 and 1 match the viewId branches in onTextChanged. executeBindings puts
        // passwordChangeListener (id 1, email validator) on usernameInput and emailChangeListener
        // (id 2, password validator) on passwordInput.
        this.emailChangeListener = new ClickCallback(this, 2);
        this.passwordChangeListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them in. Bit 32 is part of every mask in
            // executeBindings (49, 50, 52, 56), so all sections rerun and the text watchers are
            // attached.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // email error, 1 email text, 2 password error, 3 password text. Whatever the handler names
        // say, each one sets bit 1 shifted by its slot, and returning true requests a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeEmailText((MutableLiveData<String>) object, fieldId);
            case 1:
                return this.onChangePasswordText((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeEmailError((MutableLiveData<String>) object, fieldId);
            case 3:
                return this.onChangePasswordError((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePasswordText(MutableLiveData<String> content, int fieldId) {
        // LiveData observers report changes with fieldId 0, so any other id is not a value change
        // of the observed LiveData.
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onChangeEmailText(MutableLiveData<String> content, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangePasswordError(MutableLiveData<String> error, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeEmailError(MutableLiveData<String> error, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the viewModel variable, the id setViewModel announces.
        if (1 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 16 is in every LiveData mask, so all four values are fetched again from the new
            // view model and re-registered. The watchers are not reattached, because bit 32 stays
            // clear.
            this.dirtyFlags |= 16L;
        }

        // Notifies listeners on this binding that the viewModel variable (id 1) changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onTextChanged(int viewId, Editable editable) {
        // viewId 1 runs the email validator and viewId 2 runs the password validator on the new
        // text. A null view model, validator or editable makes the call do nothing. A null
        // editable with viewId 1 falls through to the viewId 2 test, which fails.
        if (viewId == 1) {
            LoginViewModel loginViewModel = this.mViewModel;
            if (loginViewModel == null) {
                return;
            }

            FieldValidator fieldValidator = loginViewModel.getEmailValidator();
            if (fieldValidator == null) {
                return;
            }

            if (editable != null) {
                String editableString = editable.toString();
                fieldValidator.evaluate(editable.toString());
                return;
            }
        }

        if (viewId == 2) {
            LoginViewModel loginViewModel = this.mViewModel;
            if (loginViewModel == null) {
                return;
            }

            FieldValidator fieldValidator = loginViewModel.getPasswordValidator();
            if (fieldValidator == null) {
                return;
            }

            if (editable != null) {
                String editableString = editable.toString();
                fieldValidator.evaluate(editable.toString());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        String emailError = null;
        String emailText = null;
        String passwordError = null;
        String passwordText = null;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives mid-pass sets
            // fresh bits for the next pass instead of being wiped out.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.mViewModel;

        LiveData<?> inputError;
        FieldValidator fieldValidator;
        // 63 covers all six bits. Each inner mask is its own bit plus 16 and 32; for example, 49 =
        // 32 + 16 + 1 for the email error.
        if ((localDirtyFlags & 63L) != 0L) {
            if ((localDirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    fieldValidator = viewModel.getEmailValidator();
                } else {
                    fieldValidator = null;
                }

                if (fieldValidator != null) {
                    inputError = fieldValidator.getError();
                } else {
                    inputError = null;
                }

                // This swaps the observer on slot 0 to the current LiveData. Passing null drops
                // it, so a replaced view model stops driving this slot.
                this.updateLiveDataRegistration(0, inputError);
                if (inputError != null) {
                    emailError = (String) inputError.getValue();
                }
            }

            if ((localDirtyFlags & 50L) != 0L) {
                MutableLiveData<String> emailContent = null;
                if (viewModel != null) {
                    emailContent = viewModel.getEmail();
                }

                this.updateLiveDataRegistration(1, emailContent);
                if (emailContent != null) {
                    emailText = emailContent.getValue();
                }
            }

            if ((localDirtyFlags & 52L) != 0L) {
                if (viewModel != null) {
                    fieldValidator = viewModel.getPasswordValidator();
                } else {
                    fieldValidator = null;
                }

                if (fieldValidator != null) {
                    inputError = fieldValidator.getError();
                } else {
                    inputError = null;
                }
                this.updateLiveDataRegistration(2, inputError);
                if (inputError != null) {
                    passwordError = (String) inputError.getValue();
                }
            }

            if ((localDirtyFlags & 56L) != 0L) {
                MutableLiveData<String> passwordContent = null;
                if (viewModel != null) {
                    passwordContent = viewModel.getPassword();
                }

                this.updateLiveDataRegistration(3, passwordContent);
                if (passwordContent != null) {
                    passwordText = passwordContent.getValue();
                }
            }
        }

        // Worked case: if only the email text changed, localDirtyFlags is 2. Then 2 & 49 = 0 and 2
        // & 50 = 2, so only usernameInput's text is set again, and its error and watchers are left
        // alone.
        if ((localDirtyFlags & 50L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // echoing back what the user just typed leaves the field as it is.
            TextViewBindingAdapter.setText(this.usernameInput, emailText);
        }

        if ((localDirtyFlags & 32L) != 0L) {
            // Watchers are attached only on a full rebind. The adapter tracks and removes the
            // watcher it added before, so repeated invalidateAll calls do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput
                    , null, null, passwordChangeListener, emailCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput
                    , null, null, emailChangeListener, passwordCallback);
        }

        if ((localDirtyFlags & 49L) != 0L) {
            // A null emailError clears the layout's error display.
            this.usernameLayout.setError(emailError);
        }
        if ((localDirtyFlags & 56) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((localDirtyFlags & 52) != 0L) {
            this.passwordLayout.setError(passwordError);
        }
    }

    /**
     * Field initializers run right after the super call and before the constructor body, so this
     * listener exists before invalidateAll schedules the first pass. Each edit is written into the
     * email LiveData, which sets bit 2. The resulting setText then finds the same text and does
     * nothing.
     */
    private InverseBindingListener emailCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(usernameInput);
                    LoginViewModel localViewModel = mViewModel;
                    if ((localViewModel != null) ? true : false) {
                        MutableLiveData<String> emailContent = localViewModel.getEmail();
                        if ((emailContent != null) ? true : false) {
                            emailContent.setValue(textString);
                        }
                    }
                }
            };
    /**
     * Writes the passwordInput text into the view model's password LiveData, with the same null
     * checks as above.
     */
    private InverseBindingListener passwordCallback =
            new InverseBindingListener() {
                @Override
                public void onChange() {
                    String textString = TextViewBindingAdapter.getTextString(passwordInput);
                    LoginViewModel localViewModel = mViewModel;
                    if ((localViewModel != null) ? true : false) {
                        MutableLiveData<String> emailContent = localViewModel.getPassword();
                        if ((emailContent != null) ? true : false) {
                            emailContent.setValue(textString);
                        }
                    }
                }
            };
}
