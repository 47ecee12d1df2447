/*
 * Shows the splash screen and then sends the user to onboarding, login or the dashboard. On view
 * creation it clears the "balans" preferences when their stored version marker differs, observes
 * the view model's result, starts the logo bounce and asks the view model to begin its delayed
 * navigation. When the result emits, routing checks whether the user is active and whether the
 * profile is complete, then navigates through action-only directions. If routing throws, the
 * fragment shows a toast and asks the activity to restart tracking.
 */
package ng.verifyme.agent.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resource.Resource
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import ng.verifyme.agent.extensions.remoteConfig
import ng.verifyme.agent.presentation.viewmodels.splash.SplashViewModel

class SplashFragment : SplashFragmentBase() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun startBounceAnimation() {
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.bounce_animation
        )
        requireView().findViewById<AppCompatImageView>(ResourceIds.splashLogo).startAnimation(animation)
    }

    private fun resetOnVersionChange() {
        // Retrieve the last installed version code from SharedPreferences
        val sharedPrefs: SharedPreferences = requireContext().getSharedPreferences(
            "balans",
            Context.MODE_PRIVATE
        )
        // A missing key falls back to 0, so a fresh install differs from 43: the whole store is
        // cleared and the marker is written, leaving that one key.
        val versionCode = sharedPrefs.all["app_version_code"] ?: 0

        // Check if the version code has changed (update or install)
        if (versionCode != 43) {
            // Clear the storage
            sharedPrefs.edit().clear().apply()
            // Set the new version code
            sharedPrefs.edit().putInt("app_version_code", 43).apply();
        }
    }

    private fun navigateAfterSplash() {
        // When the profile is complete, the device model is registered with the activity before
        // the dashboard navigation is issued.
        if (isProfileComplete()) {
            (requireActivity() as MainActivity).registerDeviceModel()
            executeNavCommand(NavigationAction.NavigateTo(createDashboardAction()))
            // Checked again once the dashboard shows, so an agent already signed in is tracked.
            requireView().post((requireActivity() as MainActivity)::recheckLoginState)
        } else {
            executeNavCommand(NavigationAction.NavigateTo(createLoginAction()))
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so each recreated view registers its own
     * observer.
     */
    private fun initialize() {
        resetOnVersionChange()
        observeStatus()
        startBounceAnimation()
        viewModel.startDelayedNavigation()
    }

    /**
     * With the remote flag on and the user activated and verified, both a token and
     * isPhotoVerified == true are needed, and a null counts as false. Otherwise only a non-empty
     * token is needed, so flag off with token "abc" gives true.
     */
    private fun isProfileComplete(): Boolean {
        val user = viewModel.getUser()
        val shouldValidatePhoto = remoteConfig().getBoolean("is_validate_photo")
        return if (shouldValidatePhoto && user.isActivatedAndVerified()) {
            (user.accessToken.isNotEmpty() && (user.isPhotoVerified == true))
        } else {
            user.accessToken.isNotEmpty()
        }
    }

    /**
     * An inactive user goes to onboarding whatever the profile state.
     */
    private fun routeUser() {
        try {
            if (!isMaintenanceMode()) {
                if (viewModel.isUserActive()) {
                    navigateAfterSplash()
                } else {
                    executeNavCommand(NavigationAction.NavigateTo(createOnboardingAction()))
                }
            }
        } catch (e: Exception) {
            // The catch also covers failures inside the navigation calls, not only the checks.
            val toastMessage = "Clean-up maintenance done. Please log-in"
            showLongToast(toastMessage)
            mainActivity.restartTracking()
        }
    }

    /**
     * Any emission triggers routing; the resource's state is not read.
     */
    private fun onStatusChanged(resource: Resource<*>) {
        routeUser()
    }

    private fun observeStatus() {
        viewModel.result.observe(viewLifecycleOwner) {
            onStatusChanged(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.splash_fragment, container, false)
    }

    private fun createDashboardAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_splashFragment_to_dashboardFragment)
    }

    private fun createLoginAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
    }

    private fun createOnboardingAction(): NavDirections {
        return ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment)
    }

    private fun isMaintenanceMode(): Boolean {
        return false
    }

    companion object
}
