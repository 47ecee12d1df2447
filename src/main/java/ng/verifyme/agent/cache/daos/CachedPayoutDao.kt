/*
 * Room DAO for payouts that declares no queries.
 */
package ng.verifyme.agent.cache.daos

import androidx.room.Dao

@Dao
abstract class CachedPayoutDao {
}
