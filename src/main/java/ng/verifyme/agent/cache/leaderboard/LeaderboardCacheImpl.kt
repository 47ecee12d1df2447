/*
 * Stores leaderboard data as Gson-encoded JSON strings in shared preferences, one key per kind of
 * data, and reads it back into domain models. Paged leaderboards are kept per level as a map from
 * page number to page, so savePage reads the stored map through getPagedLeaderboard, adds one page
 * and writes the whole map back. When a key holds nothing, readers fall back to null, an empty
 * string, an empty map or a zero-valued AgentLeaderboard. Each clear method removes a single key
 * and leaves the other keys in place.
 */
package ng.verifyme.agent.cache.leaderboard

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard
import ng.verifyme.agent.domain.model.leaderboard.AgentLevel
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpContent
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek

class LeaderboardCacheImpl(private val _pref: SharedPrefManager) : LeaderboardCache {
    companion object {}

    object KeyHolder {
        const val leaderboardWeeks = "cache_leaderboard_weeks"
        const val leaderboardData = "cache_leaderboard"
        const val agentLeaderboard = "data_agent_leaderboard"
        const val pagedLeaderboardData = "paged_leaderboard"
        const val goldLeaderboard = "cache_gold_leaderboard"
        const val silverLeaderboard = "cache_silver_leaderboard"
        const val bronzeLeaderboard = "cache_bronze_leaderboard"
        const val unrankedLeaderboard = "cache_unranked_leaderboard"
        const val leaderboardTopThree = "data_leaderboard_top_three"
        const val leaderboardLevels = "data_leaderboard_levels"
        const val specificWeek = "data_leaderboard_specific_week"
        const val leaderboardInfo = "data_leaderboard_info"
        const val goldPageNum = "gold_page_num"
        const val silverPageNum = "silver_page_num"
        const val bronzePageNum = "bronze_page_num"
        const val unrankedPageNum = "unranked_page_num"
        const val selectedWeek = "leaderboard_selected_week"
        const val refreshTime = "leaderboard_refresh_time"
        const val helpContent = "leaderboard_help_content"

        /**
         * Maps a level name to its page-cache key by exact, case-sensitive match: "gold" gives
         * cache_gold_leaderboard, while "Gold" or any other name falls through to the
         * paged_leaderboard key.
         */
        fun keyForLevel(level: String): String {
            return when(level) {
                "gold" -> goldLeaderboard
                "silver" -> silverLeaderboard
                "bronze" -> bronzeLeaderboard
                "unranked" -> unrankedLeaderboard
                else -> pagedLeaderboardData
            }
        }

        private val allKeys = listOf(
            leaderboardWeeks,
            leaderboardData,
            goldLeaderboard,
            silverLeaderboard,
            bronzeLeaderboard,
            unrankedLeaderboard,
            pagedLeaderboardData,
            leaderboardLevels,
            leaderboardTopThree,
            agentLeaderboard,
            specificWeek,
            leaderboardInfo,
            goldPageNum,
            silverPageNum,
            bronzePageNum,
            unrankedPageNum,
            selectedWeek,
            refreshTime
        )
    }

    /**
     * Built once and shared by savePage and getPagedLeaderboard, so both sides encode and decode
     * the same generic type. The Int page numbers are written as JSON object names and are read
     * back as Int only because this type is supplied.
     */
    private val tokenTypeForPagedLeaderboardMap =
        object : TypeToken<HashMap<Int, Paginated<Leaderboard>>>() {}.type

    override fun saveCurrentWeekId(week: String) {
        _pref.save(KeyHolder.selectedWeek, week)
    }

    override fun saveHelpContent(leaderboardHelpContent: LeaderboardHelpContent) {
        _pref.save(KeyHolder.helpContent, Gson().toJson(leaderboardHelpContent))
    }

    override fun getHelpContent(): LeaderboardHelpContent? {
        // Absent or empty content gives null without attempting a parse.
        val content = _pref.getRaw(KeyHolder.helpContent) as String?
        return if (content.isNullOrEmpty().not()) Gson().fromJson(
            content,
            object : TypeToken<LeaderboardHelpContent>() {}.type
        ) else null
    }

