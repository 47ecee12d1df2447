/*
 * Holds the login form state for a screen. The email and password LiveData are checked by
 * FieldValidator rules, and login runs LoginUseCase only when every rule passes; otherwise it
 * publishes an error straight away. Use-case outcomes come back through inner observers that wrap
 * them as single-use Resource values: login results on getLoginResult and photo verification on
 * getLogoutResult. Both use cases are disposed when the ViewModel is cleared.
 */
package ng.verifyme.agent.presentation.viewmodels.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.usecases.LoginUseCase
import app.auth.usecases.VerifyIdUseCase
import app.availability.FieldValidator
import app.availability.ValidatorGroup
import app.availability.fillPlaceholder
import app.resource.Resource
import app.resource.SingleUseValue
import androidx.core.util.PatternsCompat
import ng.verifyme.agent.domain.model.User
import observers.CallbackObserver

open class LoginViewModel(
        private val _loginUseCase: LoginUseCase,
        private val _verifyAgentPhotoUseCase: VerifyIdUseCase,
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    open val email = MutableLiveData<String?>()
    open val password = MutableLiveData<String?>()

    private val loginResult = MutableLiveData<SingleUseValue<Resource<User>>>()
    open fun getLoginResult(): LiveData<SingleUseValue<Resource<User>>> {
        return loginResult
    }

    private val logoutResult = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    open fun getLogoutResult(): LiveData<SingleUseValue<Resource<Boolean>>> {
        return logoutResult
    }

    open val emailValidator = FieldValidator(email).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Email")) {
            it?.isBlank() ?: true
        }
        // Null is matched as an empty string, so it fails the pattern and yields true, just as a
        // malformed address like "abc" does.
        addRule("Please provide a valid email") { !PatternsCompat.EMAIL_ADDRESS.matcher(it ?: "").matches() }
    }

    open val passwordValidator = FieldValidator(password).apply {
        addRule("Field_Placeholder must not be empty".fillPlaceholder("Password")) {
            it?.isBlank() ?: true
        }
    }

    override fun onCleared() {
        _loginUseCase.dispose()
        _verifyAgentPhotoUseCase.dispose()
        super.onCleared()
    }

    open fun login() {
        // Both validators are checked together, and a single failing rule skips the use case and
        // publishes the generic error below instead.
        if (ValidatorGroup(listOf(emailValidator, passwordValidator)).allValid()) {
            _loginUseCase.execute(
                LoginObserver(),
                LoginUseCase.Params.create(
                    email.value.toString(),
                    password.value.toString()
                )
            )
        } else {
            loginResult.value =
                SingleUseValue(Resource.error("Please fill the fields correctly"))
        }
    }

    fun verifyPhoto(idType: String, idNumber: String, photoPath: String) {
        // The result of this call is delivered through BooleanObserver, so callers read it from
        // getLogoutResult rather than a separate verification LiveData.
        _verifyAgentPhotoUseCase.execute(
            BooleanObserver(),
            VerifyIdUseCase.Params.create(idType, idNumber, photoPath)
        )
    }

    inner class LoginObserver : CallbackObserver<User>() {

        override fun onNext(isLoggedIn: User) {
            loginResult.value = SingleUseValue(Resource.success(isLoggedIn))
        }

        override fun onError(e: Throwable) {
            loginResult.value = SingleUseValue(Resource.error(e.localizedMessage))
        }
    }

    inner class BooleanObserver : CallbackObserver<Boolean>() {
        override fun onNext(isLogout: Boolean) {
            logoutResult.value = SingleUseValue(Resource.success(isLogout))
        }

        override fun onError(e: Throwable) {
            logoutResult.value = SingleUseValue(Resource.error(e.localizedMessage))
        }
    }

    companion object
}
