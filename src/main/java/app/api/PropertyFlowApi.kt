package app.api

import kotlinx.coroutines.flow.Flow
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest

/**
 * Property Flow API using Kotlin Coroutines Flow
 */
interface PropertyFlowApi {
    
    /**
     * Get properties using Flow
     */
    suspend fun observeProperties(request: PropertyRequest): Flow<List<Property>>
}
