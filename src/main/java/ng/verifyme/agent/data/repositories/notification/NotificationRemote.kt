/*
 * Remote calls to fetch one page of notifications and to register a push token with device
 * details, answered once.
 */
package ng.verifyme.agent.data.repositories.notification

import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.data.model.notification.NotificationEntity

interface NotificationRemote {
    fun getNotifications(offset: Int, limit: Int): Observable<List<NotificationEntity>>
    fun sendFirebaseToken(token: String, deviceInfo: String): Single<Boolean>
}
