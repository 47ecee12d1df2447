/*
 * Static helper that writes a LeaderboardCache straight into DashboardFragment's leaderboardCache
 * field, so that field must be reachable from this package.
 */
package ng.verifyme.agent.ui.dashboard;

import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache;

public final class DashboardFragmentLeaderboardInjector {
    public static void injectLeaderboardCache(
            DashboardFragment dashboardFragment,
            LeaderboardCache leaderboardCache) {
        dashboardFragment.leaderboardCache = leaderboardCache;
    }
}
