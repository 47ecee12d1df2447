/*
 * Runs as a WorkManager job that uploads one saved property verification to the server as a
 * GraphQL mutation. createWork reads the entity as JSON from the input data, builds the nested
 * update input with its photos as file uploads, and sends it through Apollo as an Rx Single. A
 * received response goes to onVerifySuccess and any error to onVerifyFailure. Both handlers log,
 * post a VerificationEvent on the default EventBus and return the WorkManager result, success or
 * retry. A counter in the companion object is shared by all instances and numbers the attempts in
 * the logs.
 */
package ng.verifyme.agent.remote.workers

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import ng.verifyme.agent.data.model.property.PropertyVerificationEntity
import ng.verifyme.agent.remote.UpdatePropertyVerificationMutation
import ng.verifyme.agent.remote.type.ExteriorPhotosInput
import ng.verifyme.agent.remote.type.PropertyAestheticInput
import ng.verifyme.agent.remote.type.PropertyBasicInput
import ng.verifyme.agent.remote.type.PropertyConfirmationInput
import ng.verifyme.agent.remote.type.PropertyCriterialInput
import ng.verifyme.agent.remote.type.PropertyLocationInput
import ng.verifyme.agent.remote.type.PropertyUpdateInput
import ng.verifyme.agent.remote.type.PropertyUtilitiesInput
import ng.verifyme.agent.remote.util.ErrorHandler
import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

/**
 * Hilt supplies the Apollo client and Gson. The context and worker parameters come from
 * WorkManager at run time through assisted injection.
 */
