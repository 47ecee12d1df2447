/*
 * Fetches agent address verifications over GraphQL and exposes each result as a cold flow that
 * emits one mapped list per collection. Both methods build query input from a request entity, turn
 * limit, page and any lga id into Double, await the Apollo call and map each returned address
 * through AddressMapper. A null data object, field or address list yields an empty list instead of
 * an error. The query, delay and mapping run on Dispatchers.IO through flowOn, while catch records
 * failures in Crashlytics and rethrows them.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import utils.Logger
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity
import ng.verifyme.agent.data.repositories.address.AddressFlowRemote
import ng.verifyme.agent.remote.FetchAddressVerificationsByCoordinateQuery
import ng.verifyme.agent.remote.FetchAgentAddressQuery
import ng.verifyme.agent.remote.mappers.AddressMapper
import ng.verifyme.agent.remote.type.AgentAddressByCoordinateRequestInput
import ng.verifyme.agent.remote.type.AgentAddressFilterInput
import ng.verifyme.agent.remote.type.AgentAddressRequestInput
import ng.verifyme.agent.remote.type.PaginationInput

internal class AddressFlowRemoteImpl(
        private val _apolloClient: ApolloClient,
        private val _mapper: AddressMapper
) : AddressFlowRemote {

    /**
     * Every address from the coordinate query is mapped with the fixed status "pending", whatever
     * the request holds, while longitude, latitude and radius pass through unchanged.
     */
    override suspend fun fetchMapAddresses(request: MapRequestEntity) = flow {
        // A one-second pause comes before the query on every collection, so each result arrives at
        // least 1000 ms after collection starts.
        delay(1000)

        (_apolloClient.query(
                FetchAddressVerificationsByCoordinateQuery(
                        AgentAddressByCoordinateRequestInput(
                                longitude = request.longitude,
                                latitude = request.latitude,
                                radius = request.radius,
                                pagination = PaginationInput(
                                        limit = Input.optional(request.limit.toDouble()),
                                        page = Input.optional(request.page.toDouble())
                                )
                        )
                )
        ).await()
                .data
                ?.fetchAddressVerificationsByCoordinate
                ?.addresses
                ?.map { _mapper.mapCoordinateAddress(it, "pending") }
                ?: listOf())
                .also { emit(it) }
    }
            .catch {
                // Errors are recorded and then passed on to the collector.
                Firebase.crashlytics.recordException(it)
                // Since emit is the last step, a failed query or mapping emits nothing and the
                // flow ends with the rethrown exception.
                throw it
            }
            .flowOn(Dispatchers.IO)


    /**
     * The filter is left absent only when both filter and filterableLgaId are null. If just one is
     * set, for example filter given and lga null, the other is still wrapped with Input.optional
     * rather than omitted.
     */
    override suspend fun fetchAddresses(request: AddressRequestEntity) = flow {
        (_apolloClient
                .query(
                        FetchAgentAddressQuery(
                                AgentAddressRequestInput(
                                        type = request.status,
                                        pagination = PaginationInput(
                                                limit = Input.optional(request.limit.toDouble()),
                                                page = Input.optional(request.page.toDouble())
                                        ),
                                        filter = if (request.filter == null && request.filterableLgaId == null)
                                            Input.absent()
                                        else Input.optional(
                                                AgentAddressFilterInput(
                                                        status = Input.optional(request.filter),
                                                        lga = Input.optional(request.filterableLgaId?.toDouble())
                                                )
                                        )
                                )
                        )
                )
                .await()
                .data
                ?.fetchAgentAddressVerifications
                ?.addresses
                ?.map {
                    Logger.log("[AddressFlowRemoteImpl] $it")
                    // Items are mapped with the request's own status, unlike the coordinate fetch.
                    _mapper.mapAgentAddress(it, request.status)
                }
                ?: listOf())
                .also {
                    // Here the one-second pause comes after the query and mapping, just before the
                    // list is emitted.
                    delay(1000)
                    emit(it)
                }
    }
            .catch {
                // Query or mapping failures are recorded here and then passed on to the collector.
                Firebase.crashlytics.recordException(it)
                throw it
            }
            .flowOn(Dispatchers.IO)
}
