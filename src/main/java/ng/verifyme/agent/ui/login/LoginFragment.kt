/*
 * Runs an agent's sign-in screen. Credentials go through a data-bound LoginViewModel, and a
 * successful login saves the session and then opens either the dashboard or a selfie check. The
 * selfie check is chosen when the "is_validate_photo" flag is on and the user is activated and
 * verified; it switches a ViewFlipper and loads the profile through ProfileViewModel. A camera
 * photo is written to a FileProvider file, compressed, previewed and sent with the profile's ID
 * type and number. Results arrive as LiveData observed against the view lifecycle, and each submit
 * button shows a loading state until its result arrives.
 */
package ng.verifyme.agent.ui.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.databinding.LoginBinding
import app.resource.Resource
import app.resource.SingleUseValue
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Calendar
import agent.helpers.AnalyticsLogger
import agent.helpers.ImageCompressor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.extensions.featureFlags
import ng.verifyme.agent.extensions.setButtonText
import ng.verifyme.agent.extensions.setLoading
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.login.LoginViewModel
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel

class LoginFragment : HiltLoginFragment() {

    private lateinit var binding: LoginBinding
    /**
     * Holds the file for the latest camera capture. launchCamera sets it, onActivityResult
     * compresses and previews it, and submitProfilePhoto reads its path.
     */
    private var photoFile: File? = null
    private val loginViewModel: LoginViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Set only when a login succeeds, through saveUserSession; until then it stays null.
     */
    private var sharedPrefManager: SharedPrefManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.login_fragment, container, false
        )
        // The binding needs a lifecycle owner so that LiveData bound in the layout updates the
        // views.
        binding.lifecycleOwner = this
        binding.setViewModel(loginViewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

    }

    /**
     * Runs from onViewCreated because every step looks views up through requireView(), which would
     * throw any earlier.
     */
    private fun setupViews() {
        showBottomNav()
        setupSignUpLink()
        setupClickListeners()
        observeViewModels()
    }

    private fun setupClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.login_button).setOnClickListener {
            performLogin()
        }
        requireView().findViewById<AppCompatTextView>(R.id.forgot_password_label)
            .setOnClickListener {
                onForgotPasswordClick()
            }

        // The photo preview and the "take photo" label both open the camera, so either one can
        // start or redo a capture.
        requireView().findViewById<AppCompatImageView>(R.id.photo_image_view)
            .setOnClickListener {
                launchCamera()
            }
        requireView().findViewById<AppCompatTextView>(R.id.take_photo_label)
            .setOnClickListener {
                launchCamera()
            }
        requireView().findViewById<MaterialButton>(R.id.verify_photo_button)
            .setOnClickListener {
                submitProfilePhoto()
            }
        // Retry shows the verify page again and reloads the profile, the same steps onLoginSuccess
        // takes.
        requireView().findViewById<MaterialButton>(R.id.retry_button)
            .setOnClickListener {
                startPhotoVerification()
            }
    }

    /**
     * Observing with viewLifecycleOwner ties each observer to the view, so results are not
     * delivered to views that have been destroyed.
     */
    private fun observeViewModels() {
        loginViewModel.getLoginResult().observe(
            viewLifecycleOwner,
            Observer(::handleLoginState)
        )
        // The results of getLogoutResult are handled here as photo-match outcomes that carry a
        // Boolean.
        loginViewModel.getLogoutResult().observe(
            viewLifecycleOwner,
            Observer(::handleVerifyPhotoResult)
        )

        profileViewModel.profile.observe(
            viewLifecycleOwner,
            Observer(::handleProfileState)
        )
    }

    private fun performLogin() {
        val loginButton = requireView().findViewById<MaterialButton>(R.id.login_button)
        // The loading state stays until handleLoginState resets the button text, which happens on
        // every emission, whether it succeeds or fails.
        loginButton.setLoading(requireActivity() as MainActivity)
        loginViewModel.login()
    }

    private fun handleLoginState(loginState: SingleUseValue<Resource<User>>) {
        val loginButton = requireView().findViewById<MaterialButton>(R.id.login_button)
        loginButton.setButtonText(getString(R.string.login_label))
        // take() gives the wrapped resource or null. Only a non-null value leads to navigation or
        // an error snackbar, while the button text is reset either way.
        loginState.take()?.let {
            if (it.status == ResourceState.SUCCESS) {
                it.data?.let { user ->
                    onLoginSuccess(user)
                }
            }

            if (it.status == ResourceState.ERROR) {
                showSnackbar(
                    this,
                    it.message ?: getString(R.string.an_error_occurred),
                    duration = 10000,
                    color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    /**
     * The order matters here: the session is stored before registerDeviceModel and before
     * navigation, so later screens can read the agent data. A null inActiveReason throws at the !!
     * before anything is saved.
     */
    private fun onLoginSuccess(user: User) {
        val editText = requireView().findViewById<TextInputLayout>(R.id.email_field_layout)
        hideKeyboard(editText)
        val email = requireView().findViewById<TextInputEditText>(R.id.email_field).text.toString()
        saveLastLogin(email)

        saveUserSession(
            user.agentId,
            email,
            user.isIdentityVerified,
            user.inActiveReason!!,
            user.isAccountActivated
        )
        (requireActivity() as MainActivity).registerDeviceModel()
        // Both conditions must hold for the photo check. For example, a true flag with a user who
        // is not activated and verified goes straight to the dashboard.
        val validatePhoto = featureFlags().getBoolean("is_validate_photo")
        val accountActivated = user.isActivatedAndVerified()
        if(validatePhoto && accountActivated) {
            showVerifyPhotoPage()
            // A profile result is what moves the flipper away from the verify page: SUCCESS shows
            // child 1 and ERROR shows child 2.
            profileViewModel.loadProfile()
        }
        else {
            executeNavCommand(NavigationAction.NavigateTo(createDashboardAction()))
            startTrackingOnDashboard()
        }

    }


    /**
     * A true match goes to the dashboard and starts tracking. A false match shows the mismatch
     * snackbar and leaves the user on the verify page to take another photo.
     */
    private fun handleVerifyPhotoResult(loginState: SingleUseValue<Resource<Boolean>>) {
        val loginButton = requireView().findViewById<MaterialButton>(R.id.verify_photo_button)
        loginButton.setButtonText(getString(R.string.verify_photo_label))
        loginState.take()?.let {
            if (it.status == ResourceState.SUCCESS) {
                it.data?.let { isPhotoMatched ->
                    if(isPhotoMatched) {
                        executeNavCommand(NavigationAction.NavigateTo(createDashboardAction()))
                        startTrackingOnDashboard()
                    } else {
                        showSnackbar(
                            this,
                            getString(R.string.selfie_does_not_match),
                            duration = 10000,
                            color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                        )
                    }
                }
            }

            if (it.status == ResourceState.ERROR) {
                showSnackbar(
                    this,
                    it.message ?: getString(R.string.an_error_occurred),
                    duration = 10000,
                    color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    /**
     * Only SUCCESS and ERROR change the page; any other status leaves the current child as it is.
     */
    private fun handleProfileState(resource: Resource<Profile?>) {
        if (resource.status == ResourceState.SUCCESS) {
            showSuccessPage()
        }
        if (resource.status == ResourceState.ERROR) {
            showErrorPage()
        }
    }


    /**
     * These helpers choose ViewFlipper children by index, so the order of the children in
     * login_fragment must match: 1 is success, 2 is error and 3 is verify.
     */
    private fun showVerifyPhotoPage() {
        requireView().findViewById<ViewFlipper>(R.id.view_flipper)
            .displayedChild = 3
    }

    private fun showErrorPage() {
        requireView().findViewById<ViewFlipper>(R.id.view_flipper)
            .displayedChild = 2
    }

    private fun showSuccessPage() {
        requireView().findViewById<ViewFlipper>(R.id.view_flipper)
            .displayedChild = 1
    }
    private fun startPhotoVerification() {
        showVerifyPhotoPage()
        profileViewModel.loadProfile()
    }

    /**
     * Nothing happens if no activity can handle the capture intent.
     */
    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        val resolveInfo: ComponentName? = intent.resolveActivity(requireActivity().packageManager)
        if (resolveInfo != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            this.photoFile = photoFile

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "ng.verifyme.agent.fileprovider",
                    photoFile
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Request code 100 must match the check in onActivityResult, or the capture is
                // never compressed or previewed.
                startActivityForResult(intent, 100)
            }
        }
    }

    /**
     * Does nothing until the profile has loaded data, because the ID type and number come from it.
     */
    private fun submitProfilePhoto() {
        profileViewModel.profile.value?.data?.let {
            val verifyButton = requireView().findViewById<MaterialButton>(R.id.verify_photo_button)
            verifyButton.setLoading(requireActivity() as MainActivity)
            loginViewModel.verifyPhoto(
                idType = it.idType,
                idNumber = it.idNumber,
                photoPath = photoFile?.absolutePath ?: ""
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Compression runs before the preview so that the preview and the later upload read
            // the same processed file.
            ImageCompressor.compressImage(photoFile)
            loadPhotoPreview()
        }
    }

    /**
     * The login is logged with the email and the device's local date-time text, formatted in the
     * default locale's style.
     */
    private fun saveLastLogin(email: String) {
        AnalyticsLogger(requireContext())
            .logUserLogin(
                email,
                DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
            )
    }

    /**
     * Each call makes a new SharedPrefManager and replaces the field, then writes all five agent
     * values.
     */
    private fun saveUserSession(
        agentId: String,
        email: String,
        isVerified: Boolean,
        inactiveReason: String,
        isActivated: Boolean
    ) {
        sharedPrefManager =
            SharedPrefManager(
                gson = Gson(),
                context = requireContext()
            )
        sharedPrefManager?.let {
            it.setAgentId(agentId)
            it.setAgentEmail(email)
            it.setAgentInactiveReason(inactiveReason)
            it.setAgentVerification(isVerified)
            it.setAgentActivated(isActivated)
        }
    }

    private fun setupSignUpLink() {
        val signUpText = getString(R.string.don_t_have_an_account_sign_up_label)
        val spannableSignUpText = SpannableString(signUpText)
        // Characters 23 through 29 of the string resource become both clickable and bold. If the
        // resource text changes length, these offsets must change too, or setSpan may throw
        // IndexOutOfBoundsException.
        spannableSignUpText.setSpan(createSignUpSpan(), 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableSignUpText.setSpan(StyleSpan(Typeface.BOLD), 23, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<AppCompatTextView>(R.id.sign_up_label).text = spannableSignUpText
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        requireView().findViewById<AppCompatTextView>(R.id.sign_up_label).movementMethod = LinkMovementMethod.getInstance()
    }

    @Suppress("DEPRECATION")
    private fun loadPhotoPreview() {
        // The placeholder avatar shows while Glide loads, and the cross-fade swaps in the captured
        // file once it is decoded.
        photoFile?.absoluteFile?.let {
            val imageFile = File(it.absolutePath)
            Glide.with(requireContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.ic_male_avatar))
                .load(imageFile)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<AppCompatImageView>(R.id.photo_image_view))
        }
    }

    companion object

    /**
     * Each direction is a bare action ID with no arguments, so it must exist in the navigation
     * graph for the login destination.
     */
    private fun createDashboardAction(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_dashboardFragment)
    private fun createForgotPasswordAction(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)
    private fun createRegisterAction(): NavDirections = ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    /**
     * The activity checks the login state again once the dashboard has replaced this screen (the
     * navigation's fragment transaction runs first), so the presence tick starts on sign-in.
     */
    private fun startTrackingOnDashboard() = requireView().post((requireActivity() as MainActivity)::recheckLoginState)

    /**
     * Tapping the span navigates to registration.
     */
    private fun createSignUpSpan() = object : ClickableSpan() {
        override fun onClick(textView: View) {
            executeNavCommand(NavigationAction.NavigateTo(createRegisterAction()))
        }

        // The underline is removed and the span gets the green link color, while the other
        // defaults from the superclass stay as they are.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(requireContext(), R.color.color_green_opaque_DB406522)
        }
    }

    private fun onForgotPasswordClick() {
        executeNavCommand(NavigationAction.NavigateTo(createForgotPasswordAction()))
    }
}
