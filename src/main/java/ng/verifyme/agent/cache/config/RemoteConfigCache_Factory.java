package ng.verifyme.agent.cache.config;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import v9.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigCache_Factory implements a_2<RemoteConfigCache> {
  private final a_2<SharedPrefManager> prefProvider;

  public RemoteConfigCache_Factory(a_2<SharedPrefManager> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public RemoteConfigCache get() {
    return newInstance(prefProvider.get());
  }

  public static RemoteConfigCache newInstance(SharedPrefManager pref) {
    return new RemoteConfigCache(pref);
  }
}
