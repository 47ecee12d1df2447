/*
 * Builds a LeaderboardCacheImpl around a SharedPrefManager, either directly through create or
 * through get, which asks the stored provider for a manager on each call and so returns a new
 * cache every time.
 */
package ng.verifyme.agent.cache.leaderboard;

import ng.verifyme.agent.cache.apis.SharedPrefManager;

import javax.inject.Provider;

public final class LeaderboardCacheImpl_Factory implements Provider<LeaderboardCacheImpl> {

  private Provider<SharedPrefManager> _prefProvider;

  public LeaderboardCacheImpl_Factory(final Provider<SharedPrefManager> prefProvider) {
    this._prefProvider = prefProvider;
  }

  public static LeaderboardCacheImpl create(final SharedPrefManager prefManager) {
    return new LeaderboardCacheImpl(prefManager);
  }

  @Override
  public LeaderboardCacheImpl get() {
    return create(_prefProvider.get());
  }
}
