/*
 * Sends one location tracking record to the server in the background and reports the outcome on
 * LocationEventBus. createWork reads a JSON TrackingPayload from the worker input, turns it into a
 * TrackAgentMutation and sends it through Apollo as an Rx Single. A response goes to onSuccess.
 * Any error along the chain, including one thrown inside onSuccess, goes to onError, which chooses
 * between retry and failure. Bad input fails at once, with no network call.
 */
package ng.verifyme.agent.remote.workers

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.rxMutate
import com.google.gson.Gson
import io.reactivex.Single
import ng.verifyme.agent.domain.model.tracking.TrackingPayload
import ng.verifyme.agent.domain.usecase.tracking.TrackingResult
import ng.verifyme.agent.remote.TrackAgentMutation
import ng.verifyme.agent.remote.type.AgentTrackingDataInput
import ng.verifyme.agent.remote.util.ErrorHandler
import timber.log.Timber
import utils.LocationEventBus
import utils.Logger

class TrackingApiWorker @WorkerInject constructor(
		@Assisted private val appContext: Context,
		@Assisted workerParams: WorkerParameters,
		private val apolloClient: ApolloClient) : RxWorker(appContext, workerParams) {


	override fun createWork(): Single<Result> {
		// Callers must put the JSON under KEY_INPUT_DATA. A missing value posts an error result
		// and fails the work without a retry.
		val jsonString = inputData.getString(KEY_INPUT_DATA)
		if (jsonString == null) {
			LocationEventBus.postTrackingResult(TrackingResult(errorMessage = "Invalid tracking data json"))
			return Single.just(Result.failure())
		}
		// If Gson yields null here, an error result is posted and the work fails. The mutation is
		// never sent.
		val trackingData: TrackingPayload?= Gson().fromJson(jsonString, TrackingPayload::class.java)
		if (trackingData == null) {
			LocationEventBus.postTrackingResult(TrackingResult(errorMessage = "Invalid tracking data"))
			return Single.just(Result.failure())
		}

		Timber.tag("TRACKING").d("[TrackingApiWorker.createWork()] trackingData: $trackingData")

		val work: Single<Response<TrackAgentMutation.Data>> =
				apolloClient.rxMutate(TrackAgentMutation(AgentTrackingDataInput(
						userId = trackingData.userId.toDouble(),
						longitude = trackingData.lng,
						latitude = trackingData.lat,
						locationAction = trackingData.locationAction,
						verificationId = trackingData.verificationId.toDouble(),
						verificationType = trackingData.verificationType,
						createdAt = Input.optional(trackingData.createdAt)
				)))

		return work.map(::onSuccess).onErrorReturn(::onError)
	}


	private fun onSuccess(response: Response<TrackAgentMutation.Data>):Result {

		// Only the first GraphQL error is examined. reportError throws for it, and that exception
		// reaches onError through the chain, so the work ends as a failure, not a retry.
		val firstErrorMessage= response.errors?.get(0)?.message
		ErrorHandler.reportError(firstErrorMessage)

		val submitAgentTrackingData = response.data?.submitAgentTrackingData
		// Convert the mutation result into a TrackingPayload through its JSON form
		val trackingPayload: TrackingPayload? = if (submitAgentTrackingData != null) {
			try {
				val gson = Gson()
				// Serialising to JSON and reading it back copies fields by matching name from the
				// mutation result type into TrackingPayload.
				gson.fromJson(gson.toJson(submitAgentTrackingData), TrackingPayload::class.java)
			} catch (e: Exception) {
				e.printStackTrace()
				Timber.e(e)
				// Rethrowing sends the conversion error to onError, which ends the work as a
				// failure, and no result is posted.
				throw e
			}
		} else null

		Timber.tag("TRACKING").d("[sendTrackingData response] ---> ${Gson().toJson(submitAgentTrackingData, TrackAgentMutation.SubmitAgentTrackingData::class.java)}")

		// A result is posted even when the response carried no data. In that case its payload is
		// null.
		LocationEventBus.postTrackingResult(TrackingResult(trackingPayload))

		return Result.success()
	}

	private fun onError(error: Throwable):Result {
		Logger.log(error.message ?: "unknown error")
		// Only an HTTP 403 is retried. GraphQL errors, conversion errors and every other HTTP code
		// end the work as failed.
		return if (error is ApolloHttpException && error.code() == 403) {
			Result.retry()
		} else Result.failure()
	}

	companion object {
		val TAG: String = TrackingApiWorker::class.java.simpleName

		const val KEY_INPUT_DATA = "JSON_TRACKING_PAYLOAD_INPUT"
	}

}
