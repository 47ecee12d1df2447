/*
 * Runs the agent logout from the settings screen. The logout button asks SettingsViewModel to
 * clear preferences. Each fresh value on signOutState then records the logout time with the agent
 * email through AnalyticsLogger, calls mainActivity.onLogout and navigates to the login
 * destination. The back button only navigates up. Setup waits for onViewCreated because the click
 * listeners and the observer need the inflated view and viewLifecycleOwner.
 */
package ng.verifyme.agent.ui.more.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resource.SingleUseValue
import agent.helpers.AnalyticsLogger
import com.google.gson.Gson
import java.text.DateFormat
import java.util.Calendar
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.presentation.viewmodels.more.settings.SettingsViewModel

class SettingsFragment : SettingsFragmentBase() {

    /**
     * A new instance is created on each pass through loadSettings, and the field is null until the
     * first pass.
     */
    private var prefManager: SharedPrefManager? = null
    private val viewModel: SettingsViewModel by viewModels()

    private fun initialize() {
        observeViewModel()
        setClickListeners()
        showBottomNav()
    }

    private fun loadSettings() {
        prefManager = SharedPrefManager(Gson(), requireContext())

        // The logout is logged first, then the session is ended and the app navigates away; the
        // email is read from the preferences at this moment, and a null email throws at the !! in
        // saveLastSync.
        saveLastSync(prefManager!!.agentEmail)

        mainActivity.onLogout()

        val loginAction = getLoginAction()
        val cmd = NavigationAction.NavigateTo(loginAction)
        executeNavCommand(cmd)
    }

    private fun saveLastSync(agentEmail: String?) {
        val analyticsLogger = AnalyticsLogger(requireContext())
        // The timestamp is taken at the moment of logout and uses the date-time style of the
        // default locale.
        val logTime = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
        analyticsLogger.logUserLogout(agentEmail!!, logTime)
    }

    private fun setClickListeners() {
        requireView().findViewById<AppCompatTextView>(R.id.logoutButton).setOnClickListener(::handleLogoutClick)
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(::handleBackClick)
    }

    private fun handleLogoutClick(v: View) {
        requestLogout()
    }

    private fun handleBackClick(v: View) {
        val cmd = NavigationAction.NavigateUp
        executeNavCommand(cmd)
    }

    private fun getLoginAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_settingsFragment_to_LoginFragment)
    }

    // ViewModels

    private fun requestLogout() {
        // Nothing comes back from this call; the outcome arrives later through signOutState and is
        // handled in onSettingsChanged.
        viewModel.clearPreferences()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed. Each
        // result runs the logout flow once, whatever it holds; a value already taken does nothing.
        viewModel.signOutState.observe(viewLifecycleOwner) {
            onSettingsChanged(it)
        }
    }

    private fun onSettingsChanged(result: SingleUseValue<*>?) {
        // A null result returns at once, the same as a value that take() has already used up.
        result?.take() ?: return
        loadSettings()
    }

    // Fragment events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that requireView and viewLifecycleOwner are ready for initialize.
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_fragment, container, false)
    }
}
