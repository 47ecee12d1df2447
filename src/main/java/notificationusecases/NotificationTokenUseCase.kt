package notificationusecases

import app.api.NotificationApi
import usecase.UseCase

/**
 * The stored push token, empty when none is stored.
 */
class NotificationTokenUseCase(
    private val _repository: NotificationApi
) : UseCase<String, Void?>() {

    override fun buildUseCase(params: Void?): String {
        return _repository.getDeviceToken().orEmpty()
    }
}
