/*
 * Exposes leaderboard data to the UI as read-only LiveData streams, each carrying its payload
 * wrapped in Resource.success or Resource.error. Every load method subscribes once to a call on
 * LeaderboardBusinessContract, running it on the io scheduler and handing the result to an inner
 * observer that writes into one private MutableLiveData. The help content path does more: it
 * builds a LeaderboardHelpContent from name-value items and saves it to LeaderboardCache before
 * publishing it. observeCachedLeaderboard is separate from the loads; it listens to the cache's
 * leaderboard stream, feeds agentLeaderboardUpdates, and keeps its subscription in disposables
 * until onCleared.
 */
package ng.verifyme.agent.presentation.viewmodels.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as w_2
import contract.LeaderboardBusinessContract
import io.reactivex.disposables.CompositeDisposable as DisposableContainer
import io.reactivex.schedulers.Schedulers as IoSchedulers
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
import observer.ListCallbackObserver
import app.resource.Resource

/**
 * leaderboardContract supplies every one-shot load, while leaderboardCache is read by
 * observeCachedLeaderboard and written by HelpContentObserver.
 */
class LeaderboardViewModel constructor(
    private val leaderboardContract: LeaderboardBusinessContract,
    private val leaderboardCache: LeaderboardCache
) : ViewModel() {
    /**
     * Each private holder below is written only by its matching inner observer or update method,
     * and its LiveData twin exposes the same object so the UI can observe it but not write to it.
     */
    private val levelsData = w_2<Resource<List<LeaderboardLevel>>>()
    val levels: LiveData<Resource<List<LeaderboardLevel>>> = levelsData

    private val weeksData = w_2<Resource<List<LeaderboardWeek>>>()
    val weeks: LiveData<Resource<List<LeaderboardWeek>>> = weeksData

    private val leaderboardPageData = w_2<Resource<Paginated<Leaderboard>>>()
    /**
     * Filled by loadLeaderboard through LeaderboardPageObserver, not by loadLeaderboardPage.
     */
    val leaderboardPage: LiveData<Resource<Paginated<Leaderboard>>> = leaderboardPageData

    private val leaderboardPageUpdatesData = w_2<Resource<Paginated<Leaderboard>>>()
    val leaderboardPageUpdates: LiveData<Resource<Paginated<Leaderboard>>> =
        leaderboardPageUpdatesData

    private val topThreeData = w_2<Resource<List<LeaderboardTopThreeItem>>>()
    val topThreeItems: LiveData<Resource<List<LeaderboardTopThreeItem>>> = topThreeData

    private val agentLeaderboardData = w_2<Resource<AgentLeaderboard>>()
    /**
     * Carries the result of loadAgentLeaderboard; values coming from the cache go to
     * agentLeaderboardUpdates instead.
     */
    val agentLeaderboard: LiveData<Resource<AgentLeaderboard>> = agentLeaderboardData

    /**
     * Fed only by observeCachedLeaderboard, so it holds no value until that method has been called
     * and the cache has emitted.
     */
    private val agentLeaderboardUpdatesData = w_2<Resource<AgentLeaderboard>>()
    val agentLeaderboardUpdates: LiveData<Resource<AgentLeaderboard>> =
        agentLeaderboardUpdatesData

    private val paginatedLeaderboardData = w_2<Resource<Paginated<Leaderboard>>>()
    /**
     * Filled by loadLeaderboardPage with a LeaderboardWeekRequest, even though its name is close
     * to leaderboardPage.
     */
    val paginatedLeaderboard: LiveData<Resource<Paginated<Leaderboard>>> =
        paginatedLeaderboardData

    private val leaderboardInfoData = w_2<Resource<LeaderboardInfo>>()
    val leaderboardInfo: LiveData<Resource<LeaderboardInfo>> = leaderboardInfoData

    /**
     * Set by HelpContentObserver only after the items are mapped and the result is handed to the
     * cache.
     */
    private val helpContentData = w_2<Resource<LeaderboardHelpContent>>()
    val helpContent: LiveData<Resource<LeaderboardHelpContent>> = helpContentData

    /**
     * Holds the cache subscriptions added by observeCachedLeaderboard.
     */
    private val disposables = DisposableContainer()

    override fun onCleared() {
        super.onCleared()
        // Disposing ends the cache subscriptions, so no further values reach
        // agentLeaderboardUpdatesData once the ViewModel is cleared.
        disposables.dispose()
    }

    /**
     * Each call starts a fresh request with a fresh AgentLeaderboardObserver, and the result is
     * delivered on the scheduler given to observeOn.
     */
    fun loadAgentLeaderboard() {
        leaderboardContract.agentLeaderboard
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(AgentLeaderboardObserver())
    }

    /**
     * Each call adds another subscription to the cache stream, so calling this twice delivers each
     * cached leaderboard twice.
     */
    fun observeCachedLeaderboard() {
        disposables.add(
            leaderboardCache.leaderboard
                .subscribe { leaderboard -> updateAgentLeaderboard(leaderboard) }
        )
    }

    /**
     * Every cached value is wrapped as a success; no error Resource is ever produced on this path.
     */
    private fun updateAgentLeaderboard(leaderboard: AgentLeaderboard) {
        agentLeaderboardUpdatesData.j(Resource.success(leaderboard))
    }

    /**
     * Results go to leaderboardPage through LeaderboardPageObserver.
     */
    fun loadLeaderboard(leaderboardRequest: LeaderboardRequest) {
        leaderboardContract.getLeaderboard(leaderboardRequest)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(LeaderboardPageObserver())
    }

    /**
     * Results go to paginatedLeaderboard through PaginatedLeaderboardObserver.
     */
    fun loadLeaderboardPage(leaderboardRequest: LeaderboardWeekRequest) {
        leaderboardContract.getLeaderboardPage(leaderboardRequest)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(PaginatedLeaderboardObserver())
    }

    /**
     * The contract returns raw help items; HelpContentObserver turns them into one
     * LeaderboardHelpContent.
     */
    fun loadHelpContent() {
        leaderboardContract.helpInfo
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(HelpContentObserver())
    }

    fun loadLeaderboardInfo() {
        leaderboardContract.leaderboardInfo
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(LeaderboardInfoObserver())
    }

    /**
     * Results go to levels.
     */
    fun loadLevels() {
        leaderboardContract.levels
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(LevelListObserver())
    }

    /**
     * level is passed through unchanged to getTopThreeItems, and the results go to topThreeItems.
     */
    fun loadTopThreeItems(level: String) {
        leaderboardContract.getTopThreeItems(level)
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(TopThreeObserver())
    }

    /**
     * Results go to weeks.
     */
    fun loadWeeks() {
        leaderboardContract.weeks
            .subscribeOn(IoSchedulers.io())
            .observeOn(MainSchedulers.main())
            .subscribe(WeekListObserver())
    }

    /**
     * Like the other observers below, this is an inner class so its callbacks can write to the
     * enclosing ViewModel's private holders; onComplete does nothing because results arrive
     * through onSuccess.
     */
    inner class PaginatedLeaderboardObserver :
        ListCallbackObserver<Paginated<Leaderboard>>() {

        override fun onComplete() {
        }

        override fun onSuccess(t: Paginated<Leaderboard>) {
            paginatedLeaderboardData.j(Resource.success(t))
        }

        /**
         * Only localizedMessage is kept, so observers of paginatedLeaderboard never see the
         * exception type or stack trace.
         */
        override fun onError(e: Throwable) {
            paginatedLeaderboardData.j(Resource.error(e.localizedMessage))
        }
    }

    inner class AgentLeaderboardObserver : ListCallbackObserver<AgentLeaderboard>() {
        override fun onComplete() {

        }

        /**
         * Writes to agentLeaderboardData only; agentLeaderboardUpdatesData is left for the cache
         * path.
         */
        override fun onSuccess(agentLeaderboard: AgentLeaderboard) {
            agentLeaderboardData.j(Resource.success(agentLeaderboard))
        }

        override fun onError(e: Throwable) {
            agentLeaderboardData.j(Resource.error(e.localizedMessage))
        }

    }

    inner class TopThreeObserver : ListCallbackObserver<List<LeaderboardTopThreeItem>>() {
        override fun onComplete() {

        }

        /**
         * The list is published as received, with no check on its size.
         */
        override fun onSuccess(topThreeItems: List<LeaderboardTopThreeItem>) {
            topThreeData.j(Resource.success(topThreeItems))
        }

        override fun onError(e: Throwable) {
            topThreeData.j(Resource.error(e.localizedMessage))
        }

    }

    inner class LeaderboardPageObserver : ListCallbackObserver<Paginated<Leaderboard>>() {
        override fun onComplete() {
        }

        override fun onSuccess(t: Paginated<Leaderboard>) {
            leaderboardPageData.j(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            leaderboardPageData.j(Resource.error(e.localizedMessage))
        }

    }

    inner class WeekListObserver : ListCallbackObserver<List<LeaderboardWeek>>() {
        override fun onComplete() {

        }

        /**
         * The list is published as received, including when it is empty.
         */
        override fun onSuccess(value: List<LeaderboardWeek>) {
            weeksData.j(Resource.success(value))
        }

        override fun onError(e: Throwable) {
            weeksData.j(Resource.error(e.localizedMessage))
        }

    }

    inner class LevelListObserver : ListCallbackObserver<List<LeaderboardLevel>>() {
        override fun onComplete() {

        }

        /**
         * The list is published as received, including when it is empty.
         */
        override fun onSuccess(levels: List<LeaderboardLevel>) {
            levelsData.j(Resource.success(levels))
        }

        override fun onError(e: Throwable) {
            levelsData.j(Resource.error(e.localizedMessage))
        }
    }

    inner class LeaderboardInfoObserver : ListCallbackObserver<LeaderboardInfo>() {
        override fun onComplete() {

        }

        /**
         * Published without being cached, unlike the help content.
         */
        override fun onSuccess(t: LeaderboardInfo) {
            leaderboardInfoData.j(Resource.success(t))
        }

        override fun onError(e: Throwable) {
            leaderboardInfoData.j(Resource.error(e.localizedMessage))
        }
    }

    inner class HelpContentObserver :
        ListCallbackObserver<List<LeaderboardHelpInfoItem>>() {

        /**
         * A new LeaderboardHelpContent is built for each response, so fields missing from this
         * list keep the object's initial values rather than values from an earlier response.
         */
        override fun onSuccess(listOfList: List<LeaderboardHelpInfoItem>) {
            val helpContent = LeaderboardHelpContent()
            // Each item's key selects the help content field its value goes into.
            if (listOfList.isNotEmpty())
                // Names not listed in the when are ignored; if a name repeats, the later item
                // wins, so two help_content_intro_summary items with values "A" then "B" leave
                // introSummary as "B".
                listOfList.forEach { itemValue ->
                    when (itemValue.name) {
                        "help_content_intro_summary" -> helpContent.introSummary = itemValue.value
                        "help_content_intro_step_1" -> helpContent.introStep1 = itemValue.value
                        "help_content_intro_step_2" -> helpContent.introStep2 = itemValue.value
                        "help_content_intro_step_3" -> helpContent.introStep3 = itemValue.value
                        "help_content_requirement_silver" -> helpContent.requirementSilver = itemValue.value
                        "help_content_requirement_gold" -> helpContent.requirementGold = itemValue.value
                        "help_content_requirement_bronze" -> helpContent.requirementBronze = itemValue.value
                        "help_content_endnote_title" -> helpContent.endnoteTitle = itemValue.value
                        "help_content_endnote_body" -> helpContent.endnoteBody = itemValue.value
                    }
                }
            // Also reached when the list is empty, so an empty LeaderboardHelpContent is still
            // saved and published.
            leaderboardCache.saveHelpContent(helpContent)
            // Published after saveHelpContent returns, so the save call has already been made with
            // this same object by the time observers receive it.
            helpContentData.j(Resource.success(helpContent))
        }

        /**
         * An error leaves the cache untouched and only publishes the message.
         */
        override fun onError(e: Throwable) {
            helpContentData.j(Resource.error(e.localizedMessage))
        }

        override fun onComplete() {
        }
    }
}
