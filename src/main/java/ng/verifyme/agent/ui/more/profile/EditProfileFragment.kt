/*
 * Edit-profile screen that binds ProfileViewModel to the edit_profile_fragment layout, then loads
 * the profile and bank list as soon as its view exists. LiveData observers fill the form, fill the
 * bank dropdown, look up the account name once the account number validates, and react to a save
 * by navigating to the profile view or showing an error. Most results come as SingleUseValue and
 * are consumed with take(), so each is acted on once. The profile arrives as a plain Resource and
 * is handled on every emission. A failed bank load shows an indefinite snackbar whose action calls
 * back into onRetry.
 */
package ng.verifyme.agent.ui.more.profile

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.google.android.material.snackbar.Snackbar

import app.databinding.ProfileBaseBinding
import app.resource.Resource
import app.resource.SingleUseValue

import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Bank
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.extensions.ErrorRetryListener
import ng.verifyme.agent.extensions.setButtonLoading
import ng.verifyme.agent.extensions.setButtonTint
import ng.verifyme.agent.extensions.setButtonText
import ng.verifyme.agent.extensions.showActionSnackbar
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.extensions.showToast
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel

/**
 * Implements ErrorRetryListener so that the bank-error snackbar's action can reach onRetry.
 */
class EditProfileFragment : EditProfileFragmentBase(), ErrorRetryListener {

    private lateinit var binding: ProfileBaseBinding
    /**
     * viewModels() scopes both view models to this fragment, so they are not shared with the
     * activity or with other fragments.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    private val identityViewModel: IdentityVerificationViewModel by viewModels()
    /**
     * Kept so that onRetry can dismiss the bank-error snackbar; it stays null until a bank load
     * fails.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  DataBindingUtil.inflate(
                inflater, R.layout.edit_profile_fragment, container, false
        )
        // Needed for LiveData expressions in the layout to update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(profileViewModel)
        return binding.root
    }

    override fun onDestroyView() = with(binding) {
        // Detaches the bank adapter, which was built with this fragment's context, before the view
        // is torn down.
        bankInput.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        showBottomNav()
        // The loads start before the observers attach; LiveData gives its latest value to each new
        // active observer, so results that arrive early are still handled.
        profileViewModel.loadProfile()
        profileViewModel.loadBanks()
        identityViewModel.postActivationResult()
        setupClickListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        profileViewModel.verifyResult.observe(viewLifecycleOwner) {
            showSaveChangesState(it)
        }
        profileViewModel.banks.observe(viewLifecycleOwner) {
            handleBankListState(it)
        }
        profileViewModel.mutableAccountName.observe(viewLifecycleOwner) {
            showAccountName(it)
        }
        identityViewModel.verifyIdentityResult.observe(viewLifecycleOwner) {
            handleClearFormState(it)
        }
        profileViewModel.profile.observe(viewLifecycleOwner) {
            handleProfileState(it)
        }
        profileViewModel.accountNoValidator.error.observe(viewLifecycleOwner) {
            onAccountNumberChanged(it)
        }

    }

    /**
     * The account name is shown as the primary button's text; "john doe" becomes "John doe". On
     * error, the button goes back to its label text.
     */
    private fun showAccountName(state: SingleUseValue<Resource<String>>) {
        state.take()?.run {
            with(binding) {
                if (status == ResourceState.SUCCESS)
                    data?.let { primaryButton.text = it.capitalize() }
                if (status == ResourceState.ERROR) {
                    showToast(getString(R.string.could_not_get_account_name), Toast.LENGTH_SHORT)
                    primaryButton.setButtonText(getString(R.string.account_name_label))
                }
            }
        }
    }

