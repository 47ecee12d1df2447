/*
 * Builds a TrackingCache around a SharedPrefManager; get fetches a manager from the provider
 * stored at construction and hands it to create, producing a new cache each time it is called.
 */
package ng.verifyme.agent.cache.tracking;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import javax.inject.Provider;

public final class TrackingCache_Factory implements Provider<TrackingCache> {

  private Provider<SharedPrefManager> prefProvider;

  public TrackingCache_Factory(Provider<SharedPrefManager> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static TrackingCache create(final SharedPrefManager pref) {
    return new TrackingCache(pref);
  }

  @Override
  public TrackingCache get() {
    return create(prefProvider.get());
  }
}
