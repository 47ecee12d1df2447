/*
 * HiltLeaderboardFragment.inject() casts its component to this and calls it on first attach.
 */
package ng.verifyme.agent.ui.leaderboard;

public interface LeaderboardFragmentInjector {
    void inject(LeaderboardFragment context);
}
