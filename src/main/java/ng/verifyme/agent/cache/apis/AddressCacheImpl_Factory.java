package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.AddressMapper;

import v9.a_2;

public final class AddressCacheImpl_Factory implements a_2 {
  private  a_2<AppDatabase>  appDatabaseProvider;

  private  a_2<AddressMapper>  mapperProvider;

  private  a_2<SharedPrefManager>  prefProvider;

  public static AddressCacheImpl newInstance(
      AppDatabase appDatabase, AddressMapper mapper, SharedPrefManager pref) {
    return new AddressCacheImpl(appDatabase, mapper, pref);
  }

  /**
   * Each call constructs a new AddressCacheImpl. Provider values go in constructor order:
   * database, mapper, preferences.
   */
  @Override
   public AddressCacheImpl get() {
    return newInstance(
       appDatabaseProvider.get(),
       mapperProvider.get(),
       prefProvider.get()
    );
  }
}
