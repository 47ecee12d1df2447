/*
 * Shows the agent's ID card, which has a front face and a back face. onViewCreated asks
 * ProfileViewModel to load the profile and observes it. On success it binds the name, agent id,
 * badge, avatar and expiry date; on error it shows a red snackbar. Two buttons flip the card with
 * a paired animation, and showingFront keeps a repeat click on the side already shown from doing
 * anything. Save and share both draw the two card views as PNG images, write them into a PDF in
 * the app's external Downloads folder and open it through FileOpener.
 */
package ng.verifyme.agent.ui.more.vmnid

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.io.source.ByteArrayOutputStream
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import app.resource.Resource
import agent.helpers.AgentBadges
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import ng.verifyme.agent.NavigationAction
import ng.verifyme.agent.R
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.state.ResourceState
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import ng.verifyme.agent.presentation.viewmodels.more.profile.ProfileViewModel
import utils.FileOpener
import utils.NameFormatter

class VerifymeIdFragment : VerifymeIdFragmentBase() {

    /**
     * This is true while the front face is shown. flipToFront and flipToBack check it and change
     * it before animating, so only a real change of side starts runFlip.
     */
    private var showingFront = true
    /**
     * Set by bindProfile; until then the PDF file name falls back to YourId.
     */
    private var fullName: String? = null

    private val viewModel: ProfileViewModel by viewModels()

    private fun flipToFront(context: Context, front: View, back: View) {
        if (!showingFront) {
            showingFront = true
            runFlip(context, front, back)
        }
    }

    private fun flipToBack(context: Context, front: View, back: View) {
        if (showingFront) {
            showingFront = false
            runFlip(context, front, back)
        }
    }

