/*
 * Keeps the addresses table in line with a remote list and reads it back page by page as a
 * Flowable. updateAddresses runs in one transaction: it finds the ids in the given cached list
 * that the remote list lacks, deletes them, then writes every remote address, replacing rows whose
 * key clashes. It returns the deleted ids.
 */
package ng.verifyme.agent.cache.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import io.reactivex.Flowable

import ng.verifyme.agent.cache.models.CachedAddress

@Dao
abstract class CachedAddressDao {
    @Query("DELETE FROM addresses WHERE id = :addressId")
    abstract fun deleteById(addressId: Int)

    @Query("DELETE FROM addresses WHERE id IN (:addressIdsToDelete)")
    abstract fun deleteByIds(addressIdsToDelete: List<Int>)

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAddresses(addresses: List<CachedAddress>)

    /**
     * Pages start at 1 (offset 3 with limit 20 skips 40 rows), and only rows with the given status
     * are returned.
     */
    @JvmSuppressWildcards
    @Query("SELECT * FROM addresses WHERE status = :status LIMIT :limit OFFSET ((:offset - 1) * :limit)")
    abstract fun getAddressesPage(offset: Int, limit: Int,status: String): Flowable<List<CachedAddress>>

    @Transaction
    open fun updateAddresses(
        remoteAddresses: List<CachedAddress>,
        cachedAddresses: List<CachedAddress>,
    ): List<Int> {
        val cachedIds = cachedAddresses.map { it.id }
        var addressIdsToDelete = mutableListOf<Int>()
        // With an empty cached list nothing is deleted and an empty list is returned.
        if (cachedIds.isNotEmpty()) {
            val remoteIds = remoteAddresses.map { it.id }
            // Example: cached ids [1, 2, 3] and remote ids [2, 4] give [1, 3] to delete, then 2
            // and 4 are written.
            addressIdsToDelete = cachedIds.filter {
                !remoteIds.contains(it)
            }.toMutableList()

            if (addressIdsToDelete.isNotEmpty()) {
                deleteByIds(addressIdsToDelete)
            }
        }
        insertAddresses(remoteAddresses)
        return addressIdsToDelete
    }
}
