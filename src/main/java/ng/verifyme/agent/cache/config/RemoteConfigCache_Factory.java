/*
 * Supplies RemoteConfigCache instances for dependency injection: each get() asks the held provider
 * for a SharedPrefManager and passes it to newInstance, which builds a new cache around it.
 */
package ng.verifyme.agent.cache.config;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteConfigCache_Factory implements Provider<RemoteConfigCache> {
  private final Provider<SharedPrefManager> prefProvider;

  public RemoteConfigCache_Factory(Provider<SharedPrefManager> prefProvider) {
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
