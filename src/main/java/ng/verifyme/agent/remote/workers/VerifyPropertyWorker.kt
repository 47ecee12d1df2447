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
import i9.q_2
import lh.c_2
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
import y1.i_2
import y1.j_2
import y1.p_2

/**
 * Sends one stored property verification to the server as a single update mutation, then posts a
 * VerificationEvent tagged "Asset" with the outcome.
 */
class VerifyPropertyWorker @WorkerInject constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val _apolloClient: x1.a_2,
        private val _gson: Gson
) : RxWorker(appContext, workerParams) {

    companion object {
        /**
         * Input data key under which the caller stores the verification as JSON; the same string
         * is also the log tag.
         */
        const val PROPERTY_VERIFICATION = "PROPERTY_VERIFICATION"
        /**
         * Shared by every instance in the process, so the logged attempt number counts all runs,
         * not runs of one property, and restarts at zero with the process.
         */
        private var DEBUG_COUNT = 0
        private val TAG = VerifyPropertyWorker::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        /**
         * Returns null when the URL has no known extension. For example, a path ending in ".jpg"
         * gives "image/jpeg".
         */
        fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            return if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else null
        }
    }

    override fun createWork()
        : q_2<Result> {
            // Counted before parsing, so a run whose input cannot be read still counts as an
            // attempt.
            DEBUG_COUNT++
            val propertyVerificationJson = inputData.getString("PROPERTY_VERIFICATION")
            // If the key is absent, Gson returns null, and the first property read below throws
            // inside createWork itself, before the failure handler that returns retry.
            val verificationEntity =
                _gson.fromJson(propertyVerificationJson, PropertyVerificationEntity::class.java)

            // The type comes from photo 1 alone and is sent with every photo and meta entry. An
            // unknown extension sends an empty string.
            val mimeType =  getMimeType(verificationEntity.propertyPhoto1.toString()) ?: ""

            // picturePathsTwo needs at least six entries: indexes 3 to 5 go with photos 4 to 6,
            // and a shorter list throws while this input is built. A missing agent latitude or
            // longitude is sent as 0.0, while missing counts and the rating stay null.
            val updatePropertyVerification = UpdatePropertyVerificationMutation(
                PropertyUpdateInput(
                    id = verificationEntity.id,
                basicPropInfo = j_2.c.c(
                    PropertyBasicInput(
                        photo4 = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.propertyPhoto4.toString())),
                        photo5 = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.propertyPhoto5.toString())),
                        photo6 = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.propertyPhoto6.toString())),
                        photo4Meta = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.picturePathsTwo[3])),
                        photo5Meta = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.picturePathsTwo[4])),
                        photo6Meta = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.picturePathsTwo[5]))
                        )),
                exteriorPhotos = j_2.c.c(ExteriorPhotosInput(
                    photo1 = j_2.c.c(i_2(
                            mimeType,
                            verificationEntity.propertyPhoto1.toString())),
                    photo2 = j_2.c.c(i_2(
                        mimeType,
                        verificationEntity.propertyPhoto2.toString())),
                    photo3 = j_2.c.c(i_2(
                        mimeType,
                        verificationEntity.propertyPhoto3.toString()))
                    )),
                criterialInfo = j_2.c.c(PropertyCriterialInput(
                    hasEmergencyExit = j_2.c.c(verificationEntity.hasEmergencyExit),
                    hasWindowsBurglaryProof = j_2.c.c(verificationEntity.hasWindowsBurglaryProof),
                    hasDoorsBurglaryProof = j_2.c.c(verificationEntity.hasDoorsBurglaryProof),
                    areElectricWiresExposed = j_2.c.c(verificationEntity.areElectricWiresExposed),
                    additionalSafetyComment = j_2.c.c(verificationEntity.additionalSafetyComment)
                    )),
                utilities = j_2.c.c(PropertyUtilitiesInput(
                    tapsRunWell = j_2.c.c(verificationEntity.tapsRunWell),
                    hasCableTV = j_2.c.c(verificationEntity.hasCableTv),
                    hasStandbyGenerator = j_2.c.c(verificationEntity.hasStandbyGenerator),
                    hasKitchen = j_2.c.c(verificationEntity.hasKitchen),
                    hasMicrowave = j_2.c.c(verificationEntity.hasMicrowave),
                    hasElectricKettle = j_2.c.c(verificationEntity.hasElectricKettle),
                    hasCookingStove = j_2.c.c(verificationEntity.hasCookingStove),
                    hasPlatesAndCups = j_2.c.c(verificationEntity.hasPlatesAndCups),
                    hasCutlery = j_2.c.c(verificationEntity.hasCutlery),
                    additionalUtilitiesComment = j_2.c.c(verificationEntity.additionalUtilitiesComment)
                    )),
                location = j_2.c.c(PropertyLocationInput(
                    hostLivesHere = j_2.c.c(verificationEntity.hasHostLivesHere),
                    hasParkingSpace = j_2.c.c(verificationEntity.hasParkingSpace),
                    latitude = j_2.c.c(verificationEntity.agentLatitude?.toDouble() ?: 0.0),
                    longitude = j_2.c.c(verificationEntity.agentLongitude?.toDouble() ?: 0.0)
                    )),
                confirmationInfo = j_2.c.c(PropertyConfirmationInput(
                    numOfBedrooms = j_2.c.c(
                        verificationEntity.numberOfBedrooms?.toDouble()
                    ),
                    numOfBathrooms = j_2.c.c(verificationEntity.numberOfBathrooms?.toDouble()),
                    hasClothStorageFurniture =
                        j_2.c.c(verificationEntity.hasClothStorageFurniture),
                    isSmokingAllowed =
                        j_2.c.c(verificationEntity.isSmokingAllowed),
                    areEventsAllowed =
                        j_2.c.c(verificationEntity.areEventsAllowed),
                    arePetsAllowed =
                        j_2.c.c(verificationEntity.arePetsAllowed),
                    hasDryer = j_2.c.c(verificationEntity.hasDryer),
                    hasLift = j_2.c.c(verificationEntity.hasLift),
                    hasHotWater = j_2.c.c(verificationEntity.hasHotWater),
                    hasTV = j_2.c.c(verificationEntity.hasTV),
                    hasAirConditioning =
                        j_2.c.c(verificationEntity.hasAirConditioning),
                    hasFirstAidKit = j_2.c.c(verificationEntity.hasFirstAidKit),
                    hasWashingMachine = j_2.c.c(verificationEntity.hasWashingMachine),
                    hasToiletries = j_2.c.c(verificationEntity.hasToiletries),
                    hasWiFi = j_2.c.c(verificationEntity.hasWiFi),
                    hasBunker = j_2.c.c(verificationEntity.hasBunker),
                    hasSmokeDetector = j_2.c.c(verificationEntity.hasSmokeDetector),
                    hasFireExtinguisher =
                        j_2.c.c(verificationEntity.hasFireExtinguisher),
                    hasBreakfast = j_2.c.c(verificationEntity.hasBreakfast),
                    hasTowel = j_2.c.c(verificationEntity.hasTowel),
                    hasBedsheets = j_2.c.c(verificationEntity.hasBedsheets)
                    )),
                aestheticInfo = j_2.c.c(PropertyAestheticInput(
                    hasMarksAndStains = j_2.c.c(verificationEntity.hasMarksAndStains),
                    rating = j_2.c.c(verificationEntity.rating?.toDouble()),
                    hasMinimumOfTwoSittingRoomWindows =
                        j_2.c.c(verificationEntity.hasMinimumOfTwoSittingRoomWindows),
                    hasMinimumOfTwoBedRoomWindows =
                        j_2.c.c(verificationEntity.hasMinimumOfTwoBedRoomWindows),
                    additionalComments = j_2.c.c(verificationEntity.additionalComments)
                    ))
                )
            )
        // The lambdas hand a received response to onVerifySuccess and a throwable to
        // onVerifyFailure, so every run ends in either success or retry.
        return s2.a_2.c(
            _apolloClient.b(updatePropertyVerification)
        ).s()
            .f { response -> onVerifySuccess(verificationEntity, response) }
            .h { t -> onVerifyFailure(verificationEntity, t) }
    }

    /**
     * Any received response counts as success. When response.c() is non-null, its first entry goes
     * to ErrorHandler before success is returned.
     */
    private fun onVerifySuccess(
        propertyVerification: PropertyVerificationEntity,
        response: p_2<UpdatePropertyVerificationMutation.Data>
    ) : ListenableWorker.Result {
        response.b().toString()
        ErrorHandler.reportError(response.c()?.get(0)?.a())
        Log.d(PROPERTY_VERIFICATION, "Verifying property " + propertyVerification.id
                + " succeeds -Attempt[" + DEBUG_COUNT + "]")
        // The event carries the property id, the outcome flag, a message and the "Asset" category.
        c_2.d().o(
            VerificationEvent(
                propertyVerification.id,
                true,
                "Verifying property ${propertyVerification.id} succeeds",
                "Asset"
            )
        )
        return Result.success()
    }

    private fun onVerifyFailure(
        propertyVerification: PropertyVerificationEntity,
        throwable: Throwable
    ) : ListenableWorker.Result {
        // Logs the entity's latitude and longitude fields, not the agentLatitude and
        // agentLongitude values sent in the mutation.
        Log.d(PROPERTY_VERIFICATION, "Verifying property " + propertyVerification.id
                + " failed -Attempt[" + DEBUG_COUNT + "]" )
        c_2.d().o(
            VerificationEvent(
                propertyVerification.id,
                false,
                "Verifying property[${propertyVerification.id}] failed. " +
                        "Agent - latitude[${propertyVerification.latitude}] longitude[${propertyVerification.longitude}]." +
                        " Error[${throwable.message}]",
                "Asset"
            )
        )
        // Every failure asks for a retry, so no attempt limit is applied here; WorkManager
        // reschedules the work under its backoff policy.
        return Result.retry()
    }


}
