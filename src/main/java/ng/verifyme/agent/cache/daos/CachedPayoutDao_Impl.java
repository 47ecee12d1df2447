/*
 * Holds the database handle that CachedPayoutsCallable reads through its dao field to run payout
 * queries. Apart from its fields, it declares only getRequiredConverters, which returns an empty
 * list.
 */
package ng.verifyme.agent.cache.daos;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

import ng.verifyme.agent.cache.models.CachedPayout;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedPayoutDao_Impl extends CachedPayoutDao {
  RoomDatabase __db;

  private EntityInsertionAdapter<CachedPayout> __insertionAdapterOfCachedPayout;

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
