/*
 * HiltBaseLeaderboardLevelFragment.inject() casts its component to this to inject the fragment.
 */
package ng.verifyme.agent.ui.leaderboard;

public interface BaseLeaderboardLevelFragmentInjector {
    void inject(BaseLeaderboardLevelFragment context);
}
