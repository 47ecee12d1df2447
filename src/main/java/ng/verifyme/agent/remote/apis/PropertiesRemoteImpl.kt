/*
 * Wraps property GraphQL calls in RxJava types, and queues property verification as background
 * work. Queries and the mutation go through Rx2Apollo. Each response then passes through a private
 * helper that hands the first error message to ErrorHandler and reads the data. Missing data turns
 * into an empty list or false. Verification skips Apollo entirely: the entity is serialized with
 * Gson and queued on WorkManager, and the Single succeeds as soon as the work is queued.
 */
package ng.verifyme.agent.remote.apis

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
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
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single

class PropertiesRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: PropertyMapper,
    private val _context: Context,
    private val _gson: Gson
) : PropertyRemote {

    /**
     * Despite the name, this fetches the list of failed-verification reason strings.
     */
    override fun getPropertyNames(): Observable<List<String>> =
        Rx2Apollo.from(_apolloClient.query(FetchFailedVerificationReasonsQuery()))
            .map {
                mapFailedVerificationReasons(it)
            }

    /**
     * Builds the same paginated, filtered query as PropertiesFlowRemoteImpl, but emits the mapped
     * list through an Observable.
     */
    override fun getProperties(request: PropertyRequestEntity): Observable<List<PropertyEntity>> =
        Rx2Apollo.from(
            _apolloClient.query(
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
            .map {
                mapProperties(it)
            }

    /**
     * Sends only the property id and the failure reason text in the update input.
     */
    override fun failPropertyVerification(propertyId: Int, reason: String): Single<Boolean> =
        Rx2Apollo.from(
            _apolloClient.mutate(
                UpdatePropertyVerificationMutation(
                    PropertyUpdateInput(
                        propertyId.toDouble(),
                        verificationFailureReason = Input.optional(reason)
                    )
                )
            )
        ).singleOrError()
            .map {
                isUpdateSuccessful(it)
            }

    // Queues the verification as background work that runs once a network connection is available.
    override fun verifyProperty(propertyVerification: PropertyVerificationEntity): Single<Boolean> =
        run {
            // WorkManager Data holds only simple values, so the entity is stored as a JSON string
            // under "PROPERTY_VERIFICATION"; the worker must read that same key.
            val verificationData =
                _gson.toJson(propertyVerification)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val inputData = Data.Builder()
                .putString("PROPERTY_VERIFICATION", verificationData)
                .build()

            // With linear backoff, each retry the worker requests waits a further
            // WORK_MANAGER_BACKOFF seconds: 10, then 20, then 30. The tag groups these requests so
            // they can be looked up together.
            val workRequest =
                OneTimeWorkRequest.Builder(VerifyPropertyWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(inputData)
                    .addTag(VerifyPropertyWorker.getTag())
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WORK_MANAGER_BACKOFF,
                        TimeUnit.SECONDS
                    )
                    .build()

            WorkManager.getInstance(_context).enqueue(workRequest)
            // The returned true only means the work was queued. The server result arrives later,
            // inside the worker.
            Single.just(true)
        }

    /**
     * Any first error message is reported first, even when the update went through. Success is
     * judged only by a non-null updateProperty, so a response that has both errors and data still
     * returns true.
     */
    private fun isUpdateSuccessful(response: Response<UpdatePropertyVerificationMutation.Data>): Boolean =
        response.errors?.get(0)
            ?.message
            .also { ErrorHandler.reportError(it) }
            .run {
                response.data?.updateProperty != null
            }

    private fun mapFailedVerificationReasons(response: Response<FetchFailedVerificationReasonsQuery.Data>): List<String> =
        response.errors?.get(0)
            ?.message
            .also { ErrorHandler.reportError(it) }
            .run {
                // A missing data object or reasons list gives an empty list, so subscribers cannot
                // tell a failure from having no reasons.
                response.data?.fetchFailedVerificationReasons?.reasons
                    ?: emptyList()
            }

    private fun mapProperties(response: Response<FetchPropertiesQuery.Data>): List<PropertyEntity> =
        response.errors?.get(0)
            ?.message
            .also {
                ErrorHandler.reportError(it)
            }.run {
                // Each raw property from the response is converted by PropertyMapper, keeping the
                // server's order.
                response.data?.fetchProperties?.data?.map {
                    _mapper.toPropertyEntity(it)
                } ?: emptyList()
            }

    companion object {
        /**
         * Counted in seconds, as passed with TimeUnit.SECONDS in verifyProperty.
         */
        const val WORK_MANAGER_BACKOFF = 10L
    }
}
