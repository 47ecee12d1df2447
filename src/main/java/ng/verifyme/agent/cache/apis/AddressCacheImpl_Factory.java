/*
 * Provider that builds an AddressCacheImpl from a database, a mapper and a SharedPrefManager. The
 * three providers are stored at construction but only queried inside get. Every get call therefore
 * asks each provider again and constructs a new AddressCacheImpl. newInstance builds the same
 * object from values that are already resolved.
 */
package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.AddressMapper;

import javax.inject.Provider;

public final class AddressCacheImpl_Factory implements Provider {
  private  Provider<AppDatabase>  appDatabaseProvider;

  private  Provider<AddressMapper>  mapperProvider;

  private  Provider<SharedPrefManager>  prefProvider;

  public AddressCacheImpl_Factory(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<AddressMapper> mapperProvider,
      Provider<SharedPrefManager> prefProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.mapperProvider = mapperProvider;
    this.prefProvider = prefProvider;
  }

  public static AddressCacheImpl newInstance(
      AppDatabase appDatabase, AddressMapper mapper, SharedPrefManager pref) {
    return new AddressCacheImpl(appDatabase, mapper, pref);
  }

  @Override
   public AddressCacheImpl get() {
    // Arguments are fetched in constructor order: database, then mapper, then preferences.
    return newInstance(
       appDatabaseProvider.get(),
       mapperProvider.get(),
       prefProvider.get()
    );
  }
}
