/*
 * Backs a profile edit form whose name, phone, account number and bank name fields are
 * MutableLiveData, each checked by a FieldValidator. It also loads the bank list and the stored
 * profile. Use cases report back through inner observers that write Resource values into LiveData.
 * submit sends a ProfileRequest only when every validator passes and verifyAccountNo has resolved
 * an account name for the bank and number now in the form. The bank list must be loaded first,
 * because both the bank name rule and the bank id lookup search it.
 */
package ng.verifyme.agent.presentation.viewmodels.more.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bank.GetAccountUseCase
import bank.GetBanksUseCase
import java.util.Locale
import ng.verifyme.agent.domain.model.Bank
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.domain.model.ProfileRequest
import observer.CallbackObserver
import observer.ListCallbackObserver
import app.domain.usecase.GetProfileUseCase
import app.domain.usecase.UpdateProfileUseCase
import app.resource.Resource
import app.resource.SingleUseValue
import app.availability.FieldValidator
import app.availability.ValidatorGroup
import app.availability.fillPlaceholder

class ProfileViewModel(private val _getUserProfileUseCase: GetProfileUseCase,
                       private val _updateUserProfileUseCase: UpdateProfileUseCase,
                       private val _getBanksUseCase: GetBanksUseCase,
                       private val _verifyAccountNoUseCase: GetAccountUseCase,
                       private val savedStateHandle: SavedStateHandle): ViewModel() {
    val firstname= MutableLiveData<String>()
    val lastname= MutableLiveData<String>()
    val phone= MutableLiveData<String>()
    val accountNo = MutableLiveData<String>()
    val bankName = MutableLiveData<String>()

    /**
     * Each rule pairs a message with a predicate that is true for the value the message rejects;
     * here that value is null or blank.
     */
    val firstnameValidator = FieldValidator(firstname).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Firstname")) {
            it.isNullOrBlank()
        }
    }
    val lastnameValidator = FieldValidator(lastname).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Lastname")) {
            it.isNullOrBlank()
        }
    }
    val phoneValidator = FieldValidator(phone).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Phone")) {
            it.isNullOrBlank()
        }
        // For a null phone, null?.length is null, which is != 11, so the rule fails; "12345" has
        // length 5 and fails as well.
        addRule("Phone number must be 11 digits") {
            it?.length != 11
        }
    }
    val accountNoValidator = FieldValidator(accountNo).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Account No")) {
            it.isNullOrBlank()
        }
        addRule("Account number must be 10 digits") {
            it?.length != 10
        }
    }
    val bankNameValidator = FieldValidator(bankName).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Bank Name")) {
            it.isNullOrBlank()
        }
        // findBank searches the loaded bank list, so this rule fails for any name until loadBanks
        // has delivered a list that contains it.
        addRule("SELECT A VALID BANK") {
            findBank(it) == null
        }
    }

    private val mutableProfile = MutableLiveData<Resource<Profile?>>()
    val profile: LiveData<Resource<Profile?>> get() = mutableProfile

    private val mutableBanks = MutableLiveData<SingleUseValue<Resource<List<Bank>>>>()
    val banks: LiveData<SingleUseValue<Resource<List<Bank>>>> get() = mutableBanks

    private val mutableVerifyResult = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val verifyResult: LiveData<SingleUseValue<Resource<Boolean>>> get() = mutableVerifyResult

    private val _accName=MutableLiveData<SingleUseValue<Resource<String>>>()
    val mutableAccountName: MutableLiveData<SingleUseValue<Resource<String>>> get() = _accName


    /**
     * Set to true only while submit runs its checks; isEditing exposes it read-only.
     */
    private var editing = false
    val isEditing get() = editing

    fun loadBanks() {
        _getBanksUseCase.execute(BanksObserver())
    }

    fun loadProfile(){
        _getUserProfileUseCase.execute(ProfileObserver())
    }

    /**
     * Only called from submit, once allValid() and isAccountNoVerified() are both true.
     */
    private fun updateProfile() {

        val firstname = firstname.value.toString()
        val lastname = lastname.value.toString()
        val phone = phone.value.toString()
        // Int.MIN_VALUE is the fallback when no loaded bank matches the name.
        val bankId: Int = findBank(bankName.value)?.id ?: Int.MIN_VALUE
        val accountNo = accountNo.value.toString()
        // Takes the account name from the last verifyAccountNo result, or "" if none is held.
        val accountName = _accName.value?.peek()?.data ?: ""

        val profile = ProfileRequest(
            firstname = firstname, lastname = lastname, phone = phone,
            bankId = bankId, accountName = accountName, accountNo = accountNo
        )
        _updateUserProfileUseCase.execute(ProfileUpdateObserver(), UpdateProfileUseCase.Params.create(profile))

    }

    // Case-insensitive match of the bank name against the loaded bank list
    private fun findBank(bankName: String?): Bank? {

        // A null bankName lowercases to null, which never equals a bank's name, so the result is
        // null; "ALPHA" matches a bank named "Alpha".
        return mutableBanks.value?.peek()?.data?.find {
            it.name.lowercase(Locale.getDefault()) == bankName?.lowercase(Locale.getDefault())
        }
    }

    fun submit() {
        editing = true

        val validators =
            listOf(firstnameValidator, lastnameValidator, phoneValidator, accountNoValidator, bankNameValidator)
        val validatorGroup = ValidatorGroup(validators)

        // Both checks must hold. If the account was never verified, or was verified for a
        // different bank or number, the form is rejected with the same generic error.
        if (validatorGroup.allValid() && isAccountNoVerified()) {
            updateProfile()
        }
        else{
            // This validation error shares verifyResult with the update outcome, so observers see
            // both on one stream.
            mutableVerifyResult.value = SingleUseValue(
                Resource.empty.error("Please fill the fields correctly")
            )
        }

        editing = false
    }

    /** The bank name and account number the account name held was resolved or loaded for. */
    private var accountNameFor: Pair<String?, String?>? = null
    /**
     * The pair captured when a lookup starts. AccountNameObserver copies it into accountNameFor
     * only on success, so fields edited while the lookup is pending are not credited with the
     * result.
     */
    private var lookupFor: Pair<String?, String?>? = null

    /**
     * True once a non-blank account name (the condition submit requires) is held for the bank and
     * account number now in the form: resolved by verifyAccountNo, or loaded with the profile.
     */
    fun isAccountNoVerified() = !_accName.value?.peek()?.data.isNullOrBlank() &&
        accountNameFor == (bankName.value to accountNo.value)

    /**
     * Example: a lookup for ("Alpha", "0123456789") succeeds. If the user then changes the number,
     * accountNameFor no longer equals the form's pair, and isAccountNoVerified stays false until
     * this is called again.
     */
    fun verifyAccountNo() {
        val bankId: Int = findBank(bankName.value)?.id ?: Int.MIN_VALUE
        lookupFor = bankName.value to accountNo.value

        _verifyAccountNoUseCase.execute(AccountNameObserver(),
            GetAccountUseCase.Params.create(
                bankId,
                accountNo.value.toString()
            ))
    }

    override fun onCleared() {
        // Disposes all four use cases before the base ViewModel cleanup.
        _getUserProfileUseCase.dispose()
        _updateUserProfileUseCase.dispose()
        _getBanksUseCase.dispose()
        _verifyAccountNoUseCase.dispose()
        super.onCleared()
    }

    companion object {

    }

    inner class BanksObserver: ListCallbackObserver<List<Bank>>() {
        override fun onNext(banks: List<Bank>) {
            // findBank reads this list through peek, both for the bank rule and for the bank id.
            mutableBanks.value = SingleUseValue(Resource.empty.success(banks))
        }

        override fun onError(e: Throwable) {
            mutableBanks.value = SingleUseValue(Resource.empty.error(e.localizedMessage))
        }

        override fun onComplete() {

        }
    }

    inner class AccountNameObserver: ListCallbackObserver<String>() {
        override fun onNext(accName: String) {
            // Records which bank and number this name belongs to, using the pair captured when the
            // request was sent.
            accountNameFor = lookupFor
            mutableAccountName.value = SingleUseValue<Resource<String>>(
                Resource.empty.success(accName)
            )
        }

        override fun onError(e: Throwable) {
            // accountNameFor is left unchanged on error.
            mutableAccountName.value = SingleUseValue<Resource<String>>(
                Resource.empty.error(e.localizedMessage)
            )
        }

        override fun onComplete() {

        }
    }

    inner class ProfileUpdateObserver: CallbackObserver<Boolean>() {
        override fun onNext(t: Boolean) {
            onUpdated(t)
        }

        fun onUpdated(updated: Boolean) {

            // A false update result is still published as a success Resource that carries false.
            mutableVerifyResult.value = SingleUseValue(
                Resource.empty.success(updated)
            )
        }

        override fun onError(e: Throwable) {
            mutableVerifyResult.value = SingleUseValue(
                Resource.empty.error(e.localizedMessage)
            )
        }
    }

    inner class ProfileObserver:ListCallbackObserver<Profile>(){
        override fun onNext(profile: Profile) {
            // Records the stored profile's bank name and account number as the pair the held
            // account name belongs to.
            accountNameFor = profile.bankName to profile.accountNo
            mutableProfile.value=Resource.empty.success(profile)
        }

        override fun onError(e: Throwable) {
            mutableProfile.value=Resource.empty.error(e.localizedMessage)
        }

        override fun onComplete() {}

    }
}
