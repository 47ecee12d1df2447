/*
 * Collects an identity type, an identity number and an optional date of birth, validates them, and
 * sends them with the stored user's name and phone to the identity verification use case. Results
 * come back through observers that write into LiveData: identity types as a plain Resource, and
 * verification and account-status outcomes wrapped in SingleUseValue. The user is read once at
 * construction and reused by checkAccountStatus, checkSuspension and postActivationResult, while
 * verifyIdentity fetches the user again on each submission. loadIdentityTypes fills the type list,
 * submit runs validation and then the request, and checkAccountStatus either answers at once or
 * asks the availability use case.
 */
package ng.verifyme.agent.presentation.viewmodels.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import identityusecases.GetIdentityTypesUseCase
import identityusecases.VerifyIdentityUseCase
import javax.inject.Inject
import ng.verifyme.agent.domain.model.IdentityRequest
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO
import observers.CallbackObserver
import observers.ListCallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue
import app.domain.usecase.GetUserUseCase
import app.domain.usecase.GetWorkAvailabilityUseCase
import app.availability.FieldValidator
import app.availability.ValidatorGroup
import app.availability.fillPlaceholder

@HiltViewModel
open class IdentityVerificationViewModel @Inject constructor(
    private val _getIdentityTypesUseCase: GetIdentityTypesUseCase,
    private val _verifyIdentityUseCase: VerifyIdentityUseCase,
    private val _getUserInfoUseCase: GetUserUseCase,
    private val _isUserAccountActivatedUseCase: GetWorkAvailabilityUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The DI graph hands the two identity use cases in this order.
     */
    constructor(
        verifyIdentityUseCase: VerifyIdentityUseCase,
        getIdentityTypesUseCase: GetIdentityTypesUseCase,
        getUserInfoUseCase: GetUserUseCase,
        isUserAccountActivatedUseCase: GetWorkAvailabilityUseCase,
        savedStateHandle: SavedStateHandle
    ) : this(getIdentityTypesUseCase, verifyIdentityUseCase, getUserInfoUseCase, isUserAccountActivatedUseCase, savedStateHandle)

    open val dob: MutableLiveData<String> = MutableLiveData<String>()
    open val identityTypeInput: MutableLiveData<String> = MutableLiveData<String>()
    open val identityNumber: MutableLiveData<String> = MutableLiveData<String>()
    val selectedIdentityType: MutableLiveData<String> = MutableLiveData<String>()
    private val identityTypesResult: MutableLiveData<Resource<List<String>>> =
        MutableLiveData<Resource<List<String>>>()
    val verifyIdentityResult: MutableLiveData<SingleUseValue<Resource<Boolean>>> =
        MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    open val identityTypesResultLive: LiveData<Resource<List<String>>>
        get() = identityTypesResult
    open val verifyIdentityResultLive: LiveData<SingleUseValue<Resource<Boolean>>>
        get() = verifyIdentityResult
    val accountStatusResult: MutableLiveData<SingleUseValue<Resource<Boolean>>> =
        MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    open val accountStatusResultLive: LiveData<SingleUseValue<Resource<Boolean>>>
        get() = accountStatusResult
    private val suspendedFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val suspendedFlagLive: LiveData<Boolean>
        get() = suspendedFlag
    /**
     * Alias that returns the same LiveData as suspendedFlagLive.
     */
    val suspendedLive get() = suspendedFlagLive
    /**
     * Read once during construction and never reassigned in this class.
     */
    private var user: User = _getUserInfoUseCase.execute()

    override fun onCleared() {
        _getIdentityTypesUseCase.dispose()
        _verifyIdentityUseCase.dispose()
        _isUserAccountActivatedUseCase.dispose()
        super.onCleared()
    }

    fun checkAccountStatus() {
        // Activated users, or users with no inactive reason available, get success(true) at once.
        // Only otherwise is the availability use case called, with its answer arriving through
        // AccountStatusObserver.
        if (user.isAccountActivated || user.isInactiveReasonNotAvailable()) accountStatusResult.value = SingleUseValue(Resource.success(true))
        else _isUserAccountActivatedUseCase.execute(AccountStatusObserver())
    }

    fun checkSuspension() {
        // The match on the text suspended is case-sensitive, and the flag is only ever set to
        // true, never cleared here.
        if (user.inActiveReason?.contains("suspended") == true) suspendedFlag.value = true
    }

    inner class AccountStatusObserver : ListCallbackObserver<Boolean>() {
        /**
         * Every emitted value replaces the status result; completion adds nothing.
         */
        public override fun onNext(data: Boolean) {
            accountStatusResult.value = SingleUseValue(Resource.success(data))
        }

        override fun onComplete() {}
        public override fun onError(e: Throwable) {
            accountStatusResult.value =
                SingleUseValue(Resource.error(e.localizedMessage))
        }
    }

    private fun verifyIdentity() {
        // Fetches the user again rather than using the field, so name and phone come from the
        // currently stored user.
        val user = _getUserInfoUseCase.execute()
        // Template interpolation turns a null type or number into the text null, whereas a null
        // dob becomes an empty string.
        val request = IdentityRequest(
            idType = "${selectedIdentityType.value}",
            idNumber = "${identityNumber.value}",
            firstname = user.firstname,
            lastname = user.lastname,
            phone = user.phone,
            dob = dob.value.orEmpty()
        )
        _verifyIdentityUseCase.execute(
            VerifyIdentityObserver(),
            VerifyIdentityUseCase.VerifyIdentityParams.FACTORY.create(request)
        )
    }

    open fun submit() {
        when {
            // DOB is optional. When it is blank, its validator, whose only rule rejects blank, is
            // left out; with any non-blank dob all three validators must pass. A failure posts an
            // error with a null message.
            dob.value.isNullOrBlank() -> listOf(identityTypeValidator, identityNoValidator)
            else -> listOf(identityTypeValidator, identityNoValidator, dobValidator)
        }.also {
            if (ValidatorGroup(it).allValid()) verifyIdentity() else verifyIdentityResult.value = SingleUseValue(Resource.error(null))
        }
    }

    /**
     * Posts the construction-time user's isIdentityVerified as a success, without calling the use
     * case.
     */
    fun postActivationResult() {
        verifyIdentityResult.value = SingleUseValue(
            Resource.success(user.isIdentityVerified)
        )
    }

    inner class VerifyIdentityObserver : CallbackObserver<VerifyAgentIdentityDTO>() {
        override fun onError(e: Throwable) {
            verifyIdentityResult.value =
                SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onSuccess(isIdentityVerified: VerifyAgentIdentityDTO) {
            // A completed call with ok false still surfaces as an error carrying the DTO's
            // message.
            when {
                isIdentityVerified.ok -> verifyIdentityResult.value = SingleUseValue(Resource.success(true))
                else -> verifyIdentityResult.value = SingleUseValue(Resource.error(isIdentityVerified.message))
            }
        }
    }

    open fun loadIdentityTypes() {
        _getIdentityTypesUseCase.execute(IdentityTypesObserver())
    }

    inner class IdentityTypesObserver : ListCallbackObserver<List<String>>() {
        /**
         * Stored as a plain Resource, not wrapped in SingleUseValue like the other results; each
         * emission replaces the list.
         */
        public override fun onNext(identityTypes: List<String>) {
            identityTypesResult.value = Resource.success(identityTypes)
        }

        override fun onComplete() {
            // Do nothing
        }

        public override fun onError(e: Throwable) {
            identityTypesResult.value = Resource.error(e.localizedMessage)
        }
    }

    open val dobValidator = FieldValidator(dob).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("DOB")) {
            it.isNullOrBlank()
        }
    }

    open val identityTypeValidator = FieldValidator(identityTypeInput).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Identity Type")) {
            it.isNullOrBlank()
        }
    }

    open val identityNoValidator = FieldValidator(identityNumber).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Identity Number")) {
            it.isNullOrBlank()
        }
        addRule("Please use numbers & capital letters") {
            // Accepts groups of capital letters, digits and underscores separated by single
            // spaces: AB12 CD34 passes, while ab12, a double space or a trailing space fails. Null
            // is left to the first rule.
            it != null && !it.matches("^[A-Z0-9_]+( [A-Z0-9_]+)*\$".toRegex())
        }
    }

    companion object
}
