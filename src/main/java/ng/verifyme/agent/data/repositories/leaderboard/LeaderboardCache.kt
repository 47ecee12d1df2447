package ng.verifyme.agent.data.repositories.leaderboard

import io.reactivex.Observable
import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpContent
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek

/**
 * Pages are stored by both a level and a page number. The nullable getters may return null when
 * nothing was saved, so callers must handle that case.
 */
interface LeaderboardCache {
    fun clearWeeks()
    fun clearTopThree()
    fun clearInfo()
    fun clearLevels()
    fun clearCache()

    /**
     * Saving again under the same level and page number goes to the same slot.
     */
    fun savePage(level: String, page: Int, data: Paginated<Leaderboard>?)
    fun saveInfo(info: LeaderboardInfo)
    fun saveTopThree(topThree: List<LeaderboardTopThreeItem>)
    fun saveLevels(levels: List<LeaderboardLevel>)
    fun saveWeeks(weeks: List<LeaderboardWeek>)
    fun saveCurrentWeekId(weekId: String)
    fun saveHelpContent(helpContent: LeaderboardHelpContent)
    fun saveLeaderboard(leaderboard: AgentLeaderboard)

    fun getHelpContent(): LeaderboardHelpContent?
    fun getCurrentWeekId(): String?
    fun getLeaderboard(): Observable<AgentLeaderboard>
    fun getLevelByName(level: String): LeaderboardLevel?
}
