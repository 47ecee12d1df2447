/*
 * Uploads an agent's address verification, with its photos and survey answers, as one GraphQL
 * mutation in the background and announces the outcome on the default EventBus. createWork parses
 * an AddressVerificationEntity from JSON in the worker input. It builds the mutation lazily inside
 * Single.defer, so anything thrown while building it becomes an error signal instead of escaping
 * createWork. A response goes to onVerifySuccess and every error goes to onVerifyFailure, which
 * always asks WorkManager to retry. The shared DEBUG_COUNT only numbers attempts in log lines.
 */
package ng.verifyme.agent.remote.workers

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.google.gson.Gson
import io.reactivex.Single
import ng.verifyme.agent.data.model.address.AddressVerificationEntity
import ng.verifyme.agent.remote.VerifyAddressVerificationMutation
import ng.verifyme.agent.remote.type.BusinessArea
import ng.verifyme.agent.remote.type.VerifyAddressVerification
import ng.verifyme.agent.remote.util.ErrorHandler
import org.greenrobot.eventbus.EventBus

class VerifyAddressWorker @WorkerInject constructor(
		@Assisted appContext: Context,
		@Assisted workerParams: WorkerParameters,
		private val _apolloClient: ApolloClient,
		private val _gson: Gson
) : RxWorker(appContext, workerParams) {

	override fun createWork(): Single<Result> {
		// DEBUG_COUNT lives in the companion, so it counts createWork calls across all instances
		// in the process, not per job.
		DEBUG_COUNT++
		val jsonString = inputData.getString(ADDRESS_VERIFICATION)
		val verify = _gson.fromJson(jsonString, AddressVerificationEntity::class.java)
		// Despite its name this holds a MIME type taken from the first path only. For example,
		// photo.jpg gives image/jpeg. The same value is used for every photo, and it is empty when
		// the type is unknown.
		val fileExtension = getMimeType(verify.picturePaths.firstOrNull() ?: "") ?: ""

		val numOfPaths = verify.picturePaths.size
		Log.d(ADDRESS_VERIFICATION, "Attempting to verify address -Attempt[$DEBUG_COUNT]")
		// Exactly three paths take the form with photos 1 to 3 only. Any other count takes the
		// form with the business questions and up to six photos. In that form photo6 is always the
		// last path, so with four paths photo4 and photo6 are both the fourth file. Fewer than
		// three paths make the index lookups throw, which defer turns into an error and so into a
		// retry. businessArea is RESIDENTIAL only for the exact string Residential. Any other
		// value, null included, becomes COMMERCIAL.
		val request = Single.defer { _apolloClient.rxMutate(
			if (numOfPaths == 3) VerifyAddressVerificationMutation(
				VerifyAddressVerification(
					id = verify.addressId.toDouble(),
					latitude = verify.latitude,
					longitude = verify.longitude,
					comment = verify.comment,
					photo1 = FileUpload(fileExtension, verify.picturePaths.first()),
					photo2 = FileUpload(fileExtension,
							verify.picturePaths[1]),
					photo3 = FileUpload(fileExtension,
							verify.picturePaths.last()),
					neighborName = Input.optional(verify.neighborName),
					neighborPhone = Input.optional(verify.neighborPhoneNo),
					neighborComment = Input.optional(verify.neighborComment),
					businessNameFound = Input.optional(verify.businessNameFound),
					businessArea =
					if (verify.businessArea == "Residential") Input.optional(BusinessArea.RESIDENTIAL)
					else Input.optional(BusinessArea.COMMERCIAL)
				)
			)
			else VerifyAddressVerificationMutation(
				VerifyAddressVerification(
					id = verify.addressId.toDouble(),
					latitude = verify.latitude,
					longitude = verify.longitude,
					comment = verify.comment,
					isBusinessKnown = Input.optional(verify.isBusinessKnown),
					isBusinessOwnerKnown = Input.optional(verify.isBusinessOwnerKnown),
					ownerVisitsFrequently = Input.optional(verify.ownerVisitsFrequently),
					photo1 = FileUpload(fileExtension, verify.picturePaths.first()),
					photo2 = FileUpload(fileExtension,
							verify.picturePaths[1]),
					photo3 = FileUpload(fileExtension,
							verify.picturePaths[2]),
					photo4 = if (verify.picturePaths.size > 3)
						Input.optional(FileUpload(fileExtension, verify.picturePaths[3]))
					else
						Input.absent(),
					photo5 = if (verify.picturePaths.size > 4)
						Input.optional(FileUpload(fileExtension, verify.picturePaths [4]))
					else
						Input.absent(),
					photo6 = if (verify.picturePaths.isNotEmpty())
						Input.optional(FileUpload(fileExtension, verify.picturePaths.last()))
					else
						Input.absent(),
					neighborName = Input.optional(verify.neighborName),
					neighborPhone = Input.optional(verify.neighborPhoneNo),
					neighborComment = Input.optional(verify.neighborComment),
					businessNameFound = Input.optional(verify.businessNameFound),
					businessArea =
					if (verify.businessArea == "Residential") Input.optional(BusinessArea.RESIDENTIAL)
					else Input.optional(BusinessArea.COMMERCIAL)
				)
			)
		) }
		// Because onErrorReturn comes after map, an exception thrown inside onVerifySuccess also
		// ends in onVerifyFailure.
		return request.map { onVerifySuccess(verify, it) }.onErrorReturn { onVerifyFailure(verify, it) }
	}

	private fun onVerifySuccess(
		verify: AddressVerificationEntity,
		response: Response<VerifyAddressVerificationMutation.Data>
	): Result {

		// A GraphQL error makes reportError throw, so the job is retried even though the HTTP call
		// itself completed.
		val firstErrorMessage = response.errors?.get(0)?.message
		ErrorHandler.reportError(firstErrorMessage)

		Log.d(ADDRESS_VERIFICATION, "Verifying address ${verify.addressId} succeeds -Attempt[$DEBUG_COUNT]")
		// Posted only after the GraphQL error check has passed, with isSuccess true and type
		// Address.
		EventBus.getDefault()
				.post(VerificationEvent(
					id = verify.addressId,
					isSuccess = true,
					message = "Verifying address ${verify.addressId} succeeds",
					verificationType = "Address"))

		return Result.success()
	}

	private fun onVerifyFailure(verify: AddressVerificationEntity, error: Throwable): Result {

		Log.d(ADDRESS_VERIFICATION, "Verifying address ${verify.addressId} failed -Attempt[$DEBUG_COUNT]")

		// The failure message includes the agent's coordinates and the error text. It is posted on
		// every failed attempt, so subscribers may receive several for one address.
		EventBus.getDefault().post(VerificationEvent(
			id = verify.addressId,
			isSuccess = false,
			message = "Verifying address[${verify.addressId}] failed. Agent - latitude[${verify.latitude}] longitude[${verify.longitude}]. Error[${error.message}]",
			verificationType = "Address"
		))

		// Every failure, whatever its cause, is retried under WorkManager's backoff policy, so
		// this worker never ends its work as failed.
		return Result.retry()
	}

	companion object {

		val TAG: String = VerifyAddressWorker::class.java.simpleName
		const val ADDRESS_VERIFICATION = "ADDRESS_VERIFICATION"
		/**
		 * Private and never reset. Only log lines read it.
		 */
		private var DEBUG_COUNT = 0

		/**
		 * Takes the extension from the path with MimeTypeMap and maps it to a MIME type. The
		 * result is null when the path has no recognised extension.
		 */
		fun getMimeType(url: String): String? {
			val extension = MimeTypeMap.getFileExtensionFromUrl(url)
			return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
		}
	}

}
