package app.api

import kotlinx.coroutines.flow.Flow
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.MapRequest

/**
 * Address Flow API using Kotlin Coroutines Flow
 */
interface AddressFlowApi {
    
    /**
     * Get addresses using Flow
     */
    suspend fun observeAddresses(request: AddressRequest): Flow<List<Address>>
    
    /**
     * Get addresses on map using Flow
     */
    suspend fun observeMapAddresses(request: MapRequest): Flow<List<Address>>
}
