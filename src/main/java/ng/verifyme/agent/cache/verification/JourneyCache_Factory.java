/*
 * Builds a JourneyCache around a SharedPrefManager; get fetches a manager from the provider stored
 * at construction and hands it to create, producing a new cache each time it is called.
 */
package ng.verifyme.agent.cache.verification;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import javax.inject.Provider;

public final class JourneyCache_Factory implements Provider<JourneyCache> {

  private Provider<SharedPrefManager> prefsProvider;

  public JourneyCache_Factory(Provider<SharedPrefManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static JourneyCache create(final SharedPrefManager prefs) {
    return new JourneyCache(prefs);
  }

  @Override
  public JourneyCache get() {
    return create(prefsProvider.get());
  }
}