class VerifyPropertyWorker @WorkerInject constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val _apolloClient: ApolloClient,
        private val _gson: Gson
) : RxWorker(appContext, workerParams) {

    companion object {
        const val PROPERTY_VERIFICATION = "PROPERTY_VERIFICATION"
        /**
         * Counts createWork calls across every instance in the process and is never reset, so the
         * Attempt number in the logs is a running total over all properties, not the retry count
         * of one job.
         */
        private var DEBUG_COUNT = 0
        private val TAG = VerifyPropertyWorker::class.java.simpleName

        /**
         * Returns the class's simple name, not PROPERTY_VERIFICATION, which is the tag the
         * handlers log under.
         */
        fun getTag(): String {
            return TAG
        }

        /**
         * Maps the extension of a path or URL to a MIME type; for example, a path ending in
         * photo.jpg gives jpg and then image/jpeg. It returns null when the platform knows no type
         * for the extension.
         */
        fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else null
        }
    }

    /**
     * Runs once per attempt. Everything up to the mutation is built synchronously, so an exception
     * thrown while building it leaves createWork directly instead of reaching onErrorReturn.
     */
    override fun createWork()
        : Single<Result> {
            DEBUG_COUNT++
            val propertyVerificationJson = inputData.getString("PROPERTY_VERIFICATION")
            val verificationEntity =
                _gson.fromJson(propertyVerificationJson, PropertyVerificationEntity::class.java)

            // The MIME type comes from propertyPhoto1 alone and is reused for every upload below,
            // including the metadata files. When no type is found, the fallback is sent instead.
            val mimeType =  getMimeType(verificationEntity.propertyPhoto1.toString()) ?: ""

            // Photos 4 to 6 go under propertyBasic, each paired with a metadata file taken from
            // picturePathsTwo indices 3 to 5, so that list needs at least six entries; photos 1 to
            // 3 go under exteriorPhotos. The id and the numeric counts are sent as doubles, and
            // missing agent coordinates become 0.0 rather than being left out.
            val updatePropertyVerification = UpdatePropertyVerificationMutation(
                PropertyUpdateInput(
                    id = verificationEntity.id.toDouble(),
                propertyBasic = Input.optional(
                    PropertyBasicInput(
                        propertyPhoto4 = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.propertyPhoto4.toString())),
                        propertyPhoto5 = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.propertyPhoto5.toString())),
                        propertyPhoto6 = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.propertyPhoto6.toString())),
                        photo4Meta = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.picturePathsTwo[3])),
                        photo5Meta = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.picturePathsTwo[4])),
                        photo6Meta = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.picturePathsTwo[5]))
                        )),
                exteriorPhotos = Input.optional(ExteriorPhotosInput(
                    exteriorPhoto1 = Input.optional(FileUpload(
                            mimeType,
                            verificationEntity.propertyPhoto1.toString())),
                    exteriorPhoto2 = Input.optional(FileUpload(
                        mimeType,
                        verificationEntity.propertyPhoto2.toString())),
                    exteriorPhoto3 = Input.optional(FileUpload(
                        mimeType,
                        verificationEntity.propertyPhoto3.toString()))
                    )),
                propertyCriterial = Input.optional(PropertyCriterialInput(
                    hasEmergencyExit = Input.optional(verificationEntity.hasEmergencyExit),
                    hasWindowsBurglaryProof = Input.optional(verificationEntity.hasWindowsBurglaryProof),
                    hasDoorsBurglaryProof = Input.optional(verificationEntity.hasDoorsBurglaryProof),
                    areElectricWiresExposed = Input.optional(verificationEntity.areElectricWiresExposed),
                    additionalSafetyComment = Input.optional(verificationEntity.additionalSafetyComment)
                    )),
                propertyUtilities = Input.optional(PropertyUtilitiesInput(
                    tapsRunWell = Input.optional(verificationEntity.tapsRunWell),
                    hasCableTv = Input.optional(verificationEntity.hasCableTv),
                    hasStandbyGenerator = Input.optional(verificationEntity.hasStandbyGenerator),
                    hasKitchen = Input.optional(verificationEntity.hasKitchen),
                    hasMicrowave = Input.optional(verificationEntity.hasMicrowave),
                    hasElectricKettle = Input.optional(verificationEntity.hasElectricKettle),
                    hasCookingStove = Input.optional(verificationEntity.hasCookingStove),
                    hasPlatesAndCups = Input.optional(verificationEntity.hasPlatesAndCups),
                    hasCutlery = Input.optional(verificationEntity.hasCutlery),
                    additionalUtilitiesComment = Input.optional(verificationEntity.additionalUtilitiesComment)
                    )),
                location = Input.optional(PropertyLocationInput(
                    hostLivesHere = Input.optional(verificationEntity.hostLivesHere),
                    hasParkingSpace = Input.optional(verificationEntity.hasParkingSpace),
                    latitude = Input.optional(verificationEntity.agentLatitude?.toDouble() ?: 0.0),
                    longitude = Input.optional(verificationEntity.agentLongitude?.toDouble() ?: 0.0)
                    )),
                propertyConfirmation = Input.optional(PropertyConfirmationInput(
                    numberOfBedrooms = Input.optional(
                        verificationEntity.numberOfBedrooms?.toDouble()
                    ),
                    numberOfBathrooms = Input.optional(verificationEntity.numberOfBathrooms?.toDouble()),
                    hasClothStorageFurniture =
                        Input.optional(verificationEntity.hasClothStorageFurniture),
                    isSmokingAllowed =
                        Input.optional(verificationEntity.isSmokingAllowed),
                    areEventsAllowed =
                        Input.optional(verificationEntity.areEventsAllowed),
                    arePetsAllowed =
                        Input.optional(verificationEntity.arePetsAllowed),
                    hasDryer = Input.optional(verificationEntity.hasDryer),
                    hasLift = Input.optional(verificationEntity.hasLift),
                    hasHotWater = Input.optional(verificationEntity.hasHotWater),
                    hasTV = Input.optional(verificationEntity.hasTV),
                    hasAirConditioning =
                        Input.optional(verificationEntity.hasAirConditioning),
                    hasFirstAidKit = Input.optional(verificationEntity.hasFirstAidKit),
                    hasWashingMachine = Input.optional(verificationEntity.hasWashingMachine),
                    hasToiletries = Input.optional(verificationEntity.hasToiletries),
                    hasWiFi = Input.optional(verificationEntity.hasWiFi),
                    hasBunker = Input.optional(verificationEntity.hasBunker),
                    hasSmokeDetector = Input.optional(verificationEntity.hasSmokeDetector),
                    hasFireExtinguisher =
                        Input.optional(verificationEntity.hasFireExtinguisher),
                    hasBreakfast = Input.optional(verificationEntity.hasBreakfast),
                    hasTowel = Input.optional(verificationEntity.hasTowel),
                    hasBedsheets = Input.optional(verificationEntity.hasBedsheets)
                    )),
                propertyAesthestic = Input.optional(PropertyAestheticInput(
                    hasMarksAndStains = Input.optional(verificationEntity.hasMarksAndStains),
                    marksAndStainsRating = Input.optional(verificationEntity.marksAndStainsRating?.toDouble()),
                    hasMinimumOfTwoSittingRoomWindows =
                        Input.optional(verificationEntity.hasMinimumOfTwoSittingRoomWindows),
                    hasMinimumOfTwoBedRoomWindows =
                        Input.optional(verificationEntity.hasMinimumOfTwoBedRoomWindows),
                    additionalComments = Input.optional(verificationEntity.additionalComments)
                    ))
                )
            )
        // singleOrError fails if the Apollo stream completes without a response or emits more than
        // one. map and onErrorReturn then turn every outcome into a Result, so errors from the
        // request end in onVerifyFailure rather than failing the Single.
        return Rx2Apollo.from(
            _apolloClient.mutate(updatePropertyVerification)
        ).singleOrError()
            .map { response -> onVerifySuccess(verificationEntity, response) }
            .onErrorReturn { t -> onVerifyFailure(verificationEntity, t) }
    }

    /**
     * Any received response counts as success. When response.errors is non-null, its first entry goes
     * to ErrorHandler before success is returned.
     */
    private fun onVerifySuccess(
        propertyVerification: PropertyVerificationEntity,
        response: Response<UpdatePropertyVerificationMutation.Data>
    ) : ListenableWorker.Result {
        response.data.toString()
        // This call is made on every response; when there are no errors, the argument passed is
        // null.
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        // The attempt number is the shared DEBUG_COUNT, which other workers may have raised since
        // this one started.
        Log.d(PROPERTY_VERIFICATION, "Verifying property " + propertyVerification.id
                + " succeeds -Attempt[" + DEBUG_COUNT + "]")
        // Listeners get the property id, true for success, a message and the category Asset. The
        // failure path posts the same shape with false.
        EventBus.getDefault().post(
            VerificationEvent(
                propertyVerification.id,
                true,
                "Verifying property ${propertyVerification.id} succeeds",
                "Asset"
            )
        )
        // Success ends the work, so WorkManager will not run it again for this input.
        return Result.success()
    }

    /**
     * Handles any error from the request, including a network failure or a singleOrError
     * violation, and always asks for a retry.
     */
    private fun onVerifyFailure(
        propertyVerification: PropertyVerificationEntity,
        throwable: Throwable
    ) : ListenableWorker.Result {
        Log.d(PROPERTY_VERIFICATION, "Verifying property " + propertyVerification.id
                + " failed -Attempt[" + DEBUG_COUNT + "]" )
        // The message includes the entity's latitude and longitude fields together with the
        // throwable's message.
        EventBus.getDefault().post(
            VerificationEvent(
                propertyVerification.id,
                false,
                "Verifying property[${propertyVerification.id}] failed. " +
                        "Agent - latitude[${propertyVerification.latitude}] longitude[${propertyVerification.longitude}]." +
                        " Error[${throwable.message}]",
                "Asset"
            )
        )
        // Retry makes WorkManager run the job again later under its backoff policy with the same
        // input data. The whole mutation, photos included, is then rebuilt and resent on each
        // attempt.
        return Result.retry()
    }


}
