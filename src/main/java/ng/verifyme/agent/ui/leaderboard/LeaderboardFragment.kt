/*
 * Drives a leaderboard screen made of a rank summary card, a four-tab pager of medal tiers, a week
 * dropdown and a help icon with a loading spinner. Once the view exists, it asks the view model to
 * load the agent leaderboard, the cached leaderboard, the week list and the help content. It then
 * builds the pager and tabs, wires the listeners and observes the results. A successful
 * leaderboard result is stored in the holder and selects the tab whose tier matches the agent's
 * level label. Picking a week saves its id to the cache and broadcasts it, and sticky EventBus
 * handlers update the last-updated label and reset the dropdown.
 */
package ng.verifyme.agent.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

import dagger.hilt.android.AndroidEntryPoint

import sd.HelpContentDialog

import javax.inject.Inject

import ng.verifyme.agent.R
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.leaderboard.AgentLeaderboard
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardWeek
import ng.verifyme.agent.extensions.showSnackBar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.leaderboard.LeaderboardViewModel
import ng.verifyme.agent.utility.DateHelpers

import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class LeaderboardFragment : HiltLeaderboardFragment() {

    private var pagerAdapter: LeaderboardPagerAdapter? = null
    /**
     * Assigned only in setWeekOptions, so it must be set before updateSelectedWeekDropdown reads
     * it.
     */
    lateinit var dateSelectorAdapter: LeaderboardDropdownAdapter
    private val viewModel by viewModels<LeaderboardViewModel>()

    @Inject
    lateinit var leaderboardCache: LeaderboardCache
    /**
     * Replaced by each successful week load, and resolveWeekId searches it to turn a dropdown
     * label into a week id.
     */
    private var weeks: List<LeaderboardWeek>? = mutableListOf()
    private val leaderboardHolder = LeaderboardHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each creation resets the cached week id to the same "Current Week" sentinel that
        // resolveWeekId returns for labels it cannot match.
        leaderboardCache.saveCurrentWeekId("Current Week")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ng.verifyme.agent.R.layout.leaderboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If help content is already cached, the info icon shows at once; otherwise the spinner
        // replaces it until the helpContent observer reports success.
        if (leaderboardCache.getHelpContent() != null) hideLoading() else showLoading()
        setupViews()
    }

    private fun setupViews() {
        viewModel.loadAgentLeaderboard()
        viewModel.observeCachedLeaderboard()
        viewModel.loadWeeks()
        viewModel.loadHelpContent()
        // setUpPager must run before styleTabs and setUpListeners, because both look up tab views
        // that the mediator creates on attach.
        setUpPager()
        styleTabs()
        setUpListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Unlike agentLeaderboard, this stream only stores the result and moves the tab selection,
        // and leaves the summary card unchanged.
        viewModel.agentLeaderboardUpdates.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceState.SUCCESS) {
                result.data?.let { leaderboard ->
                    leaderboardHolder.leaderboard = leaderboard
                    selectMedalTab(leaderboard)
                }
            }
        }
        // Loading states are ignored, and an error shows the message in a snackbar for 5000 ms.
        viewModel.helpContent.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceState.SUCCESS) {
                result.data?.let { hideLoading() }
            } else if (result.status == ResourceState.ERROR) {
                showSnackBar("[Error fetching help info] ${result.message}", 5000)
            }
        }
        viewModel.weeks.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceState.SUCCESS) {
                // An empty list disables the dropdown, while a null list goes to setWeekOptions,
                // which then stores null and builds no adapter.
                if (result.data?.isEmpty() == true) {
                    val dateSelectorEtv =
                        requireView().findViewById<TextInputLayout>(ng.verifyme.agent.R.id.dateSelector2)
                            .editText as? AutoCompleteTextView
                    dateSelectorEtv?.isEnabled = false
                } else {
                    setWeekOptions(result.data)
                }
            }
        }
        viewModel.agentLeaderboard.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceState.SUCCESS) {
                // The holder is overwritten even when data is null, but the summary and the tab
                // are updated only for non-null data.
                leaderboardHolder.leaderboard = result.data
                if (result.data != null) {
                    showLeaderboardSummary(result.data)
                    selectMedalTab(result.data)
                }
            }
        }
    }

    private fun showLeaderboardSummary(leaderboard: AgentLeaderboard?) {
        // With a null level, the summary reads like "<your_current_rank text> (Unranked)", and the
        // rank text is blank when the position is null.
        val level = leaderboard?.level?.label ?: "Unranked"
        val message = getString(ng.verifyme.agent.R.string.your_current_rank)
        requireView().findViewById<TextView>(R.id.rank_summary).text =
            String.format("%s (%s)", message, level)
        requireView().findViewById<TextView>(R.id.rank).text =
            leaderboard?.position?.toString() ?: ""
        requireView().findViewById<TextView>(R.id.score).text = leaderboard?.score ?: ""
        // The card keeps its previous background when no color is given, and Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        leaderboard?.level?.color?.let { color ->
            requireView().findViewById<ConstraintLayout>(R.id.score_holder)
                .setBackgroundColor(Color.parseColor(color))
        }
        requireView().findViewById<ConstraintLayout>(R.id.score_holder).visibility = View.VISIBLE
    }

    private fun setUpPager() {
        // The order fixes tab indices 0 to 3, which selectMedalTab relies on.
        val titles = listOf(
            "Gold",
            "Silver",
            "Bronze",
            "Unranked"
        )
        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is off, so pages change only through tab selection.
            isUserInputEnabled = false
            pagerAdapter = LeaderboardPagerAdapter(
                titles,
                childFragmentManager,
                lifecycle
            )
            adapter = pagerAdapter
        }
        // Each tab is labelled with titles[pos] and made bold when it is created.
        TabLayoutMediator(requireView().findViewById(R.id.tab_layout), requireView().findViewById(R.id.viewPager)) { tab, pos ->
            tab.text = titles[pos]
            setTabBold(tab, true)
        }.attach()
    }

    private fun styleTabs() {
        val layout = requireView().findViewById<TabLayout>(R.id.tab_layout)
        for (i in 0 until layout.tabCount) {
            // Child 0 of the TabLayout is the strip that holds the tab views in position order.
            // Padding is saved before the background is set and restored after it, because the new
            // drawable can change the view's padding.
            val tab = (layout.getChildAt(0) as ViewGroup).getChildAt(i)
            tab.requestLayout()
            val start = tab.paddingStart
            val top = tab.paddingTop
            val end = tab.paddingEnd
            val bottom = tab.paddingBottom
            ViewCompat.setBackground(tab, createTabBackground(requireContext()))
            ViewCompat.setPaddingRelative(tab, start, top, end, bottom)
        }
    }

    private fun selectMedalTab(leaderboard: AgentLeaderboard?) {
        when {
            // The comparison ignores case, so "silver" selects tab 1, and a null level or label
            // matches none of these and selects tab 3.
            leaderboard?.level?.label.equals("Gold", true) -> selectTab(0)
            leaderboard?.level?.label.equals("Silver", true) -> selectTab(1)
            leaderboard?.level?.label.equals("Bronze", true) -> selectTab(2)
            else -> selectTab(3)
        }
    }

    private fun setWeekOptions(weekList: List<LeaderboardWeek>?) {
        weeks = weekList
        weekList?.let {
            // "Current Week" is always adapter position 0, followed by the week labels in list
            // order, and updateSelectedWeekDropdown relies on that first slot.
            val dateOptions = mutableListOf("Current Week")
            for (week in it) {
                dateOptions.add(week.label)
            }
            dateSelectorAdapter = LeaderboardDropdownAdapter(requireActivity(), dateOptions)
            val dateSelectorEtv =
                requireView().findViewById<TextInputLayout>(ng.verifyme.agent.R.id.dateSelector2).editText as? AutoCompleteTextView
            dateSelectorEtv?.setAdapter(dateSelectorAdapter)
        }
    }

    private fun setUpListeners() {
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabBold(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabBold(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.info_icon).setOnClickListener {
            HelpContentDialog.newInstance()
                .show(childFragmentManager, HelpContentDialog::class.simpleName)
        }
        val dateSelectorEtv =
            requireView().findViewById<TextInputLayout>(ng.verifyme.agent.R.id.dateSelector2).editText as? AutoCompleteTextView
        // The label is resolved once for the cache and again for the broadcast extra, and the
        // broadcast is sent only while the fragment has a context.
        dateSelectorEtv?.setOnItemClickListener { adapterView, _, pos, _ ->
            val selectedItem = adapterView.adapter.getItem(pos).toString()
            leaderboardCache.saveCurrentWeekId(resolveWeekId(selectedItem))
            context?.let {
                val intent = Intent("ACTION_WEEK_SELECTED")
                intent.putExtra("arg_selected_week", resolveWeekId(selectedItem))
                it.sendBroadcast(intent)
            }
        }
    }

    /**
     * Exact, case-sensitive linear match on label, where the first matching week wins. A label
     * with no match, such as "Current Week" itself, falls back to the sentinel.
     */
    private fun resolveWeekId(selectedLabel: String?): String {
        for (week in weeks!!) {
            if (week.label == selectedLabel) return week.week
        }
        return "Current Week"
    }

    private fun setTabBold(tab: TabLayout.Tab?, isSelected: Boolean) {
        val vg = requireView().findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as ViewGroup
        // A null tab falls back to position 0, and the tab view is expected to be a LinearLayout
        // whose child 1 is its TextView; a different type throws ClassCastException.
        val jtab = vg.getChildAt(tab?.position ?: 0) as LinearLayout?
        val tabTextView = jtab?.getChildAt(1) as TextView?
        tabTextView?.apply {
            // The current typeface family is kept and only the style changes.
            setTypeface(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun selectTab(index: Int) {
        requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)?.select()
    }

    private fun createTabBackground(context: Context): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(context, ng.verifyme.agent.R.drawable.tab_bg_selected)
        )
        // The negated attribute matches any state without state_selected, so every tab gets one of
        // the two drawables.
        stateListDrawable.addState(
            intArrayOf(-android.R.attr.state_selected),
            ContextCompat.getDrawable(context, ng.verifyme.agent.R.drawable.tab_bg_unselected)
        )
        return stateListDrawable
    }

    /**
     * The spinner takes the info icon's place, so the help dialog cannot be opened while help
     * content loads.
     */
    private fun showLoading() {
        requireView().findViewById<AppCompatImageView>(R.id.info_icon).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.info_progress).visibility = View.VISIBLE
    }

    private fun hideLoading() {
        requireView().findViewById<AppCompatImageView>(R.id.info_icon).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.info_progress).visibility = View.GONE
    }

    @Subscribe(sticky = true)
    fun setUpdatedAtLabel(updatedDateEvent: LeaderboardUpdate) {
        // Sticky delivery means the most recent event of this type is handled when the subscriber
        // registers, not only events posted later.
        requireView().findViewById<MaterialTextView>(R.id.last_updated).text =
            String.format("Last updated: %s", DateHelpers.formatSpelledMonth(updatedDateEvent.updatedAt))
    }

    @Subscribe(sticky = true)
    fun updateSelectedWeekDropdown(selectedWeek: LeaderboardPlaceholder) {
        val dateSelectorEtv =
            requireView().findViewById<TextInputLayout>(ng.verifyme.agent.R.id.dateSelector2).editText as? AutoCompleteTextView
        dateSelectorEtv?.let {
            // setText on an AutoCompleteTextView filters the list by the new text, so filter(null)
            // afterwards restores the full option list.
            it.setAdapter(dateSelectorAdapter)
            it.setText(dateSelectorAdapter.getItem(0).toString())
            dateSelectorAdapter.filter.filter(null)
        }
    }

    /**
     * Written by both leaderboard observers, so it holds whichever successful result arrived last.
     */
    inner class LeaderboardHolder {
        var leaderboard: AgentLeaderboard? = null
    }

    companion object
}
