/*
 * Holds the registration form as LiveData fields, checks each one with FieldValidator rules, and
 * sends a SignupRequest through SignUpUseCase. States and LGAs come from their use cases via
 * StatesObserver and LgasObserver, which post the lists into LiveData wrapped in SingleUseValue.
 * The state and LGA rules and signUp look names up in those cached lists through peek, so
 * loadStates and then onStateSelected must have delivered data before those fields can pass.
 * Submission results, and validation failures, arrive on signupStatusLiveData, and onCleared
 * disposes all three use cases.
 */
package ng.verifyme.agent.presentation.viewmodels.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.usecases.SignUpUseCase
import app.availability.FieldValidator
import app.availability.ValidatorGroup
import app.availability.fillPlaceholder
import app.resource.Resource
import app.resource.SingleUseValue
import ng.verifyme.agent.domain.callback.CallbackObserver
import ng.verifyme.agent.domain.callback.ListCallbackObserver
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.State
import locationusecases.GetLgasUseCase
import locationusecases.GetStatesUseCase
import ng.verifyme.agent.presentation.models.gender.Gender
import ng.verifyme.agent.presentation.util.Patterns

open class RegisterViewModel(_getLgasUseCase: GetLgasUseCase, _getStatesUseCase: GetStatesUseCase, _signupUseCase: SignUpUseCase,
                        private val savedStateHandle: SavedStateHandle): ViewModel() {

    private val lgasUseCase = _getLgasUseCase
    private val statesUseCase = _getStatesUseCase
    private val signupUseCase = _signupUseCase
    /**
     * Set to true at the start of submit and back to false at its end, so it only spans the body
     * of submit, not the wait for SignupObserver to report.
     */
    var isSubmitting = false
        private set

    open val firstname = MutableLiveData<String>()
    open val lastname = MutableLiveData<String>()
    open val phone = MutableLiveData<String>()
    open val gender = MutableLiveData<String>()
    open val state = MutableLiveData<String>()
    open val lga = MutableLiveData<String>()
    open val termsAccepted = MutableLiveData<Boolean>()
    open val email = MutableLiveData<String>()
    open val password = MutableLiveData<String>()

    /**
     * Receives both the generic validation error from submit and the outcome posted by
     * SignupObserver.
     */
    private val signupStatus = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    open val signupStatusLiveData: LiveData<SingleUseValue<Resource<Boolean>>>
        get() = signupStatus

    private val mutableStates = MutableLiveData<SingleUseValue<Resource<List<State>>>>()
    val statesLiveData: LiveData<SingleUseValue<Resource<List<State>>>>
        get() = mutableStates

    private val mutableLgas = MutableLiveData<SingleUseValue<Resource<List<Lga>>>>()
    val lgasLiveData: LiveData<SingleUseValue<Resource<List<Lga>>>>
        get() = mutableLgas


    open val firstnameValidator: FieldValidator
    open val lastnameValidator: FieldValidator
    open val phoneValidator: FieldValidator
    open val genderValidator: FieldValidator
    open val emailValidator: FieldValidator
    open val passwordValidator: FieldValidator
    open val stateValidator: FieldValidator
    open val lgaValidator: FieldValidator

    /**
     * Each validator watches one field, and each rule's predicate returns true when the value
     * breaks it; the empty-field rule is added first for every field.
     */
    init {
        firstnameValidator = FieldValidator(firstname)
        firstnameValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Firstname")) {
            it.isNullOrBlank()
        }

        lastnameValidator = FieldValidator(lastname)
        lastnameValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Lastname")) {
            it.isNullOrBlank()
        }

        phoneValidator = FieldValidator(phone)
        phoneValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Phone")) {
          it.isNullOrBlank()
        }
        phoneValidator.addRule("Phone number must be 11 digits") {
            // Only the character count is checked; a null value has a null length, which is not
            // 11, so it also fails.
            !((it?.length == 11))
        }

        genderValidator = FieldValidator(gender)
        genderValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Gender")) {
            it.isNullOrBlank()
        }
        genderValidator.addRule("Gender must be either male or female") {
           // The comparison ignores case on both sides, so "MALE" passes when the Male label is
           // "Male".
           it?.toLowerCase() != Gender.Male.label.toLowerCase() && it?.toLowerCase() != Gender.FEMALE.label.toLowerCase()
        }

        emailValidator = FieldValidator(email)
        emailValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Email")) {
            it.isNullOrBlank()
        }
        emailValidator.addRule("Please provide a valid email") {
            // A null value is matched as an empty string.
            !Patterns.EMAIL.matcher(it?:"").matches()
        }

        passwordValidator = FieldValidator(password)
        passwordValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Password")) {
            it.isNullOrBlank()
        }

        stateValidator = FieldValidator(state)
        stateValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "State")) {
            it.isNullOrBlank()
        }
        stateValidator.addRule("SELECT A VALID STATE") {
            // Fails while no states are cached, because findStateByName then returns null.
            findStateByName(it) == null
        }

        lgaValidator = FieldValidator(lga)
        lgaValidator.addRule(fillPlaceholder("Field_Placeholder must not be empty", "Lga")) {
            it.isNullOrBlank()
        }
        lgaValidator.addRule("SELECT A VALID LGA") {
             // The name must be in the LGA list most recently loaded for the selected state.
             findLgaByName(it) == null
        }
    }
    /**
     * State and LGA ids fall back to 0 when the name is not found, and termsAccepted falls back to
     * false when it was never set.
     */
    private fun signUp() {
        val state = findStateByName(state.value)
        val lga = findLgaByName(lga.value)
        val request = SignupRequest(firstname.value.toString(), lastname.value.toString(), gender.value.toString(),
        phone.value.toString(), state?.id ?: 0, lga?.id ?: 0, termsAccepted.value ?: false, email.value.toString(),
        password.value.toString()
        )
        val params = SignUpUseCase.Params.create(request)
        signupUseCase.execute(SignupObserver(), params)
    }

    private fun findLgaByName(lgaName: String?): Lga? {
        // Reads the last posted list without going through a fresh emission; if nothing was
        // posted, or it holds no data, the result is null.
        val lgas = mutableLgas.value?.peek()?.data
        // Case-insensitive match that returns the first item with that name, e.g. "lagos" finds
        // "Lagos".
        return lgas?.find {
            it.name.toLowerCase() == lgaName?.toLowerCase()
        }
    }

    private fun findStateByName(stateName: String?): State? {
        val states = mutableStates.value?.peek()?.data
        return  states?.find {
            it.name.toLowerCase() == stateName?.toLowerCase()
        }
    }

    /**
     * Uses postValue, so results can be reported from a background thread.
     */
    inner class SignupObserver: CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            signupStatus.postValue(SingleUseValue(Resource.error(e.localizedMessage)))
        }

        override fun onSuccess(value: Boolean) {
            signupStatus.postValue(SingleUseValue(Resource.success(value)))
        }
    }

    /**
     * Validators run in a fixed order through ValidatorGroup, and the request is built only if
     * every one passes.
     */
    open fun submit() {
        isSubmitting = true
        val validators = listOf(firstnameValidator, lastnameValidator, phoneValidator, genderValidator,
            emailValidator, passwordValidator, stateValidator, lgaValidator)
        val group = ValidatorGroup(validators)
        if (group.allValid()) {
          signUp()
        } else {
            // Reports one general message; it does not say which field failed.
            signupStatus.postValue(SingleUseValue(Resource.error("Please fill the fields correctly")))
        }
        isSubmitting = false
    }

    /**
     * Disposes the use cases before the ViewModel is torn down, so their observers stop posting
     * into this ViewModel.
     */
    override fun onCleared() {
        lgasUseCase.dispose()
        statesUseCase.dispose()
        signupUseCase.dispose()
        super.onCleared()
    }

    inner class LgasObserver: ListCallbackObserver<List<Lga>>() {
        override fun onError(e: Throwable) {
            mutableLgas.postValue(SingleUseValue(Resource.error(e.localizedMessage)))
        }

        override fun onComplete() {
        }

        /**
         * Each emission replaces the whole cached LGA list.
         */
        override fun onNext(lgas: List<Lga>) {
            mutableLgas.postValue(SingleUseValue(Resource.success(lgas)))
        }
    }

    inner class StatesObserver: ListCallbackObserver<List<State>>() {
        override fun onError(e: Throwable) {
            mutableStates.postValue(SingleUseValue(Resource.error(e.localizedMessage)))
        }

        override fun onComplete() {
        }

        override fun onNext(states: List<State>) {
            mutableStates.postValue(SingleUseValue(Resource.success(states)))
        }
    }

    /**
     * Nothing happens unless the typed state matches a loaded state, so the cached LGAs stay as
     * they are.
     */
    open fun onStateSelected() {
        val state = findStateByName(state.value)
        state?.apply {
            lgasUseCase.execute(LgasObserver(), GetLgasUseCase.Params.FACTORY.create(id))
        }
    }

    open fun loadStates() {
        // Clears the LGAs to an empty success list, so LGAs from an earlier state cannot pass
        // lgaValidator while a new state is being chosen.
        mutableLgas.postValue(SingleUseValue(Resource.success(emptyList<Lga>())))
        statesUseCase.execute(StatesObserver())
    }

    companion object
}
