/*
 * Shows a dialog that cannot be cancelled, with an animated image and controls to close it or call
 * a contact number. The number comes from Firebase Remote Config under the key
 * "contact_phone_number", and the call is started by the hosting MainActivity. After the view is
 * created, the image load is posted and the click listeners are bound.
 */
package app.verification.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.R
import ng.verifyme.agent.ResourceIds
import com.bumptech.glide.Glide

class VerificationProcessFragment : BaseDialogFragment() {
    companion object

    /**
     * With this false, isDialogCancelable reports false, so the close icon and the dismiss button
     * are the ways to close the dialog that are wired here.
     */
    private val cancelable: Boolean = false
    private fun callContactNumber() {
        // The value is read when the contact text is tapped, not cached, so each tap uses the
        // value Remote Config holds at that moment.
        val contactNumber = FirebaseRemoteConfig.getInstance().getString("contact_phone_number")
        (requireActivity() as MainActivity).startCall(contactNumber)
    }


    private fun bindClickListeners() {

        requireView().findViewById<AppCompatImageView>(ResourceIds.closeIcon).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(ResourceIds.dismissButton).setOnClickListener {

            this.dismiss()

        }

        requireView().findViewById<AppCompatTextView>(ResourceIds.contactText).setOnClickListener {
            callContactNumber()
        }
    }

    private fun setupListeners() {
        bindClickListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting delays the Glide load until the view is attached, and requireView inside the
        // block looks the image view up at that time.
        view.post {
            Glide.with(requireContext())
                .asGif()
                .load(R.raw.animation_640_ks4jf75z)
                .into(requireView().findViewById<AppCompatImageView>(ResourceIds.animationView))
        }
        setupListeners()
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    override fun getLayout(): Int {
        return R.layout.layout_new_verification_process_layout
    }
}
