/*
 * Runs sign-out and work-availability changes through their use cases, each with an inner observer
 * that posts the outcome to a LiveData as a SingleUseValue wrapping a Resource: success(true), or
 * an error carrying the throwable's localized message. Screens read the public LiveData views, and
 * only the observers write the private mutable fields. Alias members let the dashboard and other
 * screens reach the same two actions under other names. Both action use cases are disposed when
 * the view model is cleared.
 */
package ng.verifyme.agent.presentation.viewmodels.more.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.usecases.LogoutUseCase
import observers.CallbackObserver
import observers.CompletableCallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue
import app.domain.usecase.GetUserUseCase
import app.domain.usecase.SetWorkAvailabilityUseCase

class SettingsViewModel(
    private val _signOutUseCase: LogoutUseCase,
    private val _updateAvailableForWorkStatusUseCase: SetWorkAvailabilityUseCase,
    private val _getUserInfoUseCase: GetUserUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Private mutable source; screens observe only the read-only signOutState view of this same
     * object.
     */
    private val _signOutState: MutableLiveData<SingleUseValue<Resource<Boolean>>> = MutableLiveData()
    val signOutState: LiveData<SingleUseValue<Resource<Boolean>>> = _signOutState

    private val _availabilityState: MutableLiveData<SingleUseValue<Resource<Boolean>>> = MutableLiveData()
    val availabilityState: LiveData<SingleUseValue<Resource<Boolean>>> = _availabilityState

    /** The dashboard reads the availability result, and asks for a change, under these names. */
    val availabilityResult get() = availabilityState
    fun updateAvailability(availability: Boolean) = updateAvailableForWork(availability)

    /** The screens sign out under this name. */
    fun clearPreferences() = logout()


    /**
     * The sign-out and availability use cases are disposed here, and this happens before the base
     * class clears the view model.
     */
    override fun onCleared() {
        _signOutUseCase.dispose()
        _updateAvailableForWorkStatusUseCase.dispose()
        super.onCleared()
    }

    /**
     * Passes the requested flag to the use case through Params.create; the outcome arrives later
     * through an AvailabilityObserver, not as a return value.
     */
    fun updateAvailableForWork(availability: Boolean) {
        _updateAvailableForWorkStatusUseCase.execute(
            AvailabilityObserver(),
            SetWorkAvailabilityUseCase.Params.create(availability)
        )
    }

    fun logout() {
        _signOutUseCase.execute(
            LogoutObserver()
        )
    }

    /**
     * A sign-out carries no value, so completion alone posts success(true), and a failure posts
     * the error message instead.
     */
    inner class LogoutObserver : CompletableCallbackObserver() {
        override fun onError(e: Throwable) {
            _signOutState.value = SingleUseValue(
                Resource.error(
                    e.localizedMessage
                )
            )
        }

        override fun onComplete() {
            _signOutState.value = SingleUseValue(Resource.success(true))
        }
    }

    inner class AvailabilityObserver : CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            _availabilityState.value = SingleUseValue(
                Resource.error(
                    e.localizedMessage
                )
            )
        }

        /**
         * Posts success(true) whatever t holds, so the emitted Boolean itself never reaches
         * availabilityState.
         */
        override fun onNext(t: Boolean) {
            _availabilityState.value = SingleUseValue(Resource.success(true))
        }
    }
}
