package app.api

import io.reactivex.Observable
import io.reactivex.Single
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
    fun getAddressTypes(): Observable<List<String>>
    
    /**
     * Verify address
     */
    fun verifyAddress(addressVerification: AddressVerification): Single<Boolean>
    
    /**
     * Comment on address
     */
    fun commentOnAddress(addressId: Int, agentComment: String?, verificationType: String): Single<Boolean>
    
    /**
     * Cancel address verification
     */
    fun cancelVerification(addressId: Int): Single<Boolean>
    
    /**
     * Remove address
     */
    fun removeAddress(addressId: Int)
    
    /**
     * Get addresses on map
     */
    fun getAddressesOnMap(request: MapRequest): Observable<List<Address>>
    
    /**
     * Get addresses with their IDs
     */
    fun getAddressesWithIds(request: AddressRequest): Observable<Pair<List<Address>, List<Int>>>
}
