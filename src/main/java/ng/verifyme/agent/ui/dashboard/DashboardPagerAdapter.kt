/*
 * Supplies the dashboard's pager pages. Each tab name in the list becomes one page in list order,
 * and FragmentStateAdapter creates and restores the fragments as pages are shown.
 */
package ng.verifyme.agent.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ng.verifyme.agent.ui.dashboard.address.AddressFragment
import ng.verifyme.agent.ui.dashboard.asset.AssetFragment

class DashboardPagerAdapter(private val tabs: List<String>, fragmentManger: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManger, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only the exact name ADDRESS gives an AddressFragment; any other name, such as ASSET or a
        // misspelling, gives an AssetFragment.
        return when (tabs[position]) {
            "ADDRESS" -> AddressFragment()
            else -> AssetFragment()
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

}
