/*
 * Shows a pending business address job and handles its reject and accept journey on top of
 * HiltBusinessAddressDetailFragment, whose hooks it overrides. bindSubLayout finds the detail
 * views, and initSubclassViews fills them from resolveJob and sets addressId and the map
 * coordinates. To reject, onRejectClicked opens a confirmation sheet; onResult(true) sends the
 * rejection through the view model, and observeGallery passes its result to handleRejectResult.
 * prepareJourney and finishJourneyFlow log accept and reject analytics events that use the
 * addressId that initSubclassViews stored.
 */
package ng.verifyme.agent.ui.dashboard.address.business

import agent.helpers.AnalyticsLogger
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.NegativeActionBottomSheet
import com.google.gson.Gson
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.findView
import ng.verifyme.agent.extensions.setButtonColor
import ng.verifyme.agent.extensions.showSnackbar
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.BusinessAddressViewModel
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import utils.NameFormatter

@AndroidEntryPoint
class PendingBusinessAddressDetailFragment() : HiltBusinessAddressDetailFragment() {

    /**
     * Scoped to this fragment. Its rejectResultLiveData is observed in observeGallery.
     */
    private val viewModel by viewModels<BusinessAddressViewModel>()
    /**
     * These views are filled by bindSubLayout and written with safe calls, so a view that was
     * never bound is skipped.
     */
    private var businessNameView: AppCompatTextView? = null
    private var rcNumberView: AppCompatTextView? = null
    private var businessTypeView: AppCompatTextView? = null
    private var addressView2: AppCompatTextView? = null
    private var contactPersonView: AppCompatTextView? = null
    private var phoneView: AppCompatTextView? = null
    private var emailView: AppCompatTextView? = null
    private var contactLabelView: AppCompatTextView? = null

    override val layoutResId: Int get() {
        return R.id.action_businessAddressFragment_to_businessAddressVerificationFragment
    }

