/*
 * Forwards trip actions for one verification (start, end, terminate, submit) to the tracking use
 * case, each tagged with its ActionType. Outcomes come back later as TrackingResult events rather
 * than as return values. Each result is split: an error string goes to one LiveData, and otherwise
 * the payload goes to another. Both are read through the inner TrackingLiveData holder.
 * Registering with LocationEventBus in init and unregistering in onCleared bounds the window in
 * which results are received.
 */
package ng.verifyme.agent.presentation.viewmodels.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import utils.LocationEventBus
import org.greenrobot.eventbus.Subscribe as l_2
import ng.verifyme.agent.domain.model.tracking.TrackingPayload
import ng.verifyme.agent.domain.tracking.ActionType
import ng.verifyme.agent.domain.usecase.tracking.TrackingResult
import ng.verifyme.agent.presentation.viewmodels.a
import ng.verifyme.agent.presentation.viewmodels.g
import timber.log.Timber as a_2
import usecase.TrackingUseCase

class AgentTrackingViewModel(
    private val trackingUseCase: TrackingUseCase
) : ViewModel() {

    init {
        LocationEventBus.register(context = this)
    }

    override fun onCleared() {
        LocationEventBus.unregister(context = this)
        super.onCleared()
    }

    private val trackingError = MutableLiveData<String>()
    private val trackingPayload = MutableLiveData<TrackingPayload>()

    private val liveDataHolder = TrackingLiveData()

    fun endTrip(
        verificationId: Int,
        verificationType: String
    ) {
        trackingUseCase.track(
            verificationId = verificationId,
            verificationType = verificationType,
            actionType = ActionType.END_TRIP
        )
    }

    fun startTrip(
        verificationId: Int,
        verificationType: String
    ) {
        trackingUseCase.track(
            verificationId = verificationId,
            verificationType = verificationType,
            actionType = ActionType.START_TRIP
        )
    }

    fun terminateTrip(
        verificationId: Int,
        verificationType: String
    ) {
        trackingUseCase.track(
            verificationId = verificationId,
            verificationType = verificationType,
            actionType = ActionType.TERMINATE_TRIP
        )
    }

    fun submitTrip(
        verificationId: Int,
        verificationType: String
    ) {
        trackingUseCase.track(
            verificationId = verificationId,
            verificationType = verificationType,
            actionType = ActionType.SUBMITTED
        )
    }

    /**
     * The error branch wins whenever error is non-null, even if a payload is also present.
     * postValue lets the event arrive on any thread; if several results post before the main
     * thread runs, observers see only the latest.
     */
    @l_2
    fun onTrackingResultEvent(result: TrackingResult) {
        if (result.error != null) {
            val error = result.error
            a_2.g("TRACKING")
                .a("[AgentTrackingViewModel.onTrackingResultEvent()] -> tracking error - $error")
            trackingError.postValue(error)
        } else {
            a_2.g("TRACKING")
                .a("[AgentTrackingViewModel.onTrackingResultEvent()] -> tracking success")
            trackingPayload.postValue(result.payload)
        }
    }

    fun getLiveDataHolder(): TrackingLiveData {
        return liveDataHolder
    }

    /**
     * This is a read-only view over the outer ViewModel's LiveData. getError and toastMessages
     * return the same error stream, so one error reaches the observers of both.
     */
    inner class TrackingLiveData {
        fun getError(): LiveData<String> {
            return trackingError
        }

        fun getPayload(): LiveData<TrackingPayload> {
            return trackingPayload
        }

        fun toastMessages(): LiveData<String> = trackingError
    }
}
