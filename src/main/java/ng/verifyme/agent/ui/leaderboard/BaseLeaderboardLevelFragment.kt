/*
 * Shows one level's leaderboard as a paged list, either as the current ranking with a top-three
 * podium or as a past week's history, depending on the selected week string. onViewCreated
 * registers a week-selection broadcast receiver, observes four view-model streams, attaches the
 * scroll listener, restores the week from the cache and then calls loadLeaderboard.
 * LeaderboardLoader sets the mode, shows loading UI and calls the view model. The observers clear
 * loading and pass results to handlers that either replace or append rows in leaderboardItems, the
 * list shared with the adapter. Each mode keeps its own Pagination, and the scroll listener uses
 * it to request further pages.
 */
package ng.verifyme.agent.ui.leaderboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import ng.verifyme.agent.R
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.Paginated
import ng.verifyme.agent.domain.model.Pagination
import ng.verifyme.agent.domain.model.getDefaultPagination
import ng.verifyme.agent.domain.model.leaderboard.Leaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardRequest
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardTopThreeItem
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeekRequest
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel
import ng.verifyme.agent.ui.leaderboard.customviews.LeaderboardTopThreeItemView
import ng.verifyme.agent.utils.WrapContentLinearLayoutManager
import app.resource.Resource
import utils.Logger
import utils.NameFormatter

@AndroidEntryPoint
abstract class BaseLeaderboardLevelFragment : HiltBaseLeaderboardLevelFragment() {

    /**
     * Assigned in setupAdapter, which loadLeaderboard runs before any request, so the result
     * handlers always find it initialised.
     */
    private lateinit var listAdapter: LeaderboardAdapter
    /**
     * The adapter holds this same list instance, so adding to or clearing it changes what the
     * adapter shows; setupAdapter swaps in a fresh list each time.
     */
    private var leaderboardItems: MutableList<Leaderboard> = mutableListOf()

    @Inject
    lateinit var leaderboardCache: LeaderboardCache

    private val viewModel: LeaderboardViewModel by viewModels()

    /**
     * Empty or "Current Week" means the live leaderboard; any other value is sent as weekOf in
     * history requests.
     */
    private var selectedWeek = ""
    /**
     * Set and cleared only through setLoading; while it is true, canLoadMore refuses further
     * pages.
     */
    private var isLoading = false
    /**
     * Set by loadNextPage before its request, so setLoading shows the footer spinner instead of
     * the shimmer; setLoading(false) clears it.
     */
    private var isLoadingNextPage = false

    /**
     * Sent as the level in page requests, and uppercased for the top-three request and the cache
     * lookup.
     */
    open val levelId = ""

    private var mode = ModeEnum.LEADERBOARD

    private val gson = Gson()

    /**
     * Replaced by each successful leaderboard page response and reset by loadLeaderboard; its
     * currentPage and pageCount drive canLoadMore.
     */
    private var leaderboardPagination: Pagination = getDefaultPagination()

    /**
     * Same role as leaderboardPagination, but for history responses.
     */
    private var historyPagination: Pagination = getDefaultPagination()

    /**
     * Written by the scroll listener on each downward scroll and compared there to decide when the
     * end is reached.
     */
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var firstVisiblePosition: Int = 0
    var lastVisiblePosition: Int = 0
    /**
     * Set by setSelectedWeek and restoreSelectedWeek when the week changes; onResume reloads and
     * clears it while it is still true.
     */
    private var needsReload: Boolean = false

    private val loader = LeaderboardLoader()

