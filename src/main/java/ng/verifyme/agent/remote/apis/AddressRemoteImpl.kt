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

import i9.k_2
import i9.q_2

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

import x1.a_2


import yd.h_2
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response

class AddressRemoteImpl(private val _apolloClient: a_2,
                        private val _mapper: AddressMapper,
                        private val _context: Context,
                        private val _gson: Gson) : AddressRemote {

    companion object {
        const val PENDING_STATUS = "pending"

        /**
         * Base delay in seconds for the worker's LINEAR backoff, so retries wait about 10, 20,
         * then 30 seconds. WorkManager clamps any backoff below 10 seconds up to 10.
         */
        const val WORK_MANAGER_BACKOFF = 10L //10 seconds
    }

    override fun getAddressNames(): k_2<List<String>> {
        return s2.a_2.c(_apolloClient.d(FetchFailedAddressVerificationReasonsQuery())).n {
            return@n extractFailedReasons(it);
        }
    }

    override fun searchAddresses(request: AddressRequestEntity): k_2<List<AddressEntity>> {
        val status = request.status
        // The filter is sent only when a text filter or LGA id is set. Otherwise it is left
        // absent.
        val agentAddressFilterInput = if (request.filter != null || request.filterableLgaId != null) {
            Input.c(AgentAddressFilterInput(
                Input.absent(),
                Input.c(request.filter),
                Input.absent(),
                Input.c(request.filterableLgaId?.toDouble())
            ))
        } else {
            Input.absent()
        }

        // The input takes Doubles, so a limit of 20 is sent as 20.0.
        val paginationInput = PaginationInput(Input.c(request.limit.toDouble()),
            Input.c(request.offset.toDouble()))
        val filterableInput = AgentAddressRequestInput(status, paginationInput, agentAddressFilterInput)
        return s2.a_2.c(_apolloClient.d(FetchAgentAddressQuery(filterableInput))).n {
            return@n mapAgentAddresses(request, it)
        }
    }

    private fun mapAgentAddresses(request: AddressRequestEntity, response: Response<FetchAgentAddressQuery.Data>): List<AddressEntity> {
        h_2.b("[AddressRemoteImpl][getAddresses()] response");
        h_2.b("AgentAddressRemote:${GsonBuilder().d().create().toJson(
            response.b()?.fetchAgentAddressVerifications?.addresses)}")

        h_2.c("AgentAddressError: ${GsonBuilder().d().create().toJson(response.c())}")

        // Only the first error, if any, is passed on. Null data gives an empty list.
        ErrorHandler.reportError(response.c()?.get(0)?.a())
        response.b()?.let {
            // Each address takes the status that was requested, so one page never mixes statuses.
            return it.fetchAgentAddressVerifications?.addresses?.map { card ->
                _mapper.mapAgentAddress(card, request.status)
            } ?: emptyList()
        }
        return emptyList()
    }

    private fun extractFailedReasons(response: Response<FetchFailedAddressVerificationReasonsQuery.Data>): List<String> {
        ErrorHandler.reportError(response.c()?.get(0)?.a())
        response.b()?.let { data ->
            return data.fetchFailedAddressVerificationReasons?.reasons ?: emptyList()
        }
        return emptyList()
    }

    override fun rejectAddress(addressId: Int, agentComment: String?, verificationType: String): q_2<Boolean> {
        val commentInput = Input.c(agentComment)
        val typeInput = Input.c(verificationType)

        return s2.a_2.c(_apolloClient
            .b(RejectAddressVerificationMutation(
                AgentAddressRequestByIdInput(
                    addressId,
                    rejectionType = typeInput,
                    rejectionComment = commentInput))))
            .s()
            .f {
                return@f handleRejectResponse(it)
            }
    }

    override fun deleteAddress(addressId: Int): q_2<Boolean> {
        return s2.a_2.c(_apolloClient
            .b(AcceptAddressVerificationMutation(
                AgentAddressRequestByIdInput(addressId))))
            .s()
            .f {
                return@f handleAcceptResponse(it)
            }
    }

    /**
     * Same rule as the reject handler: the first error is reported and the result is still true.
     */
    private fun handleAcceptResponse(response: Response<AcceptAddressVerificationMutation.Data>): Boolean {
        ErrorHandler.reportError(response.c()?.get(0)?.a())
        return true
    }

    override fun verifyAddress(addressVerification: AddressVerificationEntity): q_2<Boolean> {
        // Queued rather than sent directly, so the returned true means only that the work was
        // enqueued, not that the server accepted it. The worker runs only while a network is
        // connected, and its input is the entity as JSON under "ADDRESS_VERIFICATION", which
        // VerifyAddressWorker must read with the same key.
        val verifyAddressWorkRequest = OneTimeWorkRequest.Builder(VerifyAddressWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInputData(
                Data.Builder()
                    .putString("ADDRESS_VERIFICATION", _gson.toJson(addressVerification))
                    .build()
            )
            .addTag(VerifyAddressWorker.getTag())
            .setBackoffCriteria(BackoffPolicy.LINEAR, WORK_MANAGER_BACKOFF, TimeUnit.SECONDS)
            .build()

        WorkManager.getInstance(_context).enqueue(verifyAddressWorkRequest)

        return q_2.e(true)
    }

    override fun getNearbyAddresses(request: MapRequestEntity): k_2<List<AddressEntity>> {
        val paginationInput = PaginationInput(
            Input.c(request.limit.toDouble()),
            Input.c(request.offset.toDouble())
        )
        // Longitude comes before latitude here to match the input's constructor order. Swapping
        // them would still compile.
        val mapInput = AgentAddressByCoordinateRequestInput(request.radius, request.longitude,
            request.latitude, paginationInput)
        return s2.a_2.c(_apolloClient.d(FetchAddressVerificationsByCoordinateQuery(mapInput))).n {
            return@n mapCoordinateAddresses(it)
        }
    }

    private fun mapCoordinateAddresses(response: Response<FetchAddressVerificationsByCoordinateQuery.Data>): List<AddressEntity> {
        ErrorHandler.reportError(response.c()?.get(0)?.a())

        response.b()?.let { data ->
            return data.fetchAddressVerificationsByCoordinate?.addresses?.map {
                // Every nearby address gets the pending status.
                _mapper.mapCoordinateAddress(it, PENDING_STATUS)
            } ?: emptyList()
        }

        return emptyList()
    }

    /**
     * Only the first GraphQL error is reported. Any response that arrives yields true.
     */
    private fun handleRejectResponse(response: Response<RejectAddressVerificationMutation.Data>): Boolean {
        ErrorHandler.reportError(response.c()?.get(0)?.a())
        return true
    }
}
