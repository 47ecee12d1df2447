package ng.verifyme.agent.cache.tracking;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import v9.a_2;

public final class TrackingCache_Factory implements a_2<TrackingCache> {

  private a_2<SharedPrefManager> prefProvider;

  public static TrackingCache create(final SharedPrefManager pref) {
    return new TrackingCache(pref);
  }

  @Override
  public TrackingCache get() {
    // Builds a new cache each call around whatever preference manager the provider returns.
    return create(prefProvider.get());
  }
}
