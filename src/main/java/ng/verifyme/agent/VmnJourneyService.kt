/*
 * Runs as a foreground service during a verification journey, and each start command posts a
 * notification, restarts a LocationTracker and restarts a main-thread tick. Location results
 * arrive through LocationEventBus; mocked ones are rejected, and the rest are cached and
 * rebroadcast as an intent. The tick calls the tracking use case only while a journey exists and
 * the stored next-track time has passed, then moves that time forward by the remote-config
 * interval. Bus registration lasts from onCreate to onDestroy, and onDestroy also stops the
 * tracker and the tick.
 */
package ng.verifyme.agent

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import location.DeviceLocationResult
import location.LocationTracker
import ng.verifyme.agent.cache.config.RemoteConfigCache
import ng.verifyme.agent.cache.tracking.LocationCache
import ng.verifyme.agent.cache.tracking.TrackingCache
import ng.verifyme.agent.cache.verification.JourneyCache
import org.greenrobot.eventbus.Subscribe
import usecase.TrackingUseCase
import utils.CalendarProvider
import utils.EventLogger
import utils.LocationEventBus
import utils.Logger

class VmnJourneyService : BaseService() {

    @Inject
    lateinit var remoteConfigCache: RemoteConfigCache

    @Inject
    lateinit var trackingUseCase: TrackingUseCase

    @Inject
    lateinit var trackingCache: TrackingCache

    @Inject
    lateinit var locationCache: LocationCache

    @Inject
    lateinit var journeyCache: JourneyCache

    private val handler = Handler(Looper.getMainLooper())
    private val trackingIntervalMs = 5000L
    /**
     * Holds the currently scheduled tick; the running task re-posts whatever this points to, and
     * stopTrackingTick removes it from the handler.
     */
    private var trackingTask: Runnable? = null

    override fun onBind(intent: Intent): IBinder? {
        throw NotImplementedError()
    }

    override fun onCreate() {
        super.onCreate()
        LocationEventBus.register(this)
    }

    override fun onDestroy() {
        locationHelper.stop()
        stopTrackingTick()
        LocationEventBus.unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onLocationResult(result: DeviceLocationResult) {
        result.location
            ?.let {
                try {
                    val intent = Intent("ng.verifyme.agent.ACTION_LOCATION_RESULT")

                    // The return below leaves onLocationResult itself because let is inline, so a
                    // mock fix is broadcast with the flag but never reaches the location cache.
                    if (it.isFromMockProvider) {
                        EventLogger.log(this, "WARNING: Mock location is not allowed")
                        intent.putExtra("IS_MOCK_LOCATION", true)
                        sendBroadcast(intent)
                        return
                    }

                    locationCache.updateLocation(it.latitude, it.longitude)

                    intent.putExtra("LOCATION", it)
                    sendBroadcast(intent)
                } catch (ex: Exception) {
                    Logger.logException(ex)
                    // Exceptions are logged and then rethrown, so the caller of this subscriber
                    // still sees the failure.
                    throw ex
                }
            }
            ?: result.errorMessage?.let {
                Logger.warning("Location request error - $it")
            }
    }

    private lateinit var locationHelper: LocationTracker

    @SuppressLint("LaunchActivityFromNotification")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // From VERSION_CODES.S on, a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // set there; older versions get no flag.
        val intentFlag = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }

        val pendingIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("open_journey", true)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let {
            PendingIntent.getActivity(this, 0, it, intentFlag)
        }

        val notification = NotificationCompat.Builder(this, "vmn_channel_01")
            .setContentTitle("VerifyMe")
            .setContentText("Verification journey in progress")
            .setSmallIcon(R.drawable.ic_verifyme_grey_green_icon)
            .setContentIntent(pendingIntent)
            .build()

        startForeground(
            3454,
            notification
        )

        // Stopping any earlier tracker before replacing it keeps repeated start commands from
        // leaving two trackers running.
        if (::locationHelper.isInitialized) locationHelper.stop()
        locationHelper = LocationTracker(this)
        locationHelper.start()

        // Stop before start, so a second start command replaces the tick instead of adding a
        // parallel one.
        stopTrackingTick()
        startTrackingTick()

        // Not sticky: if the system kills the service, it is not recreated until something starts
        // it again.
        return START_NOT_STICKY
    }

    private fun startTrackingTick() {
        Logger.debug("VmnJourneyService.startTrackingTick()")
        // This value is read only for logging; the task rereads the time on every run.
        val nextTrackingTime = trackingCache.getJourneyTrackTime()
        Logger.debug("[VmnJourneyService.startTrackingTick()] next track time: $nextTrackingTime")


        // Read once per start, so a changed remote interval applies only after the next
        // onStartCommand.
        val minUpdateInterval = remoteConfigCache.getJourneyInterval()
        Logger.debug("[VmnJourneyService.startTrackingTick()] minutes interval (journey): $minUpdateInterval")

        // Checks every trackingIntervalMs and re-posts itself until stopped
        val task = Runnable {
            try {
                if (journeyCache.hasJourney()) {
                    val nextTrackingTime = trackingCache.getJourneyTrackTime()
                    // Example: with a 15-minute interval, tracking runs and the next time becomes
                    // 15 minutes past the CalendarProvider calendar's time. Following ticks skip
                    // until that passes, so a run can lag by up to five seconds.
                    if (Calendar.getInstance(TimeZone.getDefault()).time > nextTrackingTime) {
                        Logger.debug("--- Time for journey tracking ---")

                        trackingUseCase()

                        val calendar = CalendarProvider.calendar.apply {
                            add(Calendar.MINUTE, minUpdateInterval.toInt())
                        }
                        trackingCache.setJourneyTrackTime(calendar.time)
                        Logger.debug("[VmnJourneyService.startTrackingTick()] next track time (journey): ${calendar.time}")
                    }
                }
            } catch (e: Exception) {
                // Errors in one run are swallowed after logging, so the re-post below still
                // happens and the tick keeps going.
                Logger.error("[VmnJourneyService.startTrackingTick() task] ${e.message}")
                Logger.logException(e)
                e.printStackTrace()
            }
            trackingTask?.let { handler.postDelayed(it, trackingIntervalMs) }
        }
        // Removing before posting keeps this task queued only once; it runs at once and then every
        // trackingIntervalMs.
        trackingTask = task.apply {
            handler.removeCallbacks(this)
            handler.post(this)
        }
    }

    private fun stopTrackingTick() {
        Logger.debug("VmnJourneyService.stopTrackingTick()")
        trackingTask?.let { handler.removeCallbacks(it) }
    }
}
