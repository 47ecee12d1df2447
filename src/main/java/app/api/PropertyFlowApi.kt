package app.api

import kotlinx.coroutines.flow.b_2
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest

/**
 * Property Flow API using Kotlin Coroutines Flow
 */
interface PropertyFlowApi {
    
    /**
     * Get properties using Flow
     */
    suspend fun observeProperties(request: PropertyRequest): b_2<List<Property>>
}
