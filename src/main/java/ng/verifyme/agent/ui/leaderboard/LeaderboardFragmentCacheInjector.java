package ng.verifyme.agent.ui.leaderboard;

import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache;

// Sets the leaderboard cache on the fragment.
public final class LeaderboardFragmentCacheInjector {

    /**
     * Plain field write; a null cache is stored as given.
     */
    public static void injectCache(LeaderboardFragment instance, LeaderboardCache cache) {
        instance.leaderboardCache = cache;
    }
}