    /**
     * frontView is the face coming in and backView is the face going out. The callers swap the two
     * layouts, so handleFlipToBackClick passes view_back as frontView.
     */
    private fun runFlip(context: Context, frontView: View, backView: View) {
        try {
            // The incoming face may have been made INVISIBLE by the listener of an earlier flip,
            // so it is shown again before it rotates in.
            frontView.visibility = View.VISIBLE
            // Scaled by screen density so the perspective matches across screens; for example,
            // density 2.0 gives 16000. A large camera distance keeps the rotating view from being
            // distorted or clipped.
            val scale: Float = 8000 * context.getResources().getDisplayMetrics().density
            frontView.cameraDistance = scale
            backView.cameraDistance = scale

            val visibleAnimationListener =
                    FlipAnimationListener(backView)

            val backAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
            backAnimator.setTarget(backView)
            val frontAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
            frontAnimator.setTarget(frontView)
            // Both animators start together. The listener sits on the incoming animator, so the
            // outgoing face turns INVISIBLE when flip_in ends.
            backAnimator.start()
            frontAnimator.start()
            frontAnimator.addListener(visibleAnimationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // PDF stuff
    private fun generatePdf() {
        // The front card and then the back card become the two images of the PDF, in that order.
        val bitmaps = listOf<MaterialCardView>(
            requireView().findViewById(R.id.frontCard),
            requireView().findViewById(R.id.backCard)
        )

        val pdfPath =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
        // Before a profile is bound the file is vmnID_YourId.pdf. A file of the same name is
        // overwritten, because FileOutputStream truncates by default.
        val file = File(pdfPath, "vmnID_${fullName ?: "YourId"}.pdf")
        val outputStream = FileOutputStream(file)

        val writer = PdfWriter(outputStream)
        val pdfDocument = PdfDocument(writer)
        val doc = Document(pdfDocument)

        for (viewBitmap in bitmaps) {
            // drawToBitmap needs a view that has been laid out, so the cards must have been
            // measured on screen first.
            val bitmap: Bitmap = viewBitmap.drawToBitmap()
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val bitmapData = stream.toByteArray()
            val imageData = ImageDataFactory.create(bitmapData)
            val image = Image(imageData)
            doc.add(image)
        }
        // Closing the document finishes the PDF, so the file is complete before it is opened
        // below.
        doc.close()

        // If FileOpener returns no URI, nothing is opened, but the file stays on disk.
        val uri: Uri? = FileOpener.getUri(
            file,
            requireContext()
        )
        if (uri != null) {
            FileOpener.open(requireActivity(), uri, "application/pdf")
        }
    }

    private fun initialize() {
        // The load is requested before the observer is attached. The result is still seen because
        // LiveData delivers its latest value to a new observer.
        viewModel.loadProfile()
        setClickListeners()
        observeProfile()
        showBottomNav()
    }

    private fun setClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.saveButton).setOnClickListener(::handleSaveClick)
        requireView().findViewById<MaterialButton>(R.id.shareButton).setOnClickListener(::handleShareClick)
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(::handleBackClick)
        requireView().findViewById<MaterialButton>(R.id.flipToFrontButton).setOnClickListener(::handleFlipToFrontClick)
        requireView().findViewById<MaterialButton>(R.id.flipToBackButton).setOnClickListener(::handleFlipToBackClick)
    }

    private fun handleSaveClick(v: View) {
        generatePdf()
    }

    private fun handleShareClick(v: View) {
        generatePdf()
    }

    private fun handleBackClick(v: View) {
        val cmd = NavigationAction.NavigateUp
        executeNavCommand(cmd)
    }

    private fun handleFlipToFrontClick(v: View?) {
        flipToFront(
        requireContext(),
        requireView().findViewById<FrameLayout>(R.id.view_front),
        requireView().findViewById<FrameLayout>(R.id.view_back)
    )
    }

    private fun handleFlipToBackClick(v: View) {
        flipToBack(
            requireContext(),
            requireView().findViewById<FrameLayout>(R.id.view_back),
            requireView().findViewById<FrameLayout>(R.id.view_front)
        )
    }

    private fun observeProfile() {
        viewModel.profile.observe(viewLifecycleOwner) {
            onProfileResult(it)
        }
    }

    private fun onProfileResult(profileResult: Resource<Profile?>) {
        // SUCCESS with null data leaves the screen unchanged. Any status other than SUCCESS or
        // ERROR is ignored.
        if (profileResult.status == ResourceState.SUCCESS) {
            profileResult.data?.let {
                bindProfile(it)
            }
        }
        if (profileResult.status == ResourceState.ERROR) {
            showSnackbar(
                profileResult.message ?: getString(R.string.an_error_occurred),
                Toast.LENGTH_SHORT,
                ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindProfile(p: Profile) {
        // full name: formatted first name and last name joined by a space
        fullName = "${NameFormatter.format(p.firstname)} ${NameFormatter.format(p.lastname)}"
        requireView().findViewById<AppCompatTextView>(R.id.nameText).text = fullName
        // The agent id is shown with an AG prefix; for example, 1024 becomes AG1024.
        requireView().findViewById<AppCompatTextView>(R.id.accountIdText).text = "AG${p.agentId}"
        requireView().findViewById<AppCompatImageView>(R.id.badgeImage).setImageResource(
            AgentBadges.getBadgeDrawable(p.agentLevel)
        )

        // avatar
        val avatar = when(p.gender.lowercase()) {
            Gender.Male.code-> R.drawable.ic_male_avatar
            else-> R.drawable.ic_female_avatar
        }
        // The avatar drawable stays as the placeholder while p.imageUrl loads, and the loaded
        // image is cropped to a circle.
        Glide.with(requireContext())
            .applyDefaultRequestOptions(RequestOptions().placeholder(avatar))
            .load(p.imageUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(
                requireView().findViewById<AppCompatImageView>(R.id.avatarImage)
            )

        // validUntil
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        try {
            // idExpiryDate is parsed as a date text (12/25/2021) and shown as dd/MM/yyyy, for example
            // 25/12/2021. Any failure falls back to the bare label.
            val date = Date(p.idExpiryDate)
            requireView().findViewById<AppCompatTextView>(R.id.validUntilText).text = resources.getString(R.string.valid_until_25_12_2021_label, sdf.format(date))
        } catch (e: Exception) {
            requireView().findViewById<AppCompatTextView>(R.id.validUntilText).text = "Valid Until"
        }

        val firebase: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val phoneNumber = firebase.getString("contact_phone_number")
    }

    // Fragment events

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verifymeid_layout, container, false)
    }
}

/**
 * Hides the view it was built with when the animation it listens to ends. Start, cancel and repeat
 * do nothing of their own.
 */
class FlipAnimationListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        view.setVisibility(View.INVISIBLE)
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}

}
