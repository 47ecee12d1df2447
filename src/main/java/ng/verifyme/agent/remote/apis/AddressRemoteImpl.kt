/*
 * Implements the address remote data source on an Apollo GraphQL client wrapped in RxJava 2
 * streams. Query responses for agent addresses, nearby addresses and failure reasons go through
 * private mappers. Each mapper reports the first GraphQL error and turns the payload into entities
 * through AddressMapper, or into an empty list when data is missing. Accept and reject mutations
 * become Singles of whether the response carried no errors. Verification is not sent here at all:
 * it is serialized with Gson and handed to WorkManager, and VerifyAddressWorker runs it once a
 * network connection exists.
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
import com.google.gson.GsonBuilder


import java.util.concurrent.TimeUnit

import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.AddressVerificationEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity
import ng.verifyme.agent.data.repositories.address.AddressRemote
import ng.verifyme.agent.remote.AcceptAddressVerificationMutation
import ng.verifyme.agent.remote.FetchAddressVerificationsByCoordinateQuery
import ng.verifyme.agent.remote.FetchAgentAddressQuery
import ng.verifyme.agent.remote.FetchFailedAddressVerificationReasonsQuery
import ng.verifyme.agent.remote.RejectAddressVerificationMutation
import ng.verifyme.agent.remote.mappers.AddressMapper
import ng.verifyme.agent.remote.type.AgentAddressByCoordinateRequestInput
import ng.verifyme.agent.remote.type.AgentAddressFilterInput
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import ng.verifyme.agent.remote.type.AgentAddressRequestInput
import ng.verifyme.agent.remote.type.PaginationInput
import ng.verifyme.agent.remote.util.ErrorHandler
import ng.verifyme.agent.remote.workers.VerifyAddressWorker



import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class AddressRemoteImpl(private val _apolloClient: ApolloClient,
                        private val _mapper: AddressMapper,
                        private val _context: Context,
                        private val _gson: Gson) : AddressRemote {

    companion object {
        /**
         * Coordinate results have no request status of their own, so this value is passed to the
         * mapper for every one of them.
         */
        const val PENDING_STATUS = "pending"

        /**
         * Retry delay in seconds for the verification job. With the LINEAR policy the wait grows
         * with the attempt count, for example 10, 20, then 30 seconds.
         */
        const val WORK_MANAGER_BACKOFF = 10L //10 seconds
    }

    /**
     * The getter builds a new query Observable on every read, so nothing is cached between
     * callers.
     */
    override val addressNames: Observable<List<String>>
        get() = Rx2Apollo.from(_apolloClient.query(FetchFailedAddressVerificationReasonsQuery())).map {
            return@map extractFailedReasons(it);
        }

    override fun getAddresses(request: AddressRequestEntity): Observable<List<AddressEntity>> {
        val status = request.status
        // A filter object is sent only when a text filter or an LGA id is present. Otherwise the
        // whole field is absent rather than an empty filter. Inside it, the first and third fields
        // are always left absent.
        val agentAddressFilterInput: Input<AgentAddressFilterInput?> = if (request.filter != null || request.filterableLgaId != null) {
            Input.optional(AgentAddressFilterInput(
                Input.absent(),
                Input.optional(request.filter),
                Input.absent(),
                Input.optional(request.filterableLgaId?.toDouble())
            ))
        } else {
            Input.absent()
        }

        // Paging is forwarded unchanged, so limit 20 and offset 40 are sent as 20.0 and 40.0.
        val paginationInput = PaginationInput(Input.optional(request.limit.toDouble()),
            Input.optional(request.offset.toDouble()))
        val filterableInput = AgentAddressRequestInput(status, paginationInput, agentAddressFilterInput)
        return Rx2Apollo.from(_apolloClient.query(FetchAgentAddressQuery(filterableInput))).map {
            return@map mapAgentAddresses(request, it)
        }
    }

    /**
     * Logs the payload and errors, then maps each address with the request's status. This lets the
     * mapper tag results with the list they were fetched for.
     */
    private fun mapAgentAddresses(request: AddressRequestEntity, response: Response<FetchAgentAddressQuery.Data>): List<AddressEntity> {
        Timber.d("[AddressRemoteImpl][getAddresses()] response");
        Timber.d("AgentAddressRemote:${GsonBuilder().setPrettyPrinting().create().toJson(
            response.data?.fetchAgentAddressVerifications?.addresses)}")

        Timber.e("AgentAddressError: ${GsonBuilder().setPrettyPrinting().create().toJson(response.errors)}")

        // Only the first error message is passed on. With no errors, the argument is null.
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        // Missing data and a missing address list both yield an empty list, so callers cannot tell
        // a failed response from an empty result.
        response.data?.let {
            return it.fetchAgentAddressVerifications?.addresses?.map { card ->
                _mapper.mapAgentAddress(card, request.status)
            } ?: emptyList()
        }
        return emptyList()
    }

    /**
     * Follows the same pattern as the address mappers: report the first error, then return the
     * reasons or an empty list.
     */
    private fun extractFailedReasons(response: Response<FetchFailedAddressVerificationReasonsQuery.Data>): List<String> {
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        response.data?.let { data ->
            return data.fetchFailedAddressVerificationReasons?.reasons ?: emptyList()
        }
        return emptyList()
    }

    override fun rejectAddress(addressId: Int, agentComment: String?, verificationType: String): Single<Boolean> {
        val commentInput: Input<String?> = Input.optional(agentComment)
        val typeInput: Input<String?> = Input.optional(verificationType)

        // singleOrError turns the Observable from Rx2Apollo into a Single. The Single fails if the
        // stream completes without a response or emits more than one.
        return Rx2Apollo.from(_apolloClient
            .mutate(RejectAddressVerificationMutation(
                AgentAddressRequestByIdInput(
                    addressId.toDouble(),
                    verificationTypeCode = typeInput,
                    comment = commentInput))))
            .singleOrError()
            .map {
                return@map handleRejectResponse(it)
            }
    }

    /**
     * Despite the name, this sends the accept mutation carrying only the id. It has no comment or
     * verification type.
     */
    override fun deleteAddress(addressId: Int): Single<Boolean> {
        return Rx2Apollo.from(_apolloClient
            .mutate(AcceptAddressVerificationMutation(
                AgentAddressRequestByIdInput(addressId.toDouble()))))
            .singleOrError()
            .map {
                return@map handleAcceptResponse(it)
            }
    }

    /**
     * Same rule as the reject handler: the first error is reported and the result is true only when there are no errors.
     */
    private fun handleAcceptResponse(response: Response<AcceptAddressVerificationMutation.Data>): Boolean {
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        return response.errors.isNullOrEmpty()
    }

    override fun verifyAddress(addressVerification: AddressVerificationEntity): Single<Boolean> {
        // The job waits for a connected network and retries with linear backoff.
        val verifyAddressWorkRequest = OneTimeWorkRequest.Builder(VerifyAddressWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInputData(
                Data.Builder()
                    .putString("ADDRESS_VERIFICATION", _gson.toJson(addressVerification))
                    .build()
            )
            .addTag(VerifyAddressWorker.TAG)
            .setBackoffCriteria(BackoffPolicy.LINEAR, WORK_MANAGER_BACKOFF, TimeUnit.SECONDS)
            .build()

        // enqueue returns at once. Upload success or failure happens later inside the worker and
        // never reaches this method's result.
        WorkManager.getInstance(_context).enqueue(verifyAddressWorkRequest)

        // True here means the job was queued, not that the address was verified.
        return Single.just(true)
    }

    override fun getNearbyAddresses(request: MapRequestEntity): Observable<List<AddressEntity>> {
        val paginationInput = PaginationInput(
            Input.optional(request.limit.toDouble()),
            Input.optional(request.offset.toDouble())
        )
        // Arguments are positional in the order radius, longitude, latitude. Swapping the two
        // coordinates would still compile.
        val mapInput = AgentAddressByCoordinateRequestInput(request.radius, request.longitude,
            request.latitude, paginationInput)
        return Rx2Apollo.from(_apolloClient.query(FetchAddressVerificationsByCoordinateQuery(mapInput))).map {
            return@map mapCoordinateAddresses(it)
        }
    }

    /**
     * Same error and empty-list handling as the agent-address mapper. Every result is marked
     * pending.
     */
    private fun mapCoordinateAddresses(response: Response<FetchAddressVerificationsByCoordinateQuery.Data>): List<AddressEntity> {
        ErrorHandler.reportError(response.errors?.get(0)?.message)

        response.data?.let { data ->
            return data.fetchAddressVerificationsByCoordinate?.addresses?.map {
                _mapper.mapCoordinateAddress(it, PENDING_STATUS)
            } ?: emptyList()
        }

        return emptyList()
    }

    /**
     * Only the first GraphQL error is reported. A response without errors yields true.
     */
    private fun handleRejectResponse(response: Response<RejectAddressVerificationMutation.Data>): Boolean {
        ErrorHandler.reportError(response.errors?.get(0)?.message)
        return response.errors.isNullOrEmpty()
    }
}
