/*
 * Shows the menu screen and turns taps on its rows into navigation. Four rows go to fixed
 * destinations through argument-free actions, each wrapped in NavigationAction.NavigateTo and
 * handed to executeNavCommand. The FAQ and terms rows instead open the web screen with a URL read
 * from the injected RemoteConfigCache. All listeners are attached in onViewCreated, so they bind
 * to the view that onCreateView inflated.
 */
package ng.verifyme.agent.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.config.RemoteConfigCache

@AndroidEntryPoint
class MoreFragment : HiltMoreFragment(){

    /**
     * Filled by Hilt field injection when the fragment is attached; reading it earlier throws
     * UninitializedPropertyAccessException, and here it is only read inside click listeners.
     */
    @Inject
    lateinit var remoteConfigCache: RemoteConfigCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         return inflater.inflate(R.layout.more_fragment,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after the layout exists, because setUpViews finds its widgets through
        // requireView, which throws when there is no view yet.
        setUpViews()
    }

    private fun setUpViews() {
        setClickListeners()
        setupBottomNav()
    }

    private fun setClickListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.viewProfileTextView).setOnClickListener {
            navigateToProfile()
        }
        requireView().findViewById<AppCompatTextView>(R.id.contactTextView).setOnClickListener {
            navigateToContact()
        }
        requireView().findViewById<AppCompatTextView>(R.id.settingsTextView).setOnClickListener {
            navigateToSettings()
        }
        requireView().findViewById<AppCompatTextView>(R.id.payoutHistoryTextView).setOnClickListener {
            navigateToPayoutHistory()
        }
        requireView().findViewById<AppCompatTextView>(R.id.faqTextView).setOnClickListener {
            // The URL is read at tap time, so the value the cache holds at that moment is the one
            // opened.
            openWebPage(remoteConfigCache.faq)
        }
        requireView().findViewById<AppCompatTextView>(R.id.termsTextView).setOnClickListener {
            openWebPage(remoteConfigCache.agentTermsCondition)
        }
    }

    /**
     * Passes the URL under the key WEB_URL; a null value from the cache is stored as is, so the
     * web screen receives no usable URL in that case. It navigates by plain action id because a
     * bundle has to go with it.
     */
    private fun openWebPage(url : String?){
        val bundle = Bundle().apply {
            putString("WEB_URL", url)
        }
        navigateTo(R.id.action_moreFragment_to_webFragment, bundle)
    }

    /**
     * Each of these actions carries only an id and no arguments, so the target screens start with
     * no arguments from this fragment.
     */
    private fun getContactAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_contactFragment)
    private fun getProfileAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_ProfileFragment)
    private fun getSettingsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_settingsFragment)
    private fun getPayoutHistoryAction(): NavDirections = ActionOnlyNavDirections(R.id.action_moreFragment_to_payoutHistoryFragment)

    private fun navigateToContact()= executeNavCommand(NavigationAction.NavigateTo(getContactAction()))

    private fun navigateToProfile()= executeNavCommand(NavigationAction.NavigateTo(getProfileAction()))
    private fun navigateToSettings()= executeNavCommand(NavigationAction.NavigateTo(getSettingsAction()))
    private fun navigateToPayoutHistory()= executeNavCommand(NavigationAction.NavigateTo(getPayoutHistoryAction()))


}
