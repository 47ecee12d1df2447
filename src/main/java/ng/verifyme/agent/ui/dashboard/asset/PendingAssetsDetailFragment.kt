/*
 * Shows one pending property verification job and handles accepting or rejecting it. The job comes
 * from the base class's verificationJob, or else from the "selected_property_view" argument, which
 * is copied into a VerificationJob by a Gson round trip. initSubclassViews fills the text fields,
 * photo grid and map from that job. Rejection runs from onRejectClicked (opens the bottom sheet)
 * to onReasonSubmitted (checks the reason) to submitVerification (calls PendingAddressViewModel),
 * and observeGallery shows the result. prepareJourney and finishJourneyFlow log accept and reject
 * analytics events keyed by addressId, which initSubclassViews sets.
 */
package ng.verifyme.agent.ui.dashboard.asset

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import java.text.DateFormat
import java.util.Calendar
import ui.failedasset.FailedAssetVerificationBottomSheet
import agent.helpers.AnalyticsLogger
import agent.helpers.DateUtils
import ng.verifyme.agent.MainActivity
import ng.verifyme.agent.R
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.domain.model.verification.VerificationJob
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.extensions.findView
import ng.verifyme.agent.extensions.showMessage
import ng.verifyme.agent.presentation.models.property.PropertyView
import ng.verifyme.agent.presentation.viewmodels.dashboard.address.PendingAddressViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import utils.NameFormatter

