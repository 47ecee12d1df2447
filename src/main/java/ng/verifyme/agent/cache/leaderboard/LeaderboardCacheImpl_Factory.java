package ng.verifyme.agent.cache.leaderboard;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import v9.a_2;

public final class LeaderboardCacheImpl_Factory implements a_2<LeaderboardCacheImpl> {

  private a_2<SharedPrefManager> _prefProvider;

  public static LeaderboardCacheImpl create(final SharedPrefManager prefManager) {
    return new LeaderboardCacheImpl(prefManager);
  }

  @Override
  public LeaderboardCacheImpl get() {
    // Each call asks the provider again, so whether the preference manager is shared is decided
    // there.
    return create(_prefProvider.get());
  }
}
