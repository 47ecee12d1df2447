package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;
import ng.verifyme.agent.cache.mappers.NotificationMapper;

import v9.a_2;

public final class NotificationCacheImpl_Factory implements a_2 {
  private  a_2<AppDatabase>  databaseProvider;

  private  a_2<SharedPrefManager>  prefProvider;

  private  a_2<NotificationMapper>  mapperProvider;

  public static NotificationCacheImpl newInstance(
      AppDatabase database, SharedPrefManager pref, NotificationMapper mapper) {
    return new NotificationCacheImpl(database, pref, mapper);
  }

  /**
   * Each call constructs a new NotificationCacheImpl. Here the order is database, preferences,
   * mapper, unlike the address factory.
   */
  @Override
   public NotificationCacheImpl get() {
    return newInstance(
       databaseProvider.get(),
       prefProvider.get(),
       mapperProvider.get()
    );
  }
}
