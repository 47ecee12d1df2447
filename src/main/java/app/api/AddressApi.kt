package app.api

import i9.k_2
import i9.q_2
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.AddressVerification
import ng.verifyme.agent.domain.model.MapRequest

/**
 * Address management operations
 */
interface AddressApi {
    
    /**
     * Get address type options
     */
    fun getAddressTypes(): k_2<List<String>>
    
    /**
     * Verify address
     */
    fun verifyAddress(addressVerification: AddressVerification): q_2<Boolean>
    
    /**
     * Comment on address
     */
    fun commentOnAddress(addressId: Int, agentComment: String, verificationType: String): q_2<Boolean>
    
    /**
     * Cancel address verification
     */
    fun cancelVerification(addressId: Int): q_2<Boolean>
    
    /**
     * Remove address
     */
    fun removeAddress(addressId: Int)
    
    /**
     * Get addresses on map
     */
    fun getAddressesOnMap(request: MapRequest): k_2<List<Address>>
    
    /**
     * Get addresses with their IDs
     */
    fun getAddressesWithIds(request: AddressRequest): k_2<Pair<List<Address>, List<Int>>>
}
