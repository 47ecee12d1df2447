/*
 * Builds a LocationCache that needs both a SharedPrefManager and a Gson instance, taken either as
 * plain arguments to create or from the two providers held here.
 */
package ng.verifyme.agent.cache.tracking;

import com.google.gson.Gson;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import javax.inject.Provider;

public final class LocationCache_Factory implements Provider<LocationCache> {

  private Provider<SharedPrefManager> prefProvider;

  private Provider<Gson> gsonProvider;

  public LocationCache_Factory(
      Provider<SharedPrefManager> prefProvider, Provider<Gson> gsonProvider) {
    this.prefProvider = prefProvider;
    this.gsonProvider = gsonProvider;
  }

  public static LocationCache create(final SharedPrefManager pref, final Gson gson) {
    return new LocationCache(pref, gson);
  }

  @Override
  public LocationCache get() {
    // Asks the preference provider first and the Gson provider second on each call, then passes
    // both to create, so every get yields a new cache.
    return create(prefProvider.get(), gsonProvider.get());
  }
}
