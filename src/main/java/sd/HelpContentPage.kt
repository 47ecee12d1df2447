/*
 * Shows one page of the leaderboard help by inflating a page-specific layout into a shared base
 * layout and filling it from cached help content. onCreate reads the page name and layout id from
 * the arguments that newInstance builds, and fetches the content from leaderboardCache.
 * onViewCreated inflates the sub layout into the content container and then sends control to one
 * bind method chosen by the page name.
 */
package sd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ng.verifyme.agent.R
import ng.verifyme.agent.data.repositories.leaderboard.LeaderboardCache
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardHelpContent

class HelpContentPage : HelpContentBaseFragment() {

    private var pageName: String? = null
    private var subLayout: Int? = null
    private var subLayoutView: View? = null
    /**
     * This must be assigned before onCreate runs, because onCreate reads it, and an unassigned
     * lateinit property throws on access.
     */
    lateinit var leaderboardCache: LeaderboardCache
    private var helpContent: LeaderboardHelpContent? = null

    private fun bindPageContent() {
        // If the name matches none of these branches, the inflated sub layout is left unfilled.
        when(pageName) {
            "InfoIntroFragment" -> bindIntro()
            "InfoBronzeRequirementFragment" -> bindBronzeLevel()
            "InfoSilverRequirementFragment" -> bindSilverLevel()
            "InfoGoldRequirementFragment" -> bindGoldLevel()
            "InfoEndnoteFragment" -> bindEndnote()
        }
    }

    /**
     * The bronze, silver and gold pages share one layout and differ only in icon, requirement text
     * and level name; if helpContent is null, the requirement text stays empty.
     */
    private fun bindBronzeLevel() {
        requireView().findViewById<AppCompatImageView>(R.id.levelIcon).setImageResource(R.drawable.ic_group_medal)
        requireView().findViewById<TextView>(R.id.levelRequirement).text = helpContent?.help_content_requirement_bronze
        requireView().findViewById<TextView>(R.id.levelName).text = getString(R.string.bronze)
    }

    /**
     * Like bindIntro, this clears the title's compound drawables, which the level pages leave in
     * place.
     */
    private fun bindEndnote() {
        //remove drawable on title
        requireView().findViewById<TextView>(R.id.titleView).setCompoundDrawables(null, null, null, null)
        requireView().findViewById<TextView>(R.id.endnoteTitle).text = helpContent?.help_content_endnote_title
        requireView().findViewById<TextView>(R.id.endnoteBody).text = helpContent?.help_content_endnote_body
    }

    private fun bindGoldLevel() {
        requireView().findViewById<AppCompatImageView>(R.id.levelIcon).setImageResource(R.drawable.ic_diamond_one)
        requireView().findViewById<TextView>(R.id.levelRequirement).text = helpContent?.help_content_requirement_gold
        requireView().findViewById<TextView>(R.id.levelName).text = getString(R.string.gold)
    }

    private fun bindIntro() {
        //remove drawable on title
        requireView().findViewById<TextView>(R.id.titleView).setCompoundDrawables(null, null, null, null)
        //bind helpcontent data with views
        requireView().findViewById<TextView>(R.id.introSummary).text = helpContent?.help_content_intro_summary
        requireView().findViewById<TextView>(R.id.introStep1).text = helpContent?.help_content_intro_step_1
        requireView().findViewById<TextView>(R.id.introStep2).text = helpContent?.help_content_intro_step_2
        requireView().findViewById<TextView>(R.id.introStep3).text = helpContent?.help_content_intro_step_3
    }

    private fun bindSilverLevel() {
        requireView().findViewById<AppCompatImageView>(R.id.levelIcon).setImageResource(R.drawable.ic_group_cup)
        requireView().findViewById<TextView>(R.id.levelRequirement).text = helpContent?.help_content_requirement_silver
        requireView().findViewById<TextView>(R.id.levelName).text = getString(R.string.silver)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, both fields stay null and onViewCreated inflates nothing; getInt
        // returns 0 for a missing key.
        arguments?.apply {
            pageName = getString(ARG_NAME)
            subLayout = getInt(ARG_SUB_LAYOUT)
        }

        helpContent = leaderboardCache.getHelpContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_leaderboard_helpcontent_page_base, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subLayout?.let {
            // Because attachToRoot is true, inflate adds the sub layout to contentContainer and
            // returns that container, so subLayoutView holds the container and not the sub
            // layout's own root.
            subLayoutView = layoutInflater.inflate(
                it, requireView().findViewById<FrameLayout>(R.id.contentContainer), true
            )
            // Binding runs only after the sub layout is attached, because the bind methods look up
            // views that exist only inside it.
            bindPageContent()
        }

    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        const val ARG_NAME = "arg_name"
        const val ARG_SUB_LAYOUT = "arg_sub_layout"

        /**
         * The name must be one of the strings that bindPageContent matches, and subLayout must be
         * a layout resource containing the views its bind method looks up.
         */
        fun newInstance(name: String, subLayout: Int): HelpContentPage {
            return HelpContentPage().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    putInt(ARG_SUB_LAYOUT, subLayout)
                }
            }
        }
    }


}
