/*
 * Serves notification pages from the app database mapped to entities, saves notification lists,
 * and keeps a single push token string in shared preferences.
 */
package ng.verifyme.agent.cache.apis

import io.reactivex.Observable
import ng.verifyme.agent.cache.db.AppDatabase
import ng.verifyme.agent.cache.mappers.NotificationMapper
import ng.verifyme.agent.data.model.notification.NotificationEntity
import ng.verifyme.agent.data.repositories.notification.NotificationCache

class NotificationCacheImpl(
    private val _database: AppDatabase,
    private val _pref: SharedPrefManager,
    private val _mapper: NotificationMapper
) : NotificationCache {

    companion object {
        const val FIREBASE_TOKEN = "FIREBASE_TOKEN"
    }

    /**
     * The DAO does the paging with offset and limit, and each returned row is mapped to an entity.
     */
    override fun getNotifications(offset: Int, limit: Int): Observable<List<NotificationEntity>> =
        _database.cachedNotificationDao.getNotificationsPage(offset, limit)
            .map { it.map { _mapper.toEntity(it) } }
            .toObservable()

    override fun saveToken(token: String) {
        _pref.save(FIREBASE_TOKEN, token)
    }

    override fun saveNotifications(notifications: List<NotificationEntity>) {
        _database.cachedNotificationDao.insertNotifications(notifications.map { _mapper.toCached(it) })
    }

    override fun getSavedToken(): String {
        // Falls back to an empty string when no token was saved or the stored value is null.
        return _pref.getRaw(FIREBASE_TOKEN) as String? ?: ""
    }
}
