/*
 * Keeps the properties table in line with a remote list and serves it in pages filtered by
 * status_id. updateProperty runs as one transaction: it deletes the ids in the given cached list
 * that the remote list lacks, then writes all remote properties, replacing clashing rows. Rows not
 * in the cached list and missing from the remote list stay.
 */
package ng.verifyme.agent.cache.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Flowable

import ng.verifyme.agent.cache.models.CachedProperty

@Dao
abstract class CachedPropertyDao {
    @Query("DELETE FROM properties WHERE id = :propertyId")
    abstract fun deleteById(propertyId: Int)

    @Query("DELETE FROM properties WHERE id IN (:propertyIdsToDelete)")
    abstract fun deleteByIds(propertyIdsToDelete: List<Int>)

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProperties(properties: List<CachedProperty>)

    /**
     * Page is one-based, so page 1 skips no rows. Page, limit and status id are bound as Float
     * values.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM properties WHERE status_id = :statusId LIMIT :limit OFFSET ((:page - 1) * :limit)")
    abstract fun getPropertiesPage(
        page: Float,
        limit: Float,
        statusId: Float
    ): Flowable<List<CachedProperty>>

    @Transaction
    open fun updateProperty(
        remoteProperty: List<CachedProperty>,
        cachedAddresses: List<CachedProperty>,
    ): List<Int> {
        val cachedIds = cachedAddresses.map { it.id }
        var propertyIdsToDelete = mutableListOf<Int>()
        // An empty cached list skips deletion, and the returned list is empty.
        if (cachedIds.isNotEmpty()) {
            val remoteIds = remoteProperty.map { it.id }
            // Example: cached ids [5, 6] and remote ids [6] delete 5 and return [5].
            propertyIdsToDelete = cachedIds.filter {
                !remoteIds.contains(it)
            }.toMutableList()

            if (propertyIdsToDelete.isNotEmpty()) {
                deleteByIds(propertyIdsToDelete)
            }
        }
        insertProperties(remoteProperty)
        return propertyIdsToDelete
    }
}
