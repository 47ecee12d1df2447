package app.api

import kotlinx.coroutines.flow.b_2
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
    suspend fun observeAddresses(request: AddressRequest): b_2<List<Address>>
    
    /**
     * Get addresses on map using Flow
     */
    suspend fun observeMapAddresses(request: MapRequest): b_2<List<Address>>
}
