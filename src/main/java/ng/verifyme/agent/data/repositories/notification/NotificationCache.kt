/*
 * Local store for notification pages, read by offset and limit, and for the one saved device
 * token.
 */
package ng.verifyme.agent.data.repositories.notification

import io.reactivex.Observable
import ng.verifyme.agent.data.model.notification.NotificationEntity

interface NotificationCache {
    fun getNotifications(offset: Int, limit: Int): Observable<List<NotificationEntity>>
    fun saveNotifications(notifications: List<NotificationEntity>)

    fun saveToken(token: String)
    fun getSavedToken(): String
}
