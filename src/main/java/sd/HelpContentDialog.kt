/*
 * Shows a centred dialog that holds a swipeable pager of help pages with a tab strip linked to it.
 * onViewCreated creates the pager adapter on the child fragment manager, setupTabs connects it to
 * the pager and tab strip, and then the dialog window is sized relative to the screen.
 */
package sd

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ng.verifyme.agent.R

class HelpContentDialog : DialogFragment() {

    private lateinit var pagesAdapter: HelpContentPagerAdapter

    /**
     * The adapter is set on the pager before the mediator is attached, because attach reads the
     * pager's adapter.
     */
    private fun setupTabs() {
        requireView().findViewById<ViewPager2>(R.id.pager).apply {
            adapter = this@HelpContentDialog.pagesAdapter
        }

        TabLayoutMediator(requireView().findViewById(R.id.dots), requireView().findViewById(R.id.pager)) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    /**
     * Every tab gets empty text, so no tab shows a label.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_leaderboard_helpcontent_dialog, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before setupTabs, which reads this lateinit field; the pages belong to the
        // child fragment manager.
        pagesAdapter = HelpContentPagerAdapter(childFragmentManager, lifecycle)
        setupTabs()

        dialog?.window?.attributes?.apply {
            // On a 1080 by 2400 pixel screen this gives a window of 918 by 1680.
            width = (requireActivity().resources.displayMetrics.widthPixels * 0.85).toInt()
            height = (requireActivity().resources.displayMetrics.heightPixels * 0.7).toInt()
            gravity = Gravity.CENTER
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): HelpContentDialog = HelpContentDialog()
    }

}
