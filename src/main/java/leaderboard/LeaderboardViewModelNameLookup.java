package leaderboard;

/**
 * The view model key AppComponent puts in its key set: the view model's fully qualified class name.
 */
public final class LeaderboardViewModelNameLookup {
  public static String provide() {
    return "ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel";
  }
}
