/*
 * Runs a periodic general location-tracking check on a main-thread Handler and exposes network
 * status, the current user and address deletion to the UI. startTrackingTick builds a Runnable
 * that runs every five seconds. It tracks only when no journey is active and the stored next-track
 * time has passed, then moves that time forward by the remote-config interval. The Runnable
 * reposts itself after each run, failed runs included, until stopTrackingTick removes it.
 */
package ng.verifyme.agent.presentation.viewmodels.main

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.availability.NetworkAvailabilityLiveData
import app.domain.usecase.GetUserUseCase
import address.usecase.DeleteAddressUseCase
import ng.verifyme.agent.cache.config.RemoteConfigCache
import ng.verifyme.agent.cache.tracking.TrackingCache
import ng.verifyme.agent.cache.verification.JourneyCache
import ng.verifyme.agent.domain.model.User
import usecase.TrackingUseCase
import utils.CalendarProvider
import utils.Logger
import java.text.ParseException
import java.util.Calendar

class MainViewModel(
        private val _networkMonitor: NetworkAvailabilityLiveData,
        private val _getUserInfoUseCase: GetUserUseCase,
        private val _removeAddressVerificationUseCase: DeleteAddressUseCase,
        private val trackingCache: TrackingCache,
        private val journeyCache: JourneyCache,
        private val remoteConfigCache: RemoteConfigCache,
        private val trackingUseCase: TrackingUseCase
) : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private var trackingRunnable: Runnable? = null
    private val tickDelayMillis = 5000L

    fun getNetworkStatus(): LiveData<Boolean> {
        return _networkMonitor
    }

    fun getUser(): User {
        return _getUserInfoUseCase.execute()
    }

    fun removeAddressVerification(addressId: Int) {
        _removeAddressVerificationUseCase.execute(
                DeleteAddressUseCase.Params.create(addressId)
        )
    }

    @Throws(ParseException::class)
    fun startTrackingTick() {
        Logger.debug("== [MainViewModel.startTrackingTick()] ==")
        Logger.debug("[MainViewModel.startTrackingTick()] next track time: ${trackingCache.getGeneralTrackTime()}")
        // The interval is read once when the tick starts, so a later remote-config change applies
        // only after startTrackingTick is called again.
        val minutesInterval = remoteConfigCache.trackingIntervalNoJourney
        Logger.debug("[MainViewModel.startTrackingTick()] minutes interval (general): $minutesInterval")

        trackingRunnable = Runnable {
            try {

                if (!journeyCache.hasJourney()) {
                    val nextTime = trackingCache.getGeneralTrackTime()
                    val dateTimeNow = CalendarProvider.calendar.time

                    // Example: with an interval of 15 minutes and a stored time of 09:58, a tick
                    // at 10:00 tracks and stores 10:15, and ticks before 10:15 do nothing.
                    if (dateTimeNow > nextTime) {
                        Logger.debug("--- Time for general tracking ---")
                        trackingUseCase.track()

                        val calendar = CalendarProvider.calendar
                        // A null interval makes !! throw; the catch below logs it and the tick is
                        // still rescheduled.
                        calendar.add(Calendar.MINUTE, minutesInterval!!)

                        trackingCache.setGeneralTrackTime(calendar.time)
                        Logger.debug("[MainViewModel.startTrackingTick()] next track time (general): ${calendar.time}")
                    }
                }
            } catch (e: Exception) {
                Logger.warn("[MainViewModel.startTrackingTick() task] ${e.message}")
                Logger.error(e)
                e.printStackTrace()
            }

            // Rescheduling sits outside the try, so one failed tick does not end the loop.
            trackingRunnable?.let {
                handler.postDelayed(it, tickDelayMillis)
            }
        }

        trackingRunnable?.let {
            // Start initial runnable
            handler.removeCallbacks(it)
            // The first check runs as soon as the main looper handles it, and later checks follow
            // every tickDelayMillis.
            handler.post(it)
        }
    }

    fun stopTrackingTick() {
        Logger.debug("== [MainViewModel.stopTrackingTick()] ==")
        trackingRunnable?.let { handler.removeCallbacks(it) }
    }
}