class PendingAssetsDetailFragment : HiltPendingAssetsDetailFragment(),
    FailedAssetVerificationBottomSheet.Listener,
    PendingImagesAdapter.PendingImagesListener {
    private val viewModel by viewModels<PendingAddressViewModel>()
    private var selectedProperty: PropertyView? = null
    private var addressView3: AppCompatTextView? = null
    private var propertyTypeView: AppCompatTextView? = null
    private var priceView: AppCompatTextView? = null

    override fun getRejectDescription(): String =
        getString(R.string.reject_property_description_text)

    override fun navigateToPendingAddress() {
        val property = resolveJob()?.let {
            val safeProperty = try {
                // Converts by serializing the job to JSON and parsing it as a PropertyView, so
                // only fields whose JSON names match are carried over; a parse failure is logged
                // and rethrown to the caller.
                Gson().fromJson(Gson().toJson(it), PropertyView::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e(e)
                throw e
            }
            safeProperty
        }
        property?.let {
            val bundle = Bundle().apply {
                putParcelable("pending_property_id", it)
            }
            // Navigation happens only when a job resolves; with no job and no property the call
            // does nothing.
            navigateTo(R.id.action_pendingAssetsDetailFragment_to_assetVerificationFragment, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before resolveJob or initSubclassViews, which read selectedProperty as a
        // fallback source.
        selectedProperty = arguments?.getParcelable("selected_property_view")

        // If no job was set, map it from selectedProperty
        if (verificationJob == null) {
            // Storing the mapped job here lets later resolveJob calls return it directly instead
            // of mapping again.
            verificationJob = selectedProperty?.let {
                try {
                    Gson().fromJson(Gson().toJson(it), VerificationJob::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e)
                    throw e
                }
            }
        }
    }

    override val layoutResId: Int get() = 0

    override val subLayoutResId: Int get() = R.layout.sub_layout_pending_assets_detail

    override fun bindSubLayout(rootView: View?) {
        rootView?.run {
            // These fields stay null until this runs, and the safe calls in initSubclassViews then
            // skip them.
            addressView3 = findView(R.id.address_value)
            propertyTypeView = findView(R.id.property_type_value)
            priceView = findView(R.id.property_price_value)
        }
    }

    override val logTag: String get() = ""

    // Collects the non-empty photo URLs and shows them in a grid
    private fun setupPhotos(property: PropertyView) {
        // Add photo URLs to the list
        if (property.propertyPhoto1.isNotEmpty()) {
            // Empty URLs are skipped, so a property with only photos 1 and 4 set gives a two-item
            // list in that order; the list is not cleared first, so each call appends to its
            // current contents.
            imageUrls.add(property.propertyPhoto1)
        }
        if (property.propertyPhoto2.isNotEmpty()) {
            imageUrls.add(property.propertyPhoto2)
        }
        if (property.propertyPhoto3.isNotEmpty()) {
            imageUrls.add(property.propertyPhoto3)
        }
        if (property.propertyPhoto4.isNotEmpty()) {
            imageUrls.add(property.propertyPhoto4)
        }
        if (property.propertyPhoto5.isNotEmpty()) {
            imageUrls.add(property.propertyPhoto5)
        }
        if (property.propertyPhoto6.isNotEmpty()) {
            imageUrls.add(property.propertyPhoto6)
        }

        // Initialize the adapter with a listener that navigates to gallery
        val pendingImagesAdapter = PendingImagesAdapter(imageUrls, requireContext(), this)

        // Configure RecyclerView
        addressImageList?.apply {
            // Two columns, so five photos lay out as rows of 2, 2 and 1.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = pendingImagesAdapter
        }

        // Hide the empty view and show the image list
        emptyMessageView?.visibility = View.GONE
        addressImageList?.visibility = View.VISIBLE
    }

    /**
     * Assigned only in onRejectClicked; onReasonSubmitted dismisses it, so the sheet must have
     * been opened first.
     */
    lateinit var dialog: FailedAssetVerificationBottomSheet

    override fun onImagesClicked(listOfAddressImageUrl: ArrayList<String>) {
        // Open the images gallery with the list of image URLs
        val bundle = Bundle().apply {
            putStringArrayList("AddressPlatform", listOfAddressImageUrl)
        }
        navigateTo(
            R.id.action_pendingAssetsDetailFragment_to_assetsImageGalleryFragment,
            bundle
        )
    }

    override fun onCallButtonClicked() {
        // Call the contact number from remote config
        selectedProperty?.let {
            // Only runs when a property was passed in, but the number dialled comes from the
            // remote config key, not the property; the cast needs the host activity to be
            // MainActivity.
            val phoneNumber = FirebaseRemoteConfig.getInstance().getString("contact_phone_number")
            (requireActivity() as MainActivity).startCall(phoneNumber)
        }
    }

    override fun submitVerification(
        id: Int,
        reason: String,
        verificationType: String
    ) {
        // Sends the fixed type "property" whatever verificationType holds.
        viewModel.rejectAddress(
            id,
            reason,
            "property"
        )
    }

    /**
     * Yields the enum constant's name, "PROPERTY".
     */
    override val userId: String get() =
        VerificationType.PROPERTY.name

    override fun onRejectClicked() {
        // A new sheet is built on each click and kept in dialog so the reason callback can close
        // it.
        dialog = FailedAssetVerificationBottomSheet(
            getRejectDescription(),
            this
        )
        dialog.show(parentFragmentManager, FailedAssetVerificationBottomSheet.TAG)
    }

    override fun observeGallery() {
        super.observeGallery()
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.getRejectResult().observe(viewLifecycleOwner) { resource ->
            handleRejectResult(resource,   "property")
        }
    }

    override fun prepareJourney() {
        val logger = AnalyticsLogger(requireContext())
        // Timestamp in the device's default locale and time zone.
        val syncedAt: String =
            DateFormat
                .getDateTimeInstance()
                .format(Calendar.getInstance().time)

        // A new SharedPrefManager replaces prefManager on every call, just to read the agent
        // email.
        prefManager =
            SharedPrefManager(
                gson = Gson(),
                context = requireContext(),
            )
        val agentEmail: String = prefManager!!.agentEmail.toString()

        val id: String = addressId.toString()

        // Logs acceptance with agent email, the fixed type "property", addressId as text, and the
        // timestamp.
        logger.logAcceptProperty(
            agentEmail,
            "property",
            id,
            syncedAt
        )
    }

    override fun finishJourneyFlow() {
        val logger = AnalyticsLogger(requireContext())
        val syncedAt: String =
            DateFormat
                .getDateTimeInstance()
                .format(Calendar.getInstance().time)

        prefManager =
            SharedPrefManager(
                gson = Gson(),
                context = requireContext(),
            )
        val agentEmail: String = prefManager!!.agentEmail.toString()

        val id: String = addressId.toString()

        // Same fields as prepareJourney, but logged as a rejection.
        logger.logRejectProperty(
            agentEmail,
            "property",
            id,
            syncedAt
        )
    }

    /**
     * Prefers the stored job; otherwise maps selectedProperty on every call without storing it,
     * and returns null when neither exists.
     */
    override fun resolveJob(): VerificationJob? =
        verificationJob ?: selectedProperty?.let {
            try {
                Gson().fromJson(Gson().toJson(it), VerificationJob::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e(e)
                throw e
            }
        }

    override fun onReasonSubmitted(message: String) {
        // True for null or "", so a whitespace-only reason still passes; on failure the sheet
        // stays open.
        if (TextUtils.isEmpty(message)) {
            showMessage(
                getString(R.string.please_input_a_reason), 0
            )
        } else {
            // Submits against the property id, mapped from the job when no property was passed
            // in; nothing is submitted when neither exists.
            (selectedProperty?.id ?: resolveJob()?.id)?.let { id ->
                submitVerification(
                    id,
                    message,
                    "property"
                )
                dialog.dismiss()
            }
        }
    }

    override fun initSubclassViews() {
        val job = resolveJob()
        job?.let { v ->
            addressId = v.id
            setJourneyState(v.id)
            clientNameView?.text = NameFormatter.format(v.propertyName)
            propertyTypeView?.text = v.propertyType
            // Prefixes the naira sign with no grouping, so a commission of 5000 shows as "₦5000".
            priceView?.text = "\u20A6${v.agentCommission}"
            addressView3?.text = v.street
            // The due date is shown only when the job has a schedule date.
            v.scheduleDate?.let { dateString ->
                showDueDate(DateUtils.toGmtTimestamp(dateString))
            }
            cityStateView?.text =
                NameFormatter.format(v.city).toString()
            Glide.with(requireContext())
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.ic_male_avatar)
                )
                .load("")
                .apply(RequestOptions.circleCropTransform())
                .into(profileImageView!!)

            // Convert the job to a PropertyView for the photo grid
            val prop = try {
                Gson().fromJson(
                    Gson().toJson(v),
                    PropertyView::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e(e)
                throw e
            }

            // Photos are read from the PropertyView copy of the job, since setupPhotos takes that
            // type.
            prop?.let { setupPhotos(it) }

            // Load the map
            mapView?.getMapAsync(this)
        }


    }

    companion object
}
