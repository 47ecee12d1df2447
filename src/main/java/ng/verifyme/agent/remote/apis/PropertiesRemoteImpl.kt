package ng.verifyme.agent.remote.apis

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import i9.k_2
import i9.q_2
import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.model.property.PropertyVerificationEntity
import ng.verifyme.agent.data.repositories.properties.PropertyRemote
import ng.verifyme.agent.remote.FetchFailedVerificationReasonsQuery
import ng.verifyme.agent.remote.FetchPropertiesQuery
import ng.verifyme.agent.remote.UpdatePropertyVerificationMutation
import ng.verifyme.agent.remote.mappers.PropertyMapper
import ng.verifyme.agent.remote.type.PropertyFetchInput
import ng.verifyme.agent.remote.type.PropertyFilter
import ng.verifyme.agent.remote.type.PropertyUpdateInput
import ng.verifyme.agent.remote.type.VeriHqPaginationInput
import ng.verifyme.agent.remote.util.ErrorHandler
import ng.verifyme.agent.remote.workers.VerifyPropertyWorker
import x1.a_2
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class PropertiesRemoteImpl(
    private val _apolloClient: a_2,
    private val _mapper: PropertyMapper,
    private val _context: Context,
    private val _gson: Gson
) : PropertyRemote {

    /**
     * Gives an empty list when the response carries no reasons.
     */
    override fun getPropertyNames(): k_2<List<String>> =
        s2.a_2.c(_apolloClient.d(FetchFailedVerificationReasonsQuery()))
            .n {
                mapFailedVerificationReasons(it)
            }

    override fun getProperties(request: PropertyRequestEntity): k_2<List<PropertyEntity>> =
        s2.a_2.c(
            _apolloClient.d(
                FetchPropertiesQuery(
                    PropertyFetchInput(
                        Input.optional(
                            VeriHqPaginationInput(
                                Input.optional(request.limit.toDouble()),
                                Input.optional(request.page?.toDouble())
                            )
                        ),
                        Input.optional(
                            PropertyFilter(
                                Input.optional(request.statusId?.toDouble()),
                                Input.optional(request.opsStatusId?.toDouble()),
                                isLate = Input.optional(request.isLate)
                            )
                        )
                    )
                )
            )
        )
            .n {
                mapProperties(it)
            }

    /**
     * Emits true only when the response contains a non-null updateProperty.
     */
    override fun failPropertyVerification(propertyId: Int, reason: String): q_2<Boolean> =
        s2.a_2.c(
            _apolloClient.b(
                UpdatePropertyVerificationMutation(
                    PropertyUpdateInput(
                        propertyId,
                        verificationFailureReason = Input.optional(reason)
                    )
                )
            )
        ).s()
            .f {
                isUpdateSuccessful(it)
            }

    // Queues the verification as background work that runs once a network connection is available.
    override fun verifyProperty(propertyVerification: PropertyVerificationEntity): q_2<Boolean> =
        run {
            // The entity is turned into a JSON string because WorkManager input data holds only
            // simple values, not objects.
            val verificationData =
                _gson.toJson(propertyVerification)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The JSON is stored under the key "PROPERTY_VERIFICATION" in the work's input data.
            val inputData = Data.Builder()
                .putString("PROPERTY_VERIFICATION", verificationData)
                .build()

            // The tag lets callers observe or cancel this work as a group. With LINEAR backoff,
            // each retry waits 10 s times the attempt count: 10 s, then 20 s, then 30 s.
            val workRequest =
                OneTimeWorkRequest.Builder(VerifyPropertyWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .addTag(VerifyPropertyWorker.tag)
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WORK_MANAGER_BACKOFF,
                        TimeUnit.SECONDS
                    )
                    .build()

            WorkManager.getInstance(_context).enqueue(workRequest)
            // Emits true as soon as the work is queued. This does not mean the verification has
            // succeeded.
            q_2.e(true)
        }

    /**
     * The first error, if any, goes to ErrorHandler. When there are no errors, null is passed
     * instead. The result depends only on whether updateProperty is present.
     */
    private fun isUpdateSuccessful(response: Response<UpdatePropertyVerificationMutation.Data>): Boolean =
        response.c()?.get(0)
            ?.a()
            .also { ErrorHandler.reportError(it) }
            .run {
                response.b()?.updateProperty != null
            }

    private fun mapFailedVerificationReasons(response: Response<FetchFailedVerificationReasonsQuery.Data>): List<String> =
        response.c()?.get(0)
            ?.a()
            .also { ErrorHandler.reportError(it) }
            .run {
                response.b()?.fetchFailedVerificationReasons?.reasons
                    ?: emptyList()
            }

    /**
     * Errors are reported the same way as in isUpdateSuccessful. Any data that came back is still
     * mapped, and a missing list becomes an empty one.
     */
    private fun mapProperties(response: Response<FetchPropertiesQuery.Data>): List<PropertyEntity> =
        response.c()?.get(0)
            ?.a()
            .also {
                ErrorHandler.reportError(it)
            }.run {
                response.b()?.fetchProperties?.data?.map {
                    _mapper.toPropertyEntity(it)
                } ?: emptyList()
            }

    companion object {
        /**
         * This value is in seconds. It is the base delay for the linear retry backoff.
         */
        const val WORK_MANAGER_BACKOFF = 10L
    }
}
