/*
 * Serves NotificationApi from a cache and a remote: pages are read from both and remote pages are
 * written back, while the device token stays cached until registration succeeds.
 */
package ng.verifyme.agent.data.repositories.notification

import io.reactivex.Observable
import io.reactivex.Single
import app.api.NotificationApi
import ng.verifyme.agent.data.mappers.NotificationMapper
import ng.verifyme.agent.domain.model.Notification

class NotificationRepositoryImpl(
    private val _cache: NotificationCache,
    private val _remote: NotificationRemote,
    private val _mapper: NotificationMapper
) : NotificationApi {

    /**
     * The cached token is cleared only on success, so a failed send leaves it for a later retry.
     */
    override fun registerDevice(token: String, deviceInfo: String): Single<Boolean> =
        _remote
            .sendFirebaseToken(token = token, deviceInfo = deviceInfo)
            .doOnSuccess {
                // clear stored token once we've successfully sent it up
                _cache.saveToken("")
            }

    /**
     * mergeDelayError lets cached and remote pages arrive in either order, so one request can emit
     * two lists; an error from one source waits until the other ends, and an empty cached page is
     * dropped.
     */
    override fun getNotifications(offset: Int, limit: Int): Observable<List<Notification>> {
        // cached notifications (if any) and fresh ones from the remote, which are cached as they arrive
        return Observable.mergeDelayError(
            _cache.getNotifications(offset, limit)
                .filter { notifications -> notifications.isNotEmpty() }
                .map { notifications -> notifications.map { _mapper.toDomain(it) } },
            _remote.getNotifications(offset, limit)
                .doOnNext { _cache.saveNotifications(it) }
                .map { notifications -> notifications.map { _mapper.toDomain(it) } }
        )
    }

    override fun setDeviceToken(token: String) =
        _cache.saveToken(token)

    override fun getDeviceToken(): String =
        _cache.getSavedToken()
}
