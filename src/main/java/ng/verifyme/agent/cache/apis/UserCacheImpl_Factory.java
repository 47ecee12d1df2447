package ng.verifyme.agent.cache.apis;

import ng.verifyme.agent.cache.db.AppDatabase;

import v9.a_2;

public final class UserCacheImpl_Factory implements a_2 {
  private  a_2<AppDatabase>  databaseProvider;

  private  a_2<SharedPrefManager>  prefProvider;

  public static UserCacheImpl newInstance(AppDatabase database, SharedPrefManager pref) {
    return new UserCacheImpl(database, pref);
  }

  /**
   * Each call builds a new UserCacheImpl from the database and preference providers, in that
   * order.
   */
  @Override
   public UserCacheImpl get() {
    return newInstance(
       databaseProvider.get(),
       prefProvider.get()
    );
  }
}