    /**
     * Does nothing when view is null. Otherwise each id is looked up with findView and cast to
     * AppCompatTextView.
     */
    override fun bindSubLayout(view: View?) {
        view?.run {
            phoneView = findView(R.id.phone_no_value) as AppCompatTextView
            businessNameView = findView(R.id.business_name_values) as AppCompatTextView
            rcNumberView = findView(R.id.rcnumber) as AppCompatTextView
            businessTypeView = findView(R.id.type_of_business_value) as AppCompatTextView
            addressView2 = findView(R.id.address_value) as AppCompatTextView
            contactPersonView = findView(R.id.contact_person_details) as AppCompatTextView
            emailView = findView(R.id.email_name_value) as AppCompatTextView
            contactLabelView = findView(R.id.contact_label) as AppCompatTextView
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initSubclassViews() {
        // The body runs only when resolveJob returns a job. addressId and the journey state are
        // set from its id before any field is filled.
        resolveJob()?.let {
            addressId = it.id
            setJourneyState(it.id)

            // populate fields
            clientNameView?.text = NameFormatter.format(it.businessName)
            businessNameView?.text = NameFormatter.format(it.businessName)
            rcNumberView?.text = it.rcNumber
            businessTypeView?.text = NameFormatter.format(it.businessType)
            addressView2?.text = NameFormatter.format(it.formattedAddress)

            // The two names are joined by a comma with no space, unlike the lga and state line,
            // which uses a comma and a space.
            contactPersonView?.text = "${NameFormatter.format(it.firstname)},${NameFormatter.format(it.lastname)}"
            phoneView?.text = it.phone
            // A null or empty email shows "NAN".
            emailView?.text = if (TextUtils.isEmpty(it.email)) {
                "NAN"
            } else {
                it.email
            }

            // The label is only ever made visible here and never hidden, so when canContactPoc is
            // false or null it keeps its layout visibility.
            if (it.canContactPoc == true) {
                contactLabelView?.visibility = View.VISIBLE
            }

            it.dueDate?.let { date ->
                showDueDate(date)
            }
            cityStateView?.text = "${NameFormatter.format(it.lga)}, ${NameFormatter.format(it.state)}"

            // The lowercased gender is compared with Gender.Male.code. Any other value, including
            // null, gets the female avatar.
            val placeholder =
                if (it.gender?.lowercase(Locale.getDefault()) == Gender.Male.code) R.drawable.ic_male_avatar else R.drawable.ic_female_avatar

            // Loads into profileImageView with the gender placeholder and a circle crop. The !!
            // requires profileImageView to be bound already.
            com.bumptech.glide.Glide.with(requireContext())
                .applyDefaultRequestOptions(
                    com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholder)
                )
                .load("")
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .into(profileImageView!!)

            // Coordinates are copied only when neither equals the string "0.0". A null value
            // passes this check and is stored as "0.0".
            if (it.latitude != "0.0" && it.longitude != "0.0") {
                latitude = it.latitude ?: "0.0"
                longitude = it.longitude ?: "0.0"
            }

            // The map is requested after the coordinates are set, so they are in place before this
            // fragment's map callback runs.
            mapView?.getMapAsync(this)
        }
    }

    /**
     * Calls only when canContactPoc is exactly true; false or null shows a red snackbar instead.
     * With no job, nothing happens.
     */
    override fun onCallButtonClicked() {
        resolveJob()?.let {
            if (it.canContactPoc == true) {
                callSupport()
            } else {
                showSnackbar(
                    this,
                    getString(R.string.cant_call_poc),
                    0,
                    color = ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
            }
        }
    }

    override fun onRejectClicked() {
        // This fragment is the sheet's callback, and the user's answer arrives in onResult.
        val bottomSheet = NegativeActionBottomSheet(getRejectDescription(), this)
        bottomSheet.show(parentFragmentManager, NegativeActionBottomSheet.TAG)
    }

    /**
     * A declined result does nothing. An accepted one turns the reject button red and submits a
     * rejection for the job's id with type "address".
     */
    override fun onResult(accepted: Boolean) {
        if (accepted) {
            resolveJob()?.let {
                rejectButton?.setButtonColor(
                    requireActivity() as MainActivity?,
                    ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
                )
                submitVerification(it.id, "", "address")
            }
        }
    }

    /**
     * The section name that both analytics events record.
     */
    fun getSectionTitle(): String {
        return "Business Address"
    }

    override fun submitVerification(id: Int, reason: String, verificationType: String) {
        viewModel.rejectAddress(id, reason, verificationType)
    }

    /**
     * Logs the accept event with the agent email read through a new SharedPrefManager kept in
     * prefManager, the section title, addressId as text and the current date-time in the default
     * format.
     */
    override fun prepareJourney() {
        val logger = AnalyticsLogger(requireContext())
        val dateAndTime =
            DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
        val gson = Gson()
        prefManager = SharedPrefManager(gson, requireContext())
        val agentId: String = prefManager!!.agentEmail.toString()
        val section = getSectionTitle()
        val addressId: String = this.addressId.toString()
        logger.logAcceptAddress(
            agentId, section, addressId, dateAndTime
        )
    }

    /**
     * Keeps the base observers and adds the reject result observer, tied to the view lifecycle so
     * it stops when the view is destroyed.
     */
    override fun observeGallery() {
        super.observeGallery()
        viewModel.rejectResultLiveData.observe(viewLifecycleOwner) {
            handleRejectResult(
                it,
                "address"
            )
        }

    }

    /**
     * Same inputs as prepareJourney, but logs the reject event.
     */
    override fun finishJourneyFlow() {
        val logger = AnalyticsLogger(requireContext())
        val dateAndTime =
            DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
        val gson = Gson()
        prefManager = SharedPrefManager(gson, requireContext())
        val agentId: String = prefManager!!.agentEmail.toString()
        val section = getSectionTitle()
        val addressId: String = this.addressId.toString()
        logger.logRejectAddress(
            agentId, section, addressId, dateAndTime
        )
    }

    override val logTag: String get() {
        return "Business_Address_Tag"
    }

    override val subLayoutResId: Int get() {
        return R.layout.sub_layout_pending_business_address_detail
    }

    /**
     * Returns the enum constant's name, BUSINESS_ADDRESS.
     */
    override val userId: String get() {
        return VerificationType.BUSINESS_ADDRESS.name
    }

    companion object
}
