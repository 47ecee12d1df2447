/*
 * Shows a dialog for an ongoing verification journey that displays the job's address and turns
 * each button tap into a call on a host-supplied callback interface. The job travels through the
 * fragment arguments and is read back in onCreate, and the views are wired in onViewCreated. The
 * callbacks live only in a field, and every call goes through a safe call, so taps do nothing
 * while no callbacks are set. Terminating asks for confirmation first. A usage guide overlay is
 * shown until it is tapped once, and that choice is stored in preferences.
 */
package app.verification.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.button.MaterialButton
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.verification.VerificationJob
import com.bumptech.glide.Glide

class JourneyDialogFragment : BaseDialogFragment() {
    /**
     * Must be assigned before the view is created, because bindViews reads it whenever the usage
     * guide container is in the layout.
     */
    lateinit var pref: SharedPrefManager

    private var job: VerificationJob? = null
    private var callbacks: JourneyCallbacks? = null
    /**
     * Never reassigned in this class, so isDialogCancelable always reports true.
     */
    private var cancelable = true
    private var cancelButton: MaterialButton? = null

    private var startButton: MaterialButton? = null
    private var mapsLink: TextView? = null

    companion object {
        /**
         * The job goes into the arguments bundle, but the callbacks are set only on this instance
         * and are not saved with the fragment.
         */
        fun newInstance(job: VerificationJob, callbacks: JourneyCallbacks): JourneyDialogFragment =
            JourneyDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("VERIFICATION_JOB", job) }
                setCallbacks(callbacks)
            }
    }


    interface JourneyCallbacks {
        fun onDismissed()
        fun onStart(dialog: Dialog)
        fun onOpenMaps()
        fun onTerminated()
        fun onCallCare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The nullable cast leaves job null when the argument is missing, and then the address
            // field is simply not filled.
            job = it.getSerializable("VERIFICATION_JOB") as VerificationJob?
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_journey_dialog
    }

    fun setCallbacks(l: JourneyCallbacks) {
        callbacks = l
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, including the one that follows a termination, so a
        // terminated journey reports onTerminated and then onDismissed.
        callbacks?.onDismissed()
    }

    private fun bindViews(view: View) {
        job?.let { model ->
            view.findViewById<TextView>(R.id.tvAddressValue)?.apply {
                // A null address shows as empty text instead of the text "null".
                text = model.formattedAddress ?: ""
            }
        }

        view.findViewById<MaterialButton>(R.id.btnCancelJourney)?.let { btn ->
            cancelButton = btn
            btn.setOnClickListener {
                // Only the negative TERMINATE button ends the journey. "Go Back" just closes the
                // prompt, and setCancelable(false) stops a back press or outside tap from closing
                // it without a choice.
                AlertDialog.Builder(requireActivity())
                    .setTitle("Are you sure you want to stop this journey?")
                    .setMessage("Terminating this verification process at this point might attract a penalty fee.")
                    .setPositiveButton("Go Back") { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .setNegativeButton("TERMINATE") { dialog, _ ->
                        dialog.dismiss()
                        callbacks?.onTerminated()
                        dismiss()
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        view.findViewById<MaterialButton>(R.id.btnStartVerification)?.let { btn ->
            startButton = btn
            // Passes the dialog to the host and does not dismiss it here, so the host decides when
            // it closes.
            btn.setOnClickListener { callbacks?.onStart(requireDialog()) }
        }

        view.findViewById<TextView>(R.id.tvOpenGoogleMaps)?.let { tv ->
            mapsLink = tv
            tv.setOnClickListener { callbacks?.onOpenMaps() }
        }

        view.findViewById<AppCompatImageView>(R.id.animatedBikeGuy)?.let { imageView ->
            view.post {
                Glide.with(requireContext())
                    .asGif()
                    .load(R.raw.animation_640_ks4jf75z)
                    .into(imageView)
            }
        }


        view.findViewById<TextView>(R.id.tvCallCustomerCare)?.let { textView ->
            textView.setOnClickListener { callbacks?.onCallCare() }
        }

        view.findViewById<AppCompatImageView>(R.id.img_close_journey_screen)?.let { imageView ->
            imageView.setOnClickListener { dismiss() }
        }


        view.findViewById<View>(R.id.usage_guide_modal)?.let { container ->
            container.visibility = if (pref.isJourneyUsageGuideSeen) View.GONE else View.VISIBLE

            container.setOnClickListener {
                container.visibility = View.GONE
                pref.isJourneyUsageGuideSeen = true
            }
        }
    }

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }
}
