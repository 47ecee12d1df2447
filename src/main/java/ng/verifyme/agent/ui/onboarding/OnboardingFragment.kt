/*
 * Onboarding screen that pages through three fixed items with a tab strip kept in step with the
 * pager. Tab selection drives the controls: the skip label shows only on the first tab and the
 * begin button only on the last. Skip jumps to the last tab, and begin records completion in the
 * view model before navigating to login. setupPager must run before the click listeners and tab
 * logic can act, and onDestroyView detaches the adapter from the pager.
 */
package ng.verifyme.agent.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.hide
import ng.verifyme.agent.extensions.show
import ng.verifyme.agent.presentation.viewmodels.onboarding.OnboardingViewModel

class OnboardingFragment : OnboardingFragmentBase() {

    companion object

    /**
     * Scoped to this fragment by viewModels().
     */
    private val viewModel: OnboardingViewModel by viewModels()
    /**
     * Builds new items on each call; their order fixes page positions 0 to 2, which the tab checks
     * and the skip jump depend on.
     */
    private fun createOnboardingItems(): List<OnboardingItem> = listOf(
        OnboardingItem(
            imageResourceId = R.drawable.ic_location,
            title = "Help Build a Community of Trust",
            description = "Be your own boss by joining Nigeria’s\n largest verification agent network."
        ),
        OnboardingItem(
            imageResourceId = R.drawable.ic_agent_payment,
            title = "Control Your Income",
            description = "The more addresses you verify,\n the more you earn weekly."
        ),
        OnboardingItem(
            imageResourceId = R.drawable.ic_agent_agreement,
            title = "Let's Succeed Together",
            description = "Get the full support of our team \nand technology to work efficiently \nand better yourself."
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.onboarding_fragment, container, false)

    override fun onDestroyView() {
        // This runs before super, while requireView still returns the view, so the pager lets go
        // of its adapter before the view is torn down.
        requireView().findViewById<ViewPager2>(ResourceIds.view_pager).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        disableBackPressed()
        setupPager()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.skip_label).setOnClickListener(::onSkipClick)
        requireView().findViewById<MaterialButton>(ResourceIds.begin_button).setOnClickListener(::onBeginClick)
    }

    private fun onSkipClick(view: View) {
        onSkipClicked()
    }

    // Skipping jumps straight to the last page
    private fun onSkipClicked() {
        requireView().findViewById<TabLayout>(ResourceIds.tab_layout).apply {
            // Index 2 is the third tab, the last of the three items; selecting it moves the pager
            // through the mediator and fires the listener that hides skip and shows begin.
            selectTab(getTabAt(2))
        }
    }

    private fun onBeginClick(view: View) {
        onBeginClicked()
    }

    private fun onBeginClicked() {
        // Completion is recorded before navigation, so it is requested even though this screen is
        // then left.
        viewModel.completeOnboarding()
        executeNavCommand(NavigationAction.NavigateTo(createNavigationAction()))
    }

    private fun createNavigationAction(): NavDirections {
        // ActionOnlyNavDirections carries no arguments, only the action id.
        return ActionOnlyNavDirections(R.id.action_onboarding_fragment_to_login_fragment)
    }

    private fun setupPager() {
        val viewPager = requireView().findViewById<ViewPager2>(ResourceIds.view_pager)
        viewPager.adapter = OnboardingAdapter(createOnboardingItems())

        val tabLayout = requireView().findViewById<TabLayout>(ResourceIds.tab_layout)

        // attach creates one tab per adapter item; any tab selected during attach happens before
        // the listener below is added, so the first page's control visibility comes from the
        // layout.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            ::onTabConfigured
        ).attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab gives a null position that matches neither check, so both controls
                // are hidden; for example selecting tab 1 hides skip and begin alike.
                if (tab?.position == 0) {
                    requireView().findViewById<AppCompatTextView>(ResourceIds.skip_label).show()
                } else {
                    requireView().findViewById<AppCompatTextView>(ResourceIds.skip_label).hide()
                }
                if (tab?.position == 2) {
                    requireView().findViewById<MaterialButton>(ResourceIds.begin_button).show()
                } else {
                    requireView().findViewById<MaterialButton>(ResourceIds.begin_button).hide()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        })
    }

    /**
     * Tabs get no text or icon set here.
     */
    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) = Unit
}
