package ng.verifyme.agent.presentation.viewmodels.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import contract.LeaderboardBusinessContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpContent
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpInfoItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardLevel
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardRequest
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeekRequest
import observers.ListCallbackObserver
import app.resource.Resource

/**
 * Each result is kept in a private writable holder and exposed only as read-only LiveData. Every
 * load runs on Schedulers.io() and delivers on AndroidSchedulers.mainThread().
 */
class LeaderboardViewModel constructor(
    private val leaderboardContract: LeaderboardBusinessContract,
    private val leaderboardCache: LeaderboardCache
) : ViewModel() {
    private val levelsData = MutableLiveData<Resource<List<LeaderboardLevel>>>()
    val levels: LiveData<Resource<List<LeaderboardLevel>>> = levelsData

    private val weeksData = MutableLiveData<Resource<List<LeaderboardWeek>>>()
    val weeks: LiveData<Resource<List<LeaderboardWeek>>> = weeksData

    private val leaderboardPageData = MutableLiveData<Resource<Paginated<Leaderboard>>>()
    val leaderboardPage: LiveData<Resource<Paginated<Leaderboard>>> = leaderboardPageData

    private val leaderboardPageUpdatesData = MutableLiveData<Resource<Paginated<Leaderboard>>>()
    val leaderboardPageUpdates: LiveData<Resource<Paginated<Leaderboard>>> =
        leaderboardPageUpdatesData

    private val topThreeData = MutableLiveData<Resource<List<LeaderboardTopThreeItem>>>()
    val topThreeItems: LiveData<Resource<List<LeaderboardTopThreeItem>>> = topThreeData

    private val agentLeaderboardData = MutableLiveData<Resource<AgentLeaderboard>>()
    val agentLeaderboard: LiveData<Resource<AgentLeaderboard>> = agentLeaderboardData

    private val agentLeaderboardUpdatesData = MutableLiveData<Resource<AgentLeaderboard>>()
    val agentLeaderboardUpdates: LiveData<Resource<AgentLeaderboard>> =
        agentLeaderboardUpdatesData

    private val paginatedLeaderboardData = MutableLiveData<Resource<Paginated<Leaderboard>>>()
    val paginatedLeaderboard: LiveData<Resource<Paginated<Leaderboard>>> =
        paginatedLeaderboardData

    private val leaderboardInfoData = MutableLiveData<Resource<LeaderboardInfo>>()
    val leaderboardInfo: LiveData<Resource<LeaderboardInfo>> = leaderboardInfoData

    private val helpContentData = MutableLiveData<Resource<LeaderboardHelpContent>>()
    val helpContent: LiveData<Resource<LeaderboardHelpContent>> = helpContentData

    /**
     * Holds the cache subscription from observeCachedLeaderboard, so it is disposed in onCleared
     * once the ViewModel is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Fetched results go to agentLeaderboard, while cache pushes go to agentLeaderboardUpdates. An
     * observer of one does not see the other.
     */
    fun loadAgentLeaderboard() {
        leaderboardContract.agentLeaderboard
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AgentLeaderboardObserver())
    }

    /**
     * Each call adds another subscription, so calling this twice posts every cached value twice.
     * No scheduler is applied here, so values arrive on whatever thread the cache emits on.
     */
    fun observeCachedLeaderboard() {
        disposables.add(
            leaderboardCache.getLeaderboard()
                .subscribe { leaderboard -> updateAgentLeaderboard(leaderboard) }
        )
    }

    private fun updateAgentLeaderboard(leaderboard: AgentLeaderboard) {
        agentLeaderboardUpdatesData.postValue(Resource.success(leaderboard))
    }

    /**
     * Results go to leaderboardPage, not paginatedLeaderboard. Each call starts its own request,
     * so when calls overlap, the last one to finish sets the value.
     */
    fun loadLeaderboard(leaderboardRequest: LeaderboardRequest) {
        leaderboardContract.getLeaderboard(leaderboardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeaderboardPageObserver())
    }

    /**
     * Results go to paginatedLeaderboard, which is separate from leaderboardPage.
     */
    fun loadLeaderboardPage(leaderboardRequest: LeaderboardWeekRequest) {
        leaderboardContract.getLeaderboardPage(leaderboardRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaginatedLeaderboardObserver())
    }

    fun loadHelpContent() {
        leaderboardContract.helpInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HelpContentObserver())
    }

    fun loadLeaderboardInfo() {
        leaderboardContract.leaderboardInfo
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeaderboardInfoObserver())
    }

    fun loadLevels() {
        leaderboardContract.levels
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LevelListObserver())
    }

    fun loadTopThreeItems(level: String) {
        leaderboardContract.getTopThreeItems(level)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopThreeObserver())
    }

    fun loadWeeks() {
        leaderboardContract.weeks
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WeekListObserver())
    }

    inner class PaginatedLeaderboardObserver :
        ListCallbackObserver<Paginated<Leaderboard>>() {

        /**
         * Only onSuccess and onError post. A completion with no value leaves paginatedLeaderboard
         * unchanged.
         */
        override fun onComplete() {
        }

        override fun onSuccess(t: Paginated<Leaderboard>) {
            paginatedLeaderboardData.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            // localizedMessage can be null for an exception with no message, so the error Resource
            // may carry null.
            paginatedLeaderboardData.postValue(Resource.error(e.localizedMessage))
        }
    }

    inner class AgentLeaderboardObserver : ListCallbackObserver<AgentLeaderboard>() {
        override fun onComplete() {

        }

        override fun onSuccess(agentLeaderboard: AgentLeaderboard) {
            agentLeaderboardData.postValue(Resource.success(agentLeaderboard))
        }

        override fun onError(e: Throwable) {
            agentLeaderboardData.postValue(Resource.error(e.localizedMessage))
        }

    }

    inner class TopThreeObserver : ListCallbackObserver<List<LeaderboardTopThreeItem>>() {
        override fun onComplete() {

        }

        override fun onSuccess(topThreeItems: List<LeaderboardTopThreeItem>) {
            topThreeData.postValue(Resource.success(topThreeItems))
        }

        override fun onError(e: Throwable) {
            topThreeData.postValue(Resource.error(e.localizedMessage))
        }

    }

    inner class LeaderboardPageObserver : ListCallbackObserver<Paginated<Leaderboard>>() {
        override fun onComplete() {
        }

        override fun onSuccess(t: Paginated<Leaderboard>) {
            leaderboardPageData.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            leaderboardPageData.postValue(Resource.error(e.localizedMessage))
        }

    }

    inner class WeekListObserver : ListCallbackObserver<List<LeaderboardWeek>>() {
        override fun onComplete() {

        }

        override fun onSuccess(value: List<LeaderboardWeek>) {
            weeksData.postValue(Resource.success(value))
        }

        override fun onError(e: Throwable) {
            weeksData.postValue(Resource.error(e.localizedMessage))
        }

    }

    inner class LevelListObserver : ListCallbackObserver<List<LeaderboardLevel>>() {
        override fun onComplete() {

        }

        override fun onSuccess(levels: List<LeaderboardLevel>) {
            levelsData.postValue(Resource.success(levels))
        }

        override fun onError(e: Throwable) {
            levelsData.postValue(Resource.error(e.localizedMessage))
        }
    }

    inner class LeaderboardInfoObserver : ListCallbackObserver<LeaderboardInfo>() {
        override fun onComplete() {

        }

        override fun onSuccess(t: LeaderboardInfo) {
            leaderboardInfoData.postValue(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            leaderboardInfoData.postValue(Resource.error(e.localizedMessage))
        }
    }

    /**
     * Unlike the other observers, this one builds a LeaderboardHelpContent from raw name/value
     * items and caches it before posting.
     */
    inner class HelpContentObserver :
        ListCallbackObserver<List<LeaderboardHelpInfoItem>>() {

        override fun onSuccess(listOfList: List<LeaderboardHelpInfoItem>) {
            val helpContent = LeaderboardHelpContent()
            // Each item's key selects the help content field its value goes into.
            if (listOfList.isNotEmpty())
                // Names not listed are ignored. If a name appears twice, the later item overwrites
                // the earlier value.
                listOfList.forEach { itemValue ->
                    when (itemValue.name) {
                        "help_content_intro_summary" -> helpContent.help_content_intro_summary = itemValue.value
                        "help_content_intro_step_1" -> helpContent.help_content_intro_step_1 = itemValue.value
                        "help_content_intro_step_2" -> helpContent.help_content_intro_step_2 = itemValue.value
                        "help_content_intro_step_3" -> helpContent.help_content_intro_step_3 = itemValue.value
                        "help_content_requirement_silver" -> helpContent.help_content_requirement_silver = itemValue.value
                        "help_content_requirement_gold" -> helpContent.help_content_requirement_gold = itemValue.value
                        "help_content_requirement_bronze" -> helpContent.help_content_requirement_bronze = itemValue.value
                        "help_content_endnote_title" -> helpContent.help_content_endnote_title = itemValue.value
                        "help_content_endnote_body" -> helpContent.help_content_endnote_body = itemValue.value
                    }
                }
            // An empty list skips the loop, so a default LeaderboardHelpContent is still saved and
            // posted as a success.
            leaderboardCache.saveHelpContent(helpContent)
            helpContentData.postValue(Resource.success(helpContent))
        }

        override fun onError(e: Throwable) {
            helpContentData.postValue(Resource.error(e.localizedMessage))
        }

        override fun onComplete() {
        }
    }
}
