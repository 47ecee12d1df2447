package ng.verifyme.agent.cache.verification;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import v9.a_2;

public final class JourneyCache_Factory implements a_2<JourneyCache> {

  private a_2<SharedPrefManager> prefsProvider;

  public static JourneyCache create(final SharedPrefManager prefs) {
    return new JourneyCache(prefs);
  }

  @Override
  public JourneyCache get() {
    // Each call yields a distinct cache; any sharing comes from the provider's preference manager.
    return create(prefsProvider.get());
  }
}
