package ng.verifyme.agent.ui.leaderboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LeaderboardPagerAdapter(
    private val tabs: List<String>,
    fragmentManger: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManger, lifecycle) {

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Tab titles map to fragments by exact, case-sensitive name. Each page gets a new fragment
     * instance from createFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if (position <= tabs.size) {
            val tabSelected  = tabs[position]
            // A title with no known entry falls back to a new unranked fragment.
            when (tabSelected) {
                "Gold" -> GoldLeaderboardFragment()
                "Silver" -> SilverLeaderboardFragment()
                "Bronze" -> BronzeLeaderboardFragment()
                else -> UnrankedLeaderboardFragment()
            }
        } else {
            UnrankedLeaderboardFragment()
        }
    }
}
