/*
 * Exposes remote properties as a Kotlin Flow: the domain request is mapped to an entity, the
 * suspending remote call runs, and each result is mapped to the domain model.
 */
package ng.verifyme.agent.data.repositories.properties

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.api.PropertyFlowApi

import ng.verifyme.agent.data.mappers.PropertyMapper
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest

class PropertyFlowRepositoryImpl(
    private val _remote: PropertyFlowRemote, private val _mapper: PropertyMapper
) : PropertyFlowApi {

    override suspend fun observeProperties(request: PropertyRequest): Flow<List<Property>> {
        // The flow is cold, so the remote call runs anew on every collection, emits one list and
        // completes; a thrown exception reaches the collector.
        return flow {
            emit(
                _remote.getProperties(
                    _mapper.toRequestEntity(request)
                ).map(_mapper::toDomain)
            )
        }
    }
}
