/*
 * Hands a token and a device description to the notification API's registerDevice and returns its
 * Boolean Single. The post-execution thread is passed to the SingleUseCase base class.
 */
package notificationusecases

import app.api.NotificationApi
import executor.PostExecutionThread
import io.reactivex.Single
import usecase.SingleUseCase

/**
 * Registers the device's push token with the server.
 */
class ReadNotificationUseCase(
    private val _repository: NotificationApi,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<Boolean, ReadNotificationUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseSingle(params: Params?): Single<Boolean> {
        // Null params throw IllegalArgumentException at build time, so no registration is
        // attempted.
        requireNotNull(params) { "Params can't be null" }
        return _repository.registerDevice(params.token, params.deviceInfo)
    }

    data class Params(val token: String, val deviceInfo: String) {
        companion object {
            /**
             * This is equivalent to calling the constructor, for callers that prefer a factory.
             */
            fun create(token: String, deviceInfo: String): Params {
                return Params(token, deviceInfo)
            }
        }
    }
}
