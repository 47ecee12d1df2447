/*
 * Shows leaderboard information in a full-screen dialog. Once the view exists, it reads a JSON
 * string stored under "leaderboard_info" and parses it into LeaderboardInfo with Gson. It then
 * fills the title, description and section text and wires the close button to dismiss the dialog.
 * Loading needs the view, so it runs from onViewCreated and not earlier.
 */
package ng.verifyme.agent.ui.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.leaderboard.LeaderboardInfo

class LeaderboardInfoFragment : DialogFragment() {

    private var prefManager: SharedPrefManager? = null

    private fun bindCloseButton(view: View) {
        // The ?.let skips wiring the listener when the layout has no close image.
        view.findViewById<AppCompatImageView>(R.id.img_close_journey_screen)?.let { closeButton ->
            closeButton.setOnClickListener { onCloseClicked(this, it) }
        }
    }

    /**
     * Each section adds its description, then each content line, with every piece wrapped in
     * newlines. A section "Rules" with contents ["A", "B"] yields "\nRules\n\nA\n\nB\n", and no
     * sections yield an empty builder.
     */
    private fun buildSectionsText(agentInfo: LeaderboardInfo): StringBuilder {
        val sectionAllContents = agentInfo.agentAppInfo.sections
        val sectionsContent = StringBuilder()

        sectionAllContents.forEach { sectionContent ->
            lateinit var sectionDescription: String
            sectionDescription = sectionContent.description
            sectionsContent.append("\n${sectionDescription}\n")
            sectionContent.contents.forEach { text ->
                sectionsContent.append("\n$text\n")
            }
        }

        return sectionsContent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_leaderboard_info_layout, container, false)
    }

    /**
     * The window is stretched to match the parent in both directions here, once the dialog and its
     * window exist.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val width = LayoutParams.MATCH_PARENT
            val height = LayoutParams.MATCH_PARENT
            dialog.window?.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init view.
        populateInfo()
        bindCloseButton(view)
    }

    /* set the leaderboardInfo data */
    private fun loadLeaderboardInfo() {
        prefManager = SharedPrefManager(Gson(), requireContext())
        // When getRaw gives null, Gson's fromJson also returns null, so the check below leaves the
        // text views as laid out.
        val retrievedJson = prefManager?.getRaw("leaderboard_info") as String?
        val agentInfo = Gson().fromJson(retrievedJson, LeaderboardInfo::class.java)
        if (agentInfo != null) {
            requireView().findViewById<AppCompatTextView>(R.id.leaderboard_title).text = agentInfo.title
            requireView().findViewById<AppCompatTextView>(R.id.detail).text = agentInfo.description
            requireView().findViewById<AppCompatTextView>(R.id.leaderboard_content).text = buildSectionsText(agentInfo)
        }
    }


    /**
     * This may only be called while the view exists, because loading uses requireView, which
     * throws otherwise.
     */
    fun populateInfo() {
        loadLeaderboardInfo()
    }

    companion object {
        private fun onCloseClicked(fragment: LeaderboardInfoFragment, view: View) {
            fragment.dismiss()
        }
    }
}
