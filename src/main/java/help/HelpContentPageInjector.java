package help;

import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache;

import sd.HelpContentPage;

public final class HelpContentPageInjector {

  /**
   * Writes HelpContentPage.leaderboardCache directly, so that field must not be private.
   */
  public static void injectLeaderboardCache(HelpContentPage helpContentPage,
      LeaderboardCache leaderboardCache) {
    helpContentPage.leaderboardCache = leaderboardCache;
  }
}