    // Once the account number passes validation, look up the account name if banks are loaded
    private fun onAccountNumberChanged(error: String?) {
        with(binding) {
            // A null or blank validator error means the account number is currently valid.
            if (error.isNullOrBlank()) {
                hideKeyboard(primaryButton)
                // Skips the lookup when the number is already verified, so repeated validator
                // emissions do not each trigger verifyAccountNo.
                if (!profileViewModel.isAccountNoVerified()) {
                    val banks = profileViewModel.banks.value?.peek()?.data
                    // Verification is requested only when banks have loaded with at least one
                    // entry; a missing or empty list leaves the button untouched.
                    if (banks != null && banks.isNotEmpty()) {
                        primaryButton.setButtonTint(requireActivity() as MainActivity,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_black_424242
                        ))
                        profileViewModel.verifyAccountNo()
                    }
                }
            }
        }
    }

    private fun handleBankListState(state: SingleUseValue<Resource<List<Bank>>>) {
        state.take()?.run {
            if (status == ResourceState.SUCCESS)
                data?.let { showBanks(it) }
            if (status == ResourceState.ERROR)
                // Stored so that onRetry can dismiss it; this fragment is passed as the retry
                // listener.
                snackbar = showActionSnackbar(
                    getString(R.string.unable_to_fetch_banks_label), Snackbar.LENGTH_INDEFINITE, this@EditProfileFragment
                )
        }
    }

    private fun handleClearFormState(state: SingleUseValue<Resource<Boolean>>) {
        state.take()?.run {
            // Only a value of exactly true clears the form; false or null is ignored.
            if (data == true) {
                disableTextInput()
                profileViewModel.firstname.value = ""
                profileViewModel.lastname.value = ""
            }
        }
    }

    private fun handleProfileState(state: Resource<Profile?>) {
        with(state) {
            if (status == ResourceState.SUCCESS)
                data?.let { populateProfile(it) }
            if (status == ResourceState.ERROR) {
                // An error is reported only when the account field is still empty, that is, when
                // no profile data is on screen yet.
                val hasData = !binding.accountInput.text.isNullOrEmpty()
                if (!hasData)
                    showToast(message ?: getString(R.string.an_error_occurred), Toast.LENGTH_SHORT)
            }
        }
    }

    private fun disableTextInput() = with(binding) {
        // TYPE_NULL stops the soft keyboard from editing these fields.
        accountInput.inputType = InputType.TYPE_NULL
        phoneInput.inputType = InputType.TYPE_NULL
    }

    private fun setupClickListeners() = with(binding) {
        saveButton.setOnClickListener { saveChanges() }
        backButton.setOnClickListener {
            executeNavCommand(NavigationAction.NavigateUp)
        }
    }

    /**
     * Fills the view model fields that the layout binds to, so the form shows the loaded profile.
     */
    private fun populateProfile(profile: Profile) = with(profileViewModel) {
        firstname.value = profile.firstname
        lastname.value = profile.lastname
        phone.value = profile.phone
        accountNo.value = profile.accountNo
        bankName.value = profile.bankName
        // The stored account name is wrapped as a fresh successful SingleUseValue, so
        // showAccountName puts it on the button.
        mutableAccountName.value = SingleUseValue(Resource.success(profile.accountName))
        // The bank name has just been set, so any stale bank-name error is cleared.
        bankNameValidator.error.value = null
    }

    private fun showBanks(banks: List<Bank>) {
        // The dropdown lists bank names in the same order as the banks list.
        val adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, banks.map { it.name })
        binding.bankInput.setAdapter(adapter)
    }

    private fun saveChanges() = with(binding.saveButton) {
        // The button stays in its loading state until verifyResult emits and showSaveChangesState
        // resets its text.
        setButtonLoading(requireActivity() as MainActivity)
        profileViewModel.submit()
    }

    private fun showSaveChangesState(state: SingleUseValue<Resource<Boolean>>) = with(binding) {
        // The label is reset before take(), so the button leaves its loading state even when the
        // result was already consumed.
        saveButton.setButtonText(getString(R.string.save_changes_label))
        state.take()?.run {
            if (status == ResourceState.SUCCESS)
                executeNavCommand(NavigationAction.NavigateTo(createSuccessNavAction()))
            if (status == ResourceState.ERROR) {
                val msg = message ?: getString(R.string.an_error_occurred)
                showSnackbar(msg, Snackbar.LENGTH_LONG, ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F))
            }
        }
    }

    private fun createSuccessNavAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_EditProfileFragment_to_ViewProfileFragment)

    /**
     * Reloading banks delivers the new result through handleBankListState again, which can show a
     * fresh snackbar if the load fails.
     */
    override fun onRetry() {
        snackbar?.dismiss()
        showToast(getString(R.string.please_wait_while_we_fetch_banks_label), Toast.LENGTH_SHORT)
        profileViewModel.loadBanks()
    }
}
