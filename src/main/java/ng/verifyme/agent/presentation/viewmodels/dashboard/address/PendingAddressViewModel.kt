/*
 * Backs the pending address screen with the same flow: it verifies an address, rejects it with a
 * comment, or fetches the failure reasons. Each call creates a new inner observer for its use
 * case, and the observer turns the callback into a Resource posted on LiveData. Verify and reject
 * results are wrapped in SingleUseValue, and reasons are posted without it. A verification that
 * fails the proximity check posts an error instead of calling the use case.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address

import address.usecase.AddressCommentUseCase
import address.usecase.AddressVerificationUseCase
import address.usecase.PlatformNamesUseCase
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.AddressVerification
import observer.CallbackObserver
import observer.ListCallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue

class PendingAddressViewModel(
    private val _rejectAddressUseCase: AddressCommentUseCase,
    private val _getFailedAddressReasonsUseCase: PlatformNamesUseCase,
    private val _verifyAddressUseCase: AddressVerificationUseCase,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    private val reasonsMutableLiveData = MutableLiveData<Resource<List<String>>>()
    val reasonsLiveData: LiveData<Resource<List<String>>> = reasonsMutableLiveData

    private val rejectResultMutableLiveData = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val rejectResultLiveData: LiveData<SingleUseValue<Resource<Boolean>>> = rejectResultMutableLiveData
    /**
     * Returns the same LiveData instance as rejectResultLiveData, so observing either one gives
     * the same reject outcomes.
     */
    fun getRejectResult() = rejectResultLiveData

    private val verifyResultMutableLiveData = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val verifyResultLiveData: LiveData<SingleUseValue<Resource<Boolean>>> = verifyResultMutableLiveData

    /** The address verification screen reads the results under these names. */
    val reasons get() = reasonsLiveData
    val verifyResult get() = verifyResultLiveData

    /**
     * Each publishReasons or onError call replaces the previous value. The empty onComplete means
     * completion itself never shows up in reasonsLiveData.
     */
    inner class ReasonsObserver: ListCallbackObserver<List<String>>() {
        override fun publishReasons(reasons: List<String>) {
            reasonsMutableLiveData.value = Resource.success(reasons)
        }

        override fun onError(e: Throwable) {
            reasonsMutableLiveData.value = Resource.error(e.localizedMessage)
        }

        override fun onComplete() {}
    }

    inner class RejectObserver: CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            rejectResultMutableLiveData.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun publishResult(result: Boolean) {
            rejectResultMutableLiveData.value = SingleUseValue(Resource.success(result))
        }
    }

    inner class VerifyObserver: CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            verifyResultMutableLiveData.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun publishResult(result: Boolean) {
            verifyResultMutableLiveData.value = SingleUseValue(Resource.success(result))
        }
    }

    /**
     * Disposes all three use cases, and only then lets ViewModel finish clearing.
     */
    override fun onCleared() {
        _rejectAddressUseCase.dispose()
        _getFailedAddressReasonsUseCase.dispose()
        _verifyAddressUseCase.dispose()
        super.onCleared()
    }

    fun rejectAddress(addressId: Int, agentComment: String?, verificationType: String) {
        _rejectAddressUseCase.execute(
            RejectObserver(),
            AddressCommentUseCase.Params.create(addressId, agentComment, verificationType)
        )
    }

    fun verifyAddress(
        addressVerification: AddressVerification,
        addressLat: Double?,
        addressLng: Double?,
        radius: Double,
        isCheckProximity: Boolean
    ) {
        // A true result here means the measured distance exceeds the radius. That case posts an
        // error and returns early, and AddressVerificationUseCase is not called. If
        // isCheckProximity is false, the distance check is not run at all.
        if (isCheckProximity && isWithinRange(addressVerification, addressLat, addressLng, radius)) {
            verifyResultMutableLiveData.value = SingleUseValue(Resource.error("You must be within range of the address to verify it"))
            return
        }
        _verifyAddressUseCase.execute(VerifyObserver(), AddressVerificationUseCase.Params.create(addressVerification))
    }

    // Returns true when the destination is farther from the address than radius kilometres
    private fun isWithinRange(
        address: AddressVerification,
        destinationLat: Double?,
        destinationLng: Double?,
        radius: Double
    ): Boolean {
        val results = FloatArray(1)
        Location.distanceBetween(
            address.latitude?.toDoubleOrNull() ?: 0.0,
            address.longitude?.toDoubleOrNull() ?: 0.0,
            destinationLat ?: 0.0,
            destinationLng ?: 0.0,
            results,
        )
        val distanceInMeters = results[0]
        // Converts kilometres to metres before comparing. For example, radius 2.0 gives 2000.0, so
        // 2000.0 m exactly returns false and 2000.5 m returns true.
        val radiusInMeters = radius * 1000
        return distanceInMeters > radiusInMeters
    }

    fun loadFailedReasons() {
        _getFailedAddressReasonsUseCase.execute(ReasonsObserver())
    }
}