    // Requests the next page once the list is scrolled down to its end
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Only downward scrolls can trigger paging, so scrolling back up never requests pages.
            if (dy > 0) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                layoutManager?.let {
                    visibleItemCount = it.childCount
                    totalItemCount = it.itemCount
                    firstVisiblePosition = it.findFirstVisibleItemPosition()
                    lastVisiblePosition = it.findLastVisibleItemPosition()

                    // Example: 5 visible rows, first visible at 15, 20 items in total gives 5 + 15
                    // >= 20, so the end is treated as reached.
                    if ((visibleItemCount + firstVisiblePosition) >= totalItemCount) {
                        if (canLoadMore()) {
                            // Posting runs loadNextPage after the scroll callback returns, rather
                            // than changing loading UI during the scroll pass.
                            requireView().findViewById<RecyclerView>(R.id.rvLeaderboard).post {
                                loadNextPage()
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_leaderboard_ranking_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unregisterScrollListener()
        // Pairs with the registration in onViewCreated; the safe call skips it when the fragment
        // has no context.
        context?.unregisterReceiver(weekSelectedReceiver)
    }

    /**
     * Picks the mode from selectedWeek, drops both paginations, installs a new empty adapter and
     * requests page 1 with 20 rows per page. Leaderboard mode also requests the top three; history
     * mode requests only the week's page.
     */
    private fun loadLeaderboard() {
        // The string "Current Week" or an empty value selects the leaderboard. Any other value is
        // treated as a past week.
        if (selectedWeek == "Current Week" || selectedWeek.isEmpty()) {
            applyLeaderboardMode()
        } else {
            applyHistoryMode()
        }

        resetPagination()
        setupAdapter()

        when (mode) {
            ModeEnum.LEADERBOARD -> {
                loader.requestLeaderboard(
                    LeaderboardRequest(
                        size = 20, level = levelId, page = 1
                    )
                )
                loader.requestLevel()
            }

            ModeEnum.HISTORY -> {
                loader.requestHistory(
                    LeaderboardWeekRequest(
                        level = levelId, weekOf = selectedWeek, page = 1, size = 20
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Receives week choices sent as broadcasts with this action; handled by
        // weekSelectedReceiver.
        requireContext().registerReceiver(
            weekSelectedReceiver,
            IntentFilter("ACTION_WEEK_SELECTED")
        )
        observeViewModel()
        registerScrollListener()
        // Must run before the mode is chosen, because it may replace selectedWeek with the cached
        // week id.
        restoreSelectedWeek()

        mode = when (selectedWeek) {
            "Current Week", "" -> ModeEnum.LEADERBOARD
            else -> ModeEnum.HISTORY
        }

        loadLeaderboard()

    }

    override fun onResume() {
        super.onResume()

        // Catches a week change that set needsReload without reloading right away.
        if (needsReload) {
            reloadData()
            needsReload = false
        }
    }

    /**
     * A new list and adapter per load means no rows from the previous mode or week survive a
     * reload.
     */
    private fun setupAdapter() {
        leaderboardItems = mutableListOf()
        listAdapter = LeaderboardAdapter(leaderboardItems, requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvLeaderboard).adapter = listAdapter
        requireView().findViewById<RecyclerView>(R.id.rvLeaderboard).layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

    }

    /**
     * Refuses while any load is running. Otherwise it compares the active mode's pages; for
     * example, currentPage 2 of pageCount 3 allows another page, and 3 of 3 does not.
     */
    private fun canLoadMore(): Boolean {
        if (isLoading || isLoadingNextPage) return false

        return when (mode) {
            ModeEnum.LEADERBOARD -> leaderboardPagination.currentPage < leaderboardPagination.pageCount
            ModeEnum.HISTORY -> historyPagination.currentPage < historyPagination.pageCount
        }
    }

    /**
     * The flag is set before the request so that setLoading(true), called inside the loader, shows
     * the footer spinner. The page number comes from nextPage of the last received pagination.
     */
    private fun loadNextPage() {
        isLoadingNextPage = true

        if (mode == ModeEnum.HISTORY) {
            loader.requestHistory(
                LeaderboardWeekRequest(
                    level = levelId,
                    weekOf = selectedWeek,
                    page = historyPagination.nextPage,
                    size = 20
                )
            )
        } else {
            loader.requestLeaderboard(
                LeaderboardRequest(
                    size = 20,
                    level = levelId,
                    page = leaderboardPagination.nextPage
                )
            )
        }
    }

    /**
     * Receives leaderboardPageUpdates. On success it appends rows without touching pagination; any
     * other status is ignored, and this observer does not change the loading flags.
     */
    private fun onTopLeaderboardLoaded(resource: Resource<Paginated<Leaderboard>>) {
        if (resource.status == ResourceState.SUCCESS) {
            val items = resource.data?.data ?: emptyList()
            showItems(items)
        }
    }

    /**
     * A response for page 1 or lower clears existing rows before adding the new ones, and later
     * pages append. A null pagination falls back to the default. Errors show a red snackbar for
     * 5000 ms.
     */
    private fun onLeaderboardPageLoaded(resource: Resource<Paginated<Leaderboard>>) {
        if (resource.status == ResourceState.SUCCESS) {
            val items = resource.data?.data ?: emptyList()
            leaderboardPagination = resource.data?.pagination ?: getDefaultPagination()

            if (leaderboardPagination.currentPage <= 1) {
                clearItems()
            }

            showItems(items)
        } else if (resource.status === ResourceState.ERROR) {
            val message = resource.message ?: getString(R.string.an_error_occurred)
            showSnackbar(
                this,
                message,
                5000,
                ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
            )
        }
    }

    /**
     * Success fills the podium views; an error shows a red snackbar for 10000 ms.
     */
    private fun onTopThreeLoaded(resource: Resource<List<LeaderboardTopThreeItem>>) {
        if (resource.status == ResourceState.SUCCESS) {
            resource.data?.let { bindTopThree(it) }
        }

        if (resource.status == ResourceState.ERROR) {
            showSnackbar(
                this,
                resource.message ?: getString(R.string.an_error_occurred),
                10000,
                ContextCompat.getColor(
                    requireContext(), R.color.color_red_F37C3F
                )
            )
        }
    }

    /**
     * Same replace-or-append rule as onLeaderboardPageLoaded, applied to the history pagination.
     */
    private fun onHistoryPageLoaded(resource: Resource<Paginated<Leaderboard>>) {
        if (resource.status == ResourceState.SUCCESS) {
            val items = resource.data?.data ?: emptyList()
            historyPagination = resource.data?.pagination ?: getDefaultPagination()

            if (historyPagination.currentPage <= 1) {
                clearItems()
            }

            showItems(items)
        }

        if (resource.status == ResourceState.ERROR) {
            showSnackbar(
                this,
                resource.message ?: getString(R.string.an_error_occurred),
                10000,
                ContextCompat.getColor(
                    requireContext(), R.color.color_red_F37C3F
                )
            )
        }
    }

    /**
     * Listens for week choices made elsewhere; only the "ACTION_WEEK_SELECTED" action is handled.
     */
    private val weekSelectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                "ACTION_WEEK_SELECTED" -> {
                    val selectedWeek = intent.getStringExtra("arg_selected_week")
                    // A missing extra maps to "Current Week", which switches back to leaderboard
                    // mode.
                    setSelectedWeek(selectedWeek ?: "Current Week")
                }
            }
        }
    }

    /**
     * Reloads only when the week actually changes, and clears the flag afterwards so onResume does
     * not load again.
     */
    private fun setSelectedWeek(week: String) {
        needsReload = selectedWeek != week
        selectedWeek = week

        if (needsReload) {
            reloadData()
            needsReload = false
        }
    }

    /**
     * Inserting at the current size appends. submitList receives the same list instance the
     * adapter already holds.
     */
    private fun appendItems(list: List<Leaderboard>) {
        if (list.isNotEmpty()) {
            val startPosition = leaderboardItems.size
            leaderboardItems.addAll(startPosition, list)
            listAdapter.submitList(leaderboardItems)
        }
    }

    private fun reloadData() {
        setupAdapter()
        loadLeaderboard()
    }

    private fun observeViewModel() {
        // No setLoading call here, unlike the other three observers.
        viewModel.leaderboardPageUpdates.observe(viewLifecycleOwner) { resource ->
            onTopLeaderboardLoaded(resource)
        }

        viewModel.leaderboardPage.observe(viewLifecycleOwner) { resource ->
            setLoading(false)
            onLeaderboardPageLoaded(resource)
        }

        viewModel.topThreeItems.observe(viewLifecycleOwner) { resource ->
            setLoading(false)
            onTopThreeLoaded(resource)
        }

        viewModel.paginatedLeaderboard.observe(viewLifecycleOwner) { resource ->
            setLoading(false)
            onHistoryPageLoaded(resource)
        }
    }

    /**
     * Fills the three podium views from items by position: 1 to aThreeItem, 2 to bThreeItem and 3
     * to cThreeItem. Any other position is skipped. The first view also gets the level id, and
     * when the cache has that level, the level object and a medal colour parsed from its colour
     * string. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private fun bindTopThree(list: List<LeaderboardTopThreeItem>) {
        requireView().findViewById<LeaderboardTopThreeItemView>(R.id.aThreeItem).setLevel(levelId)

        leaderboardCache.getLevelByName(levelId.uppercase(Locale.getDefault())).let {
            if (it != null) {
                requireView().findViewById<LeaderboardTopThreeItemView>(R.id.aThreeItem)
                    .setLevel(it)
                requireView().findViewById<LeaderboardTopThreeItemView>(R.id.aThreeItem)
                    .setMedalColor(Color.parseColor(it.color))
            } else {
                Logger.log("-> Could not get level from cache")
            }
        }

        list.forEach {
            when (it.position) {
                1 -> {
                    requireView().findViewById<LeaderboardTopThreeItemView>(R.id.aThreeItem).apply {
                        // The shown name is the first name followed by the first letter of the
                        // last name, each passed through NameFormatter. take(1) gives an empty
                        // initial when the last name is empty.
                        setDisplayName(
                            String.format(
                                "%s %s", NameFormatter.format(it.firstname), NameFormatter.format(
                                    it.lastname.take(
                                        1
                                    )
                                )
                            )
                        )
                        setScore(it.score)
                        it.picture?.let { picture -> setProfilePicture(picture) }
                    }

                }

                // Uses the same name format as position 1, a formatted first name and the
                // formatted initial of the last name.
                2 -> requireView().findViewById<LeaderboardTopThreeItemView>(R.id.bThreeItem).apply {
                    setDisplayName(
                        String.format(
                            "%s %s", NameFormatter.format(it.firstname), NameFormatter.format(
                                it.lastname.take(
                                    1
                                )
                            )
                        )
                    )
                    setScore(it.score)
                    it.picture?.let { picture -> setProfilePicture(picture) }
                }

                3 -> requireView().findViewById<LeaderboardTopThreeItemView>(R.id.cThreeItem).apply {
                    setDisplayName(
                        String.format(
                            "%s %s", NameFormatter.format(it.firstname), NameFormatter.format(
                                it.lastname.take(
                                    1
                                )
                            )
                        )
                    )
                    setScore(it.score)
                    it.picture?.let { picture -> setProfilePicture(picture) }
                }
            }
        }
    }

    /**
     * Both paginations return to the default, whatever the current mode is.
     */
    private fun resetPagination() {
        historyPagination = getDefaultPagination()
        leaderboardPagination = getDefaultPagination()
    }

    private fun hideEmptyMessage() {

        requireView().findViewById<TextView>(R.id.tvNoDataMessage).visibility = View.GONE
    }

    /**
     * Hides the shimmer and the data container and shows only the no-data message.
     */
    private fun showEmptyState() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.emptyDataContainer).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.tvNoDataMessage).visibility = View.VISIBLE
    }

    private fun showItems(list: List<Leaderboard>) {
        // The empty state appears only when no rows exist and none arrived. For example, with 20
        // rows shown, an empty page still takes this branch, and appendItems then adds nothing.
        if (leaderboardItems.size + list.size > 0) {
            if (mode == ModeEnum.LEADERBOARD) postLeaderboardEvent(list)

            hideEmptyMessage()
            appendItems(list)
        } else {
            showEmptyState()
        }
    }

    /**
     * Publishes the updatedAt value of the batch's first entry on the default EventBus; empty
     * batches post nothing.
     */
    private fun postLeaderboardEvent(list: List<Leaderboard>) {
        if (list.isNotEmpty()) {
            val date = list[0].updatedAt
            EventBus.getDefault().post(LeaderboardUpdate(date))
        }
    }

    /**
     * Shows the podium container; applyHistoryMode hides it.
     */
    private fun applyLeaderboardMode() {
        mode = ModeEnum.LEADERBOARD
        requireView().findViewById<ConstraintLayout>(R.id.topLevelsContainer).visibility =
            View.VISIBLE
    }

    private fun applyHistoryMode() {
        mode = ModeEnum.HISTORY
        requireView().findViewById<ConstraintLayout>(R.id.topLevelsContainer).visibility = View.GONE
    }

    /**
     * true shows either the footer spinner for a next page or the shimmer for a first load, and
     * hides the no-data message. false hides the same indicator, shows the data container after a
     * first load, and clears both flags last.
     */
    private fun setLoading(
        isLoading: Boolean,
    ) {
        if (isLoading) {
            this.isLoading = true
            if (isLoadingNextPage) {
                requireView().findViewById<LinearLayoutCompat>(R.id.llLoadingNextPage).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility =
                    View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.emptyDataContainer).visibility =
                    View.GONE
            }

            requireView().findViewById<TextView>(R.id.tvNoDataMessage).visibility = View.GONE
        } else {
            if (isLoadingNextPage) {
                requireView().findViewById<LinearLayoutCompat>(R.id.llLoadingNextPage).visibility =
                    View.GONE

                val leaderboardRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvLeaderboard)

                // Posted so the scroll runs after the new rows are laid out. It moves the list
                // down 48 dp so that appended rows come into view; at density 2.0 that is 96 px.
                leaderboardRecyclerView.post {
                    val offsetInDp = 48f
                    val offsetInPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        offsetInDp,
                        resources.displayMetrics
                    ).toInt()
                    leaderboardRecyclerView.scrollBy(0, offsetInPx)
                }

            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.emptyDataContainer).visibility =
                    View.VISIBLE
            }

            isLoadingNextPage = false
            this.isLoading = false
        }
    }

    private fun registerScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rvLeaderboard).addOnScrollListener(scrollListener)
    }

    private fun unregisterScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rvLeaderboard).removeOnScrollListener(scrollListener)
    }

    /**
     * A non-null cached week id that differs from selectedWeek replaces it and sets needsReload.
     */
    private fun restoreSelectedWeek() {
        leaderboardCache.getCurrentWeekId()?.let {
            needsReload = selectedWeek != it
            if (needsReload) {
                selectedWeek = it
            }
        }
    }

    private fun clearItems() {
        // The count is captured before clearing so that the removal notice covers every row that
        // was shown.
        val removedCount = leaderboardItems.size
        leaderboardItems.clear()
        listAdapter.notifyItemRangeRemoved(0, removedCount)
    }

    private enum class ModeEnum {
        LEADERBOARD, HISTORY
    }

    /**
     * Each request first sets the mode and the loading UI, then calls the view model; results
     * return through the observers.
     */
    inner class LeaderboardLoader {
        fun requestLeaderboard(leaderboardRequest: LeaderboardRequest) {
            applyLeaderboardMode()
            setLoading(true)
            viewModel.loadLeaderboard(leaderboardRequest)
        }

        fun requestHistory(leaderboardForWeekRequest: LeaderboardWeekRequest) {
            applyHistoryMode()
            setLoading(true)
            viewModel.loadLeaderboardPage(leaderboardForWeekRequest)
        }

        /**
         * Uses the leaderboard mode, since the podium is shown only there.
         */
        fun requestLevel() {
            applyLeaderboardMode()
            setLoading(true)
            viewModel.loadTopThreeItems(levelId.uppercase(Locale.getDefault()))
        }
    }

    companion object {}
}
