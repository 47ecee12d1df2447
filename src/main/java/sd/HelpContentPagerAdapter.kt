/*
 * Supplies the five help pages to the dialog's pager, pairing each position with a page name and
 * the layout that page inflates.
 */
package sd

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ng.verifyme.agent.R

class HelpContentPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Positions 1 to 3 share the level requirement layout; position 0 falls to the else branch
        // and gets the intro page.
        return when(position) {
            1 -> HelpContentPage.newInstance("InfoBronzeRequirementFragment", R.layout.fragment_leaderboard_helpcontent_level_requirement_page_base)
            2 -> HelpContentPage.newInstance("InfoSilverRequirementFragment", R.layout.fragment_leaderboard_helpcontent_level_requirement_page_base)
            3 -> HelpContentPage.newInstance("InfoGoldRequirementFragment", R.layout.fragment_leaderboard_helpcontent_level_requirement_page_base)
            4 -> HelpContentPage.newInstance("InfoEndnoteFragment", R.layout.fragment_leaderboard_helpcontent_endnote_page)

            else -> HelpContentPage.newInstance("InfoIntroFragment", R.layout.fragment_leaderboard_helpcontent_intro_page)
        }

    }

    /**
     * Positions run from 0 to 4, so the else branch is reached only for 0.
     */
    override fun getItemCount(): Int = 5
}
