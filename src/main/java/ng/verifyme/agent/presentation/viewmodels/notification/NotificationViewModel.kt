/*
 * Loads notifications and registers the device's notification token together with a device
 * description. fetchNotifications hands a start index and page size to a use case, and its
 * NotificationsObserver posts each emitted list, or the error message, to notifications.
 * saveDeviceModel reads the stored token synchronously and then sends it with the device string;
 * SendTokenObserver writes that result into _sendTokenState. onCleared disposes the notifications
 * use case before the base class clears the view model.
 */
package ng.verifyme.agent.presentation.viewmodels.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.Notification
import notificationusecases.NotificationTokenUseCase
import notificationusecases.GetNotificationsUseCase
import notificationusecases.ReadNotificationUseCase
import observers.CallbackObserver
import observers.ListCallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue

class NotificationViewModel(
    private val _getFirebaseTokenUseCase: NotificationTokenUseCase,
    private val _getNotificationsUseCase: GetNotificationsUseCase,
    private val _sendFirebaseTokenUseCase: ReadNotificationUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {


    private val _sendTokenState: MutableLiveData<SingleUseValue<Resource<Boolean>>> = MutableLiveData()

    private val _notifications: MutableLiveData<Resource<List<Notification>>> = MutableLiveData()
    val notifications : LiveData<Resource<List<Notification>>> = _notifications


    /**
     * Each call starts a new request with a fresh observer, and each emitted list replaces the
     * whole value of notifications rather than being appended to it.
     */
    fun fetchNotifications(start: Int, maxResults: Int) {
        _getNotificationsUseCase.execute(
            NotificationsObserver(),
            GetNotificationsUseCase.Params.create(start, maxResults)
        )
    }

    /**
     * The token use case runs synchronously here, so the answer is ready at once, unlike the
     * observer-based calls.
     */
    fun isDeviceModelSaved(): Boolean {
        return _getFirebaseTokenUseCase.execute().isEmpty()
    }

    fun saveDeviceModel(deviceInfo: String) {
        // The token is read before the send starts, so the request carries whatever token is
        // stored at the moment of the call.
        val firebaseToken = _getFirebaseTokenUseCase.execute()
        _sendFirebaseTokenUseCase.execute(
            SendTokenObserver(),
            ReadNotificationUseCase.Params.create(firebaseToken, deviceInfo)
        )
    }

    override fun onCleared() {
        _getNotificationsUseCase.dispose()
        super.onCleared()
    }

    inner class SendTokenObserver : CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            _sendTokenState.value = SingleUseValue(
                Resource.error(
                    e.localizedMessage
                )
            )
        }

        override fun onNext(t: Boolean) {
            _sendTokenState.value = SingleUseValue(Resource.success(t))
        }
    }

    inner class NotificationsObserver : ListCallbackObserver<List<Notification>>() {
        override fun onError(e: Throwable) {
            _notifications.value = Resource.error(e.localizedMessage)
        }

        override fun onNext(notifications: List<Notification>) {
            _notifications.value = Resource.success(notifications)
        }

        /**
         * Left empty: the list delivered in onNext is already the full result, so completion posts
         * nothing.
         */
        override fun onComplete() {
            // nothing
        }
    }
}
