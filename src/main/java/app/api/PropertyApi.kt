package app.api

import io.reactivex.Observable
import io.reactivex.Single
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
    fun getPropertyTypes(): Observable<List<String>>
    
    /**
     * Verify property
     */
    fun verifyProperty(propertyVerification: PropertyVerification): Single<Boolean>
    
    /**
     * Reject property
     */
    fun rejectProperty(propertyId: Int, reason: String): Single<Boolean>
    
    /**
     * Get properties with their IDs
     */
    fun getPropertiesWithIds(request: PropertyRequest): Observable<Pair<List<Property>, List<Int>>>
}
