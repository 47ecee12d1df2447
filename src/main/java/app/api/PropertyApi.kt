package app.api

import i9.k_2
import i9.q_2
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.domain.model.PropertyVerification

/**
 * Property management operations
 */
interface PropertyApi {
    
    /**
     * Get property type options
     */
    fun getPropertyTypes(): k_2<List<String>>
    
    /**
     * Verify property
     */
    fun verifyProperty(propertyVerification: PropertyVerification): q_2<Boolean>
    
    /**
     * Reject property
     */
    fun rejectProperty(propertyId: Int, reason: String): q_2<Boolean>
    
    /**
     * Get properties with their IDs
     */
    fun getPropertiesWithIds(request: PropertyRequest): k_2<Pair<List<Property>, List<Int>>>
}
