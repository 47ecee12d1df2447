/*
 * Provider that builds a new UserCacheImpl from a database and a SharedPrefManager on each get
 * call. The two providers are kept at construction and queried only inside get. newInstance builds
 * the same object from values that are already resolved.
 */
package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;

import javax.inject.Provider;

public final class UserCacheImpl_Factory implements Provider {
  private  Provider<AppDatabase>  databaseProvider;

  private  Provider<SharedPrefManager>  prefProvider;

  public UserCacheImpl_Factory(
      Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefManager> prefProvider) {
    this.databaseProvider = databaseProvider;
    this.prefProvider = prefProvider;
  }

  public static UserCacheImpl newInstance(AppDatabase database, SharedPrefManager pref) {
    return new UserCacheImpl(database, pref);
  }

  @Override
   public UserCacheImpl get() {
    // The database is fetched first, then the preferences, matching the constructor's order.
    return newInstance(
       databaseProvider.get(),
       prefProvider.get()
    );
  }
}
