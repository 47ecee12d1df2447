/*
 * Provider that builds a NotificationCacheImpl from a database, a SharedPrefManager and a mapper.
 * The providers are kept at construction and queried only inside get. Each get call asks them
 * again and constructs a new NotificationCacheImpl. newInstance builds the same object from values
 * that are already resolved.
 */
package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.NotificationMapper;

import javax.inject.Provider;

public final class NotificationCacheImpl_Factory implements Provider {
  private  Provider<AppDatabase>  databaseProvider;

  private  Provider<SharedPrefManager>  prefProvider;

  private  Provider<NotificationMapper>  mapperProvider;

  public NotificationCacheImpl_Factory(Provider<AppDatabase> databaseProvider,
      Provider<SharedPrefManager> prefProvider, Provider<NotificationMapper> mapperProvider) {
    this.databaseProvider = databaseProvider;
    this.prefProvider = prefProvider;
    this.mapperProvider = mapperProvider;
  }

  public static NotificationCacheImpl newInstance(
      AppDatabase database, SharedPrefManager pref, NotificationMapper mapper) {
    return new NotificationCacheImpl(database, pref, mapper);
  }

  @Override
   public NotificationCacheImpl get() {
    // Arguments are fetched in constructor order: database, then preferences, then mapper.
    return newInstance(
       databaseProvider.get(),
       prefProvider.get(),
       mapperProvider.get()
    );
  }
}