    override fun getCurrentWeekId(): String {
        // Gives an empty string, not null, when no week has been saved.
        return _pref.getRaw(KeyHolder.selectedWeek) as String? ?: ""
    }

    override fun getLevelByName(level: String): LeaderboardLevel? {
        val levels = _pref.getRaw(KeyHolder.leaderboardLevels) as String? ?: ""
        val type = object : TypeToken<List<LeaderboardLevel>>() {}.type
        // With no stored levels, Gson parses the empty string to null, so the empty list stands in
        // and the method ends by returning null.
        val list: List<LeaderboardLevel> =
            Gson().fromJson(levels, type) ?: emptyList<LeaderboardLevel>()
        if (list.isNullOrEmpty().not()) {
            list.forEach {
                // The comparison is exact, and if names repeat, the first matching level is
                // returned.
                if (it.name == level) {
                    return it
                }
            }
        }
        return null
    }

    override fun savePage(
        level: String,
        page: Int,
        paginated: Paginated<Leaderboard>?
    ) {
        // A null page is ignored and the stored map stays unchanged.
        if (paginated != null) {
            // Read-modify-write: saving page 2 for "gold" keeps the page 1 already stored for that
            // level, and saving an existing page number again replaces that page.
            val currentMap = getPagedLeaderboard(level)
            currentMap[page] = paginated
            val key = KeyHolder.keyForLevel(level)
            _pref.save(key, Gson().toJson(currentMap, tokenTypeForPagedLeaderboardMap))
        }
    }

    override fun saveTopThree(data: List<LeaderboardTopThreeItem>) {
        _pref.save(KeyHolder.leaderboardTopThree, Gson().toJson(data))
    }

    override fun getLeaderboard(): Observable<AgentLeaderboard> {
        // A null or empty stored string makes Gson return null, so the fallback emits a
        // placeholder with score "0", position 0 and a black level colour.
        val leaderboard = _pref.getRaw(KeyHolder.agentLeaderboard) as String?
        val data = Gson().fromJson(leaderboard, AgentLeaderboard::class.java) ?: AgentLeaderboard(
            score = "0",
            agentId = "",
            firstname = "",
            lastname = "",
            position = 0,
            progression = 0,
            level = AgentLevel(
                name = "",
                label = "",
                value = 0,
                color = "#000000",
                description = ""
            )
        )
        // Emits a single value taken from the cache at call time, so later saves do not reach this
        // Observable.
        return Observable.just(data)
    }

    override fun saveInfo(data: LeaderboardInfo) {
        _pref.save(KeyHolder.leaderboardInfo, Gson().toJson(data))
    }

    override fun saveLeaderboard(data: AgentLeaderboard) {
        _pref.save(KeyHolder.agentLeaderboard, Gson().toJson(data))
    }

    fun getPagedLeaderboard(level: String): HashMap<Int, Paginated<Leaderboard>> {
        val json = Gson()
        val key = KeyHolder.keyForLevel(level)
        // Every level name without its own key resolves to one shared key through keyForLevel, so
        // the pages of all such levels sit in one map.
        val currentMap = (_pref.getRaw(key) as String?) ?: ""
        return if (currentMap.isNotEmpty()) json.fromJson(
            currentMap,
            tokenTypeForPagedLeaderboardMap
        ) else hashMapOf<Int, Paginated<Leaderboard>>()
    }


    override fun clearCache() {
        // Removes only the agent's own leaderboard entry, while pages, weeks and the other keys
        // stay.
        _pref.remove(KeyHolder.agentLeaderboard)
    }

    override fun saveLevels(levels: List<LeaderboardLevel>) {
        _pref.save(KeyHolder.leaderboardLevels, Gson().toJson(levels))
    }

    override fun saveWeeks(levels: List<LeaderboardWeek>) {
        _pref.save(KeyHolder.leaderboardWeeks, Gson().toJson(levels))
    }

    override fun clearWeeks() {
        _pref.remove(KeyHolder.leaderboardWeeks)
    }

    override fun clearInfo() {
        _pref.remove(KeyHolder.leaderboardInfo)
    }

    override fun clearTopThree() {
        _pref.remove(KeyHolder.leaderboardTopThree)
    }

    override fun clearLevels() {
        _pref.remove(KeyHolder.leaderboardLevels)
    }
}
