package ng.verifyme.agent.cache.apis

import i9.k_2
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
     * Pages by offset and limit, mapping cached rows to entities.
     */
    override fun getNotifications(offset: Int, limit: Int): k_2<List<NotificationEntity>> =
        _database.cachedNotificationDao.getNotificationsPage(offset, limit)
            .c { it.map { _mapper.toEntity(it) } }
            .e()

    override fun saveToken(token: String) {
        // Overwrites any previously saved token.
        _pref.save(FIREBASE_TOKEN, token)
    }

    override fun saveNotifications(notifications: List<NotificationEntity>) {
        _database.cachedNotificationDao.insertNotifications(notifications.map { _mapper.toCached(it) })
    }

    override fun getSavedToken(): String {
        // Empty string when no token has been saved.
        return _pref.getRaw(FIREBASE_TOKEN) as String? ?: ""
    }
}
