/*
 * Provider that builds a PropertyCacheImpl from a database, a mapper and a SharedPrefManager. The
 * providers are stored at construction and queried only inside get. Each get call asks them again
 * and constructs a new PropertyCacheImpl. newInstance builds the same object from values that are
 * already resolved.
 */
package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.PropertyMapper;

import javax.inject.Provider;

public final class PropertyCacheImpl_Factory implements Provider {
  private  Provider<AppDatabase>  appDatabaseProvider;

  private  Provider<PropertyMapper>  mapperProvider;

  private  Provider<SharedPrefManager>  prefProvider;

  public PropertyCacheImpl_Factory(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<PropertyMapper> mapperProvider,
      Provider<SharedPrefManager> prefProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.mapperProvider = mapperProvider;
    this.prefProvider = prefProvider;
  }

  public static PropertyCacheImpl newInstance(
      AppDatabase appDatabase, PropertyMapper mapper, SharedPrefManager pref) {
    return new PropertyCacheImpl(appDatabase, mapper, pref);
  }

  @Override
   public PropertyCacheImpl get() {
    // Arguments are fetched in constructor order: database, then mapper, then preferences.
    return newInstance(
       appDatabaseProvider.get(),
       mapperProvider.get(),
       prefProvider.get()
    );
  }
}
