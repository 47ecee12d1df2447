/*
 * Stores notifications, replacing rows whose key clashes, and reads them back in pages as a
 * Flowable.
 */
package ng.verifyme.agent.cache.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

import ng.verifyme.agent.cache.models.CachedNotification

@Dao
abstract class CachedNotificationDao {

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNotifications(notifications: List<CachedNotification>)

    /**
     * Pages start at 1, so page 2 with limit 10 skips 10 rows. There is no ORDER BY, so the row
     * order is not fixed.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM notifications  LIMIT :limit OFFSET ((:offset - 1) * :limit)")
    abstract fun getNotificationsPage(
        offset: Int, limit: Int
    ): Flowable<List<CachedNotification>>
}
