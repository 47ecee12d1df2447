/*
 * Fills in the hooks of its base detail screen for a pending address job. bindSubLayout captures
 * the phone and address views, and initSubclassViews fills them and the base views from
 * resolveJob. A reject tap opens a NegativeActionBottomSheet whose answer returns in onResult; a
 * yes submits through PendingAddressViewModel, and the outcome observed in observeGallery goes to
 * handleRejectResult. prepareJourney and finishJourneyFlow send accept and reject analytics events
 * with the agent's email and a timestamp.
 */
package ng.verifyme.agent.ui.dashboard.address

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.dialog.NegativeActionBottomSheet
import agent.helpers.AnalyticsLogger
import utils.NameFormatter
import com.google.gson.Gson
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.findChildView
import ng.verifyme.agent.extensions.tintButton
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.Gender
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class PendingAddressDetailFragment : HiltPendingAddressDetailFragment() {

  /**
   * Scoped to this fragment, so the reject result LiveData survives configuration changes with it.
   */
  private val viewModelDelegate: PendingAddressViewModel by viewModels()
  /**
   * Set only in bindSubLayout; they stay null if the sub-layout is null or an id is not found, and
   * later writes then skip them through the safe calls.
   */
  private var phoneText: AppCompatTextView? = null
  private var addressText: AppCompatTextView? = null

  override val layoutResId: Int get() {
    return R.id.action_PendingAddressDetailFragment_to_AddressVerificationFragment
  }

  override val subLayoutResId: Int get() {
    return R.layout.sub_layout_pending_address_detail
  }

  override val userId: String get() {
    // Returns the enum constant's name, not an account id.
    return VerificationType.ADDRESS.name
  }

  override fun submitVerification(id: Int, reason: String, verificationType: String) {
    viewModelDelegate.rejectAddress(id, reason, verificationType)
  }

  override fun bindSubLayout(view: View?) {
    view?.let {
      phoneText = it.findChildView(R.id.phone_no_value) as AppCompatTextView?
      addressText = it.findChildView(R.id.address_value) as AppCompatTextView?
    }
  }

  override fun onCallButtonClicked() {
    callSupport()
  }

  override fun onRejectClicked() {
    // This fragment is passed as the sheet's callback, so the user's answer comes back through
    // onResult.
    NegativeActionBottomSheet(
      getRejectDescription(),
      this
    ).show(parentFragmentManager, NegativeActionBottomSheet.TAG)
  }

  override fun onResult(didTappedYes: Boolean) {
    // Nothing happens on "no", or when resolveJob gives no job; otherwise the reject button is
    // tinted before the request goes out.
    if (didTappedYes) {
      resolveJob()?.let {
        rejectButton?.let { rejectBtn ->
          tintButton(
            rejectBtn,
            requireActivity() as MainActivity,
            ContextCompat.getColor(requireContext(), R.color.color_red_F37C3F)
          )
        }
        submitVerification(it.id, "", "address")
      }
    }
  }


  override val logTag: String get() {
    return "Home_Address_Tag"
  }

  override fun prepareJourney() {
    // The timestamp uses the default locale's date-time format, so its text differs between
    // devices.
    val logger = AnalyticsLogger(requireContext())
    val myDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
    // The manager is rebuilt here just before use, which keeps the following non-null assertion
    // from failing.
    prefManager = SharedPrefManager(
      Gson(),
      requireContext()
    )
    logger.logAcceptAddress(
      email = prefManager!!.agentEmail.toString(),
      addressType = getAddressType(),
      addressId = addressId.toString(),
      rejectionTime = myDate
    )
  }

  override fun observeGallery() {
    super.observeGallery()

    // Observing with viewLifecycleOwner removes the observer when the view is destroyed; super
    // runs first so the base observers stay registered.
    viewModelDelegate.getRejectResult().observe(viewLifecycleOwner) {
      handleRejectResult(it, "address")
    }
  }

  override fun finishJourneyFlow() {
    // Same steps as prepareJourney, but sends the reject event.
    val logger = AnalyticsLogger(requireContext())
    val myDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
    prefManager = SharedPrefManager(Gson(), requireContext())
    logger.logRejectAddress(
      email = prefManager!!.agentEmail.toString(),
      addressType = getAddressType(),
      addressId = addressId.toString(),
      rejectionTime = myDate
    )
  }

  override fun initSubclassViews() {
    resolveJob()?.let {
      // addressId is set before setJourneyState and before the logging methods read it.
      addressId = it.id
      setJourneyState(it.id)
      clientNameView?.text =
        "${NameFormatter.formatName(it.firstname)} ${NameFormatter.formatName(it.lastname)}"
      phoneText?.text = it.phone
      addressText?.text = NameFormatter.formatName(it.formattedAddress)
      it.dueDate?.also { dueDate -> showDueDate(dueDate) }
      cityStateView?.text =
        "${NameFormatter.formatName(it.lga)}, ${NameFormatter.formatName(it.state)}"
      it.dueDate?.also { dueDate -> showDueDate(dueDate) }
      // Gender is lowercased before the match; a null gender or any value other than the Male code
      // gives the female avatar.
      val defaultAvatarResource = when (it.gender?.lowercase(Locale.getDefault())) {
        Gender.Male.code -> R.drawable.ic_male_avatar

        else -> R.drawable.ic_female_avatar
      }

      Glide.with(requireContext())
        .applyDefaultRequestOptions(RequestOptions().placeholder(defaultAvatarResource))
        .load("")
        .apply(RequestOptions.circleCropTransform())
        .into(profileImageView!!)

      // A null coordinate passes this test and is stored as "0.0"; if either value is exactly
      // "0.0", both fields keep their earlier values.
      if (it.latitude != "0.0" && it.longitude != "0.0") {
        latitude = it.latitude ?: "0.0"
        longitude = it.longitude ?: "0.0"
      }
      // The fragment itself receives the map-ready callback, after the coordinates above are set.
      mapView?.getMapAsync(this@PendingAddressDetailFragment)
    }
  }

  /**
   * A fixed label used by both analytics events.
   */
  fun getAddressType(): String {
    return "House Address"
  }

  companion object
}
