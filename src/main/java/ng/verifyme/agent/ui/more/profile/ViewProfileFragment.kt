/*
 * Shows the signed-in agent's profile and offers links to edit it, to verify identity or to open
 * the VMN ID screen. When the view is created, setUp asks ProfileViewModel to load the profile and
 * IdentityVerificationViewModel to check the account status. It then observes three LiveData
 * streams tied to the view lifecycle, wires click listeners and sets up the bottom navigation. A
 * successful profile result fills the screen's fields. Each identity result is read through
 * SingleUseValue.take(), and a null from take() is ignored.
 */
package ng.verifyme.agent.ui.more.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.material.button.MaterialButton
import agent.helpers.AgentBadges
import app.resource.Resource
import app.resource.SingleUseValue
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.extensions.show
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import ng.verifyme.agent.presentation.viewmodels.identity.IdentityVerificationViewModel
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

@Suppress("PrivatePropertyName")
class ViewProfileFragment : ViewProfileFragmentBase() {
	
	/** Navigates to VmnIdFragment */
	private fun vmnIdAction(): NavDirections = ActionOnlyNavDirections(R.id.action_ViewProfileFragment_to_VmnIdFragment)
	/** Navigates to EditProfileFragment */
	private fun editProfileAction(): NavDirections = ActionOnlyNavDirections(R.id.action_ViewProfileFragment_to_EditProfileFragment)
	/** Navigates to IdentityVerificationFragment */
	private fun identityVerificationAction(): NavDirections = ActionOnlyNavDirections(R.id.action_ViewProfileFragment_to_IdentityVerificationFragment)
	
	/**
	 * by viewModels scopes both view models to this fragment, so they live as long as the fragment
	 * and are not shared with other fragments.
	 */
	private val profileViewModel by viewModels<ProfileViewModel>()
	
	private val identityViewModel by viewModels<IdentityVerificationViewModel>()
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.view_profile_fragment, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setUp()
	}
	
	private fun setUp() {
		// The loads start before the observers are attached; LiveData passes its latest value to
		// an observer once it becomes active, so a result that arrives early is still handled.
		profileViewModel.loadProfile()
		identityViewModel.checkAccountStatus()
		observeViewModels()
		setListeners()
		setupBottomNav()
	}
	
	private fun observeViewModels() {
		profileViewModel.profile.observe(viewLifecycleOwner) { handleProfileResult(it) }
		identityViewModel.accountStatusResult.observe(viewLifecycleOwner) { onAccountStatusChanged(it) }
		identityViewModel.verifyIdentityResult.observe(viewLifecycleOwner) { updateIdentityButtons(it) }
	}
	
	/**
	 * Only SUCCESS and ERROR are acted on; any other status, or a SUCCESS whose data is null,
	 * leaves the screen unchanged.
	 */
	private fun handleProfileResult(result: Resource<Profile?>) {
		if (result.status == ResourceState.SUCCESS) {
			val profile = result.data
			if (profile != null) bindProfile(profile)
		}
		if (result.status == ResourceState.ERROR) {
			// Only report the error when no profile has been shown yet
			val textView = requireView().findViewById<AppCompatTextView>(R.id.firstname_value)
			if (textView.text.isEmpty()) showMessage(this, result.message ?: getString(R.string.an_error_occurred), 0, ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F))
		}
	}
	
	/**
	 * Only a true result triggers postActivationResult; false or null data does nothing.
	 */
	private fun onAccountStatusChanged(value: SingleUseValue<Resource<Boolean>>) {
		value.take()?.let { result ->
			if(result.data == true) {
				identityViewModel.postActivationResult()
			}
		}
	}
	
	/**
	 * True data shows the VMN ID button; false or null shows the verify-identity view. Neither
	 * view is hidden here.
	 */
	private fun updateIdentityButtons(value: SingleUseValue<Resource<Boolean>>) {
		value.take()?.let {
			if(it.data == true){
				requireView().findViewById<MaterialButton>(R.id.vmn_id_button).show()
			} else{
				requireView().findViewById<View>(R.id.verify_your_identity).show()
			}
		}
	}
	
	private fun bindProfile(profile: Profile) {
		// The gender is lowercased before being compared with Gender.Male.code; any value that
		// does not match gets the female avatar.
		val gender = profile.gender.toLowerCase()
		var avatar: Int
		if(gender == Gender.Male.code) avatar = R.drawable.ic_male_avatar
		else avatar = R.drawable.ic_female_avatar
		
		// The avatar drawable is the default placeholder while the image loads. The loaded image
		// is cropped to a circle.
		Glide.with(requireContext())
			.applyDefaultRequestOptions(RequestOptions().placeholder(avatar))
			.load(profile.imageUrl)
			.apply(RequestOptions.circleCropTransform())
			.into(requireView().findViewById<AppCompatImageView>(R.id.iv_agentProfileDp))
		// Each name part goes through capitalize(), which uppercases only its first character, and
		// the two parts are joined with one space.
		requireView().findViewById<TextView>(R.id.tv_fullName).text = "${profile.firstname.capitalize()} ${profile.lastname.capitalize()}"
		requireView().findViewById<AppCompatTextView>(R.id.firstname_value).text = profile.firstname.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_lastname).text = profile.lastname.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_phone).text = profile.phone
		requireView().findViewById<AppCompatTextView>(R.id.tv_address).text = profile.address.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_email).text = profile.email
		requireView().findViewById<AppCompatTextView>(R.id.tv_gender).text = profile.gender.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_bankName).text = profile.bankName.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_accountName).text = profile.accountName.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_accountNumber).text = profile.accountNo.capitalize()
		requireView().findViewById<AppCompatTextView>(R.id.tv_idCardNumber).text = profile.idNumber
		requireView().findViewById<AppCompatTextView>(R.id.tv_idCardType).text = profile.idType
		
		val ratingBar = requireView().findViewById<RatingBar>(R.id.rb_agentRating)
		// The agent level is mapped to a rank by AgentBadges, and that rank becomes the number of
		// stars.
		ratingBar.rating = AgentBadges.getLevelRank(profile.agentLevel).toFloat()
		
		val fullNameView = requireView().findViewById<TextView>(R.id.tv_fullName)
		// The badge is drawn at the right end of the full name; the zeros leave the other three
		// sides without a drawable.
		fullNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, AgentBadges.getBadgeDrawable(profile.agentLevel), 0)
	}
	
	private fun setListeners() {
		// Listeners are set even on views that may still be hidden; updateIdentityButtons later
		// decides which identity view is shown.
		requireView().findViewById<TextView>(R.id.btn_editProfile).setOnClickListener { navigateToEditProfile() }
		requireView().findViewById<View>(R.id.verify_your_identity).setOnClickListener { navigateToIdentityVerification() }
		requireView().findViewById<MaterialButton>(R.id.vmn_id_button).setOnClickListener { navigateToVmnId() }
	}
	
	/**
	 * Each navigation wraps its directions in NavigationAction.NavigateTo and passes them to
	 * executeNavCommand.
	 */
	private fun navigateToVmnId() = executeNavCommand(NavigationAction.NavigateTo(vmnIdAction()))
	private fun navigateToEditProfile() = executeNavCommand(NavigationAction.NavigateTo(editProfileAction()))
	private fun navigateToIdentityVerification() = executeNavCommand(NavigationAction.NavigateTo(identityVerificationAction()))
}
