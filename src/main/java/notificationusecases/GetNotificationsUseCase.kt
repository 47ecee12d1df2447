/*
 * Fetches one page of notifications from the notification API as an Observable. The post-execution
 * thread is passed to the ObservableUseCase base class, and params carry the paging window.
 */
package notificationusecases

import app.api.NotificationApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Notification
import usecase.ObservableUseCase

class GetNotificationsUseCase(
    private val _repository: NotificationApi,
    postExecutionThread: PostExecutionThread
) : ObservableUseCase<List<Notification>, GetNotificationsUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<List<Notification>> {
        // Null params throw IllegalArgumentException while the observable is being built, before
        // any request is made.
        requireNotNull(params) { "Params can't be null" }
        // Offset and limit go to the API unchecked, so callers must keep them in range.
        return _repository.getNotifications(params.offset, params.limit)
    }

    data class Params(val offset: Int, val limit: Int) {
        companion object {
            fun create(offset: Int, limit: Int): Params {
                return Params(offset, limit)
            }
        }
    }
}
