/*
 * Builds location-tracking reports for the current agent and hands them to WorkManager as one-time
 * jobs run by TrackingApiWorker once a network connection exists. invoke reports IN_TRANSIT for
 * the journey held in the journey cache. The no-argument track reports ONLINE with id 0 and type
 * NONE. Both go through the three-argument track, which reads the cached location and the agent id
 * from preferences. It serializes the payload to JSON and passes it as worker input data; when no
 * agent id is stored, nothing is enqueued.
 */
package app.tracking

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.cache.tracking.LocationCache
import ng.verifyme.agent.cache.verification.JourneyCache
import ng.verifyme.agent.domain.model.tracking.TrackingPayload
import ng.verifyme.agent.domain.tracking.ActionType
import ng.verifyme.agent.domain.verification.VerificationType
import ng.verifyme.agent.remote.workers.TrackingApiWorker
import ng.verifyme.agent.utility.DateHelpers
import usecase.TrackingUseCase
import app.json.JsonConverter

class TrackingReporter(
    private val pref: SharedPrefManager,
    private val journeyCache: JourneyCache,
    private val locationCache: LocationCache,
    private val context: Context
): TrackingUseCase {
    override operator fun invoke() {
        val journey = journeyCache.getJourney()
        if (journey != null) {
            track(
                verificationId = journey.verificationId,
                verificationType = journey.verificationType.name,
                actionType = ActionType.IN_TRANSIT
            )
        }
    }

    override fun track(verificationId: Int, verificationType: String, actionType: ActionType) {
        // A missing location is still reported, with 0.0 for both lat and lng.
        val coords = locationCache.getLocation()

        val agentId = pref.agentId

        if (agentId != null) {
            // toInt throws NumberFormatException if the stored agent id is not numeric.
            val trackingPayload = TrackingPayload(
                userId = agentId.toInt(),
                verificationType = verificationType.uppercase(Locale.getDefault()),
                verificationId = verificationId,
                locationAction = actionType.name,
                lat = coords?.lat ?: 0.0,
                lng = coords?.lng ?: 0.0,
                createdAt = DateHelpers.toUtcString(
                    Calendar.getInstance(
                        TimeZone.getDefault()
                    ).time
                )
            )

            val stringPayload = JsonConverter.returnJson(trackingPayload)
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The worker reads the payload under this same input key. The tag lets other code find
            // or cancel these jobs. Linear backoff lengthens each retry by 10 seconds, giving 10,
            // 20 and then 30 seconds.
            val workRequest: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<TrackingApiWorker>()
                    .setConstraints(constraints)
                    .setInputData(
                        Data.Builder()
                            .putString("JSON_TRACKING_PAYLOAD_INPUT", stringPayload)
                            .build()
                    )
                    .addTag(TrackingApiWorker.TAG)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        10,
                        TimeUnit.SECONDS
                    )
                    .build()
            // Each call enqueues a separate job, so successive reports are queued rather than
            // merged.
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }

    override fun track() {
        track(
            verificationId = 0,
            verificationType = VerificationType.NONE.name,
            actionType = ActionType.ONLINE
        )
    }

}
