/*
 * Declares the leaderboard data operations as RxJava Observables that the implementation fills.
 * getLeaderboard and getLeaderboardPage both return a Paginated page of Leaderboard rows. The
 * first takes a LeaderboardRequest and the second a LeaderboardWeekRequest.
 */
package contract;

import io.reactivex.Observable;
import java.util.List;
import ng.verifyme.agent.domain.model.Paginated;
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard;
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpInfoItem;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardRequest;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek;
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeekRequest;

/**
 * The leaderboard sections the leaderboard screens load.
 */
public interface LeaderboardBusinessContract {
  Observable<List<LeaderboardLevel>> getLevels();

  Observable<List<LeaderboardWeek>> getWeeks();

  Observable<Paginated<Leaderboard>> getLeaderboard(LeaderboardRequest request);

  /**
   * The level is passed as a String and is handed to the implementation as given.
   */
  Observable<List<LeaderboardTopThreeItem>> getTopThreeItems(String level);

  Observable<LeaderboardInfo> getLeaderboardInfo();

  Observable<AgentLeaderboard> getAgentLeaderboard();

  Observable<Paginated<Leaderboard>> getLeaderboardPage(LeaderboardWeekRequest request);

  Observable<List<LeaderboardHelpInfoItem>> getHelpInfo();
}
