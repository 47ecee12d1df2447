/*
 * Bridges the domain-facing AddressFlowApi to the remote source. Each call maps the domain request
 * to its entity form, gets a Flow from the remote, and converts every emitted list back to domain
 * Address objects. It keeps no state of its own beyond the injected remote and mapper.
 */
package ng.verifyme.agent.data.repositories.address

import app.api.AddressFlowApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ng.verifyme.agent.data.mappers.AddressMapper
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.MapRequest

class AddressFlowRepositoryImpl(
    private val _remote: AddressFlowRemote,
    private val _mapper: AddressMapper
) : AddressFlowApi {

    /**
     * The outer map runs on each Flow emission and the inner List.map converts each entity, so an
     * emitted empty list stays empty.
     */
    override suspend fun observeAddresses(request: AddressRequest): Flow<List<Address>> {
        return _remote.fetchAddresses(_mapper.toRequestEntity(request))
            .map { flow -> flow.map { _mapper.toDomain(it) } }
    }

    override suspend fun observeMapAddresses(request: MapRequest): Flow<List<Address>> {
        return _remote.fetchMapAddresses(_mapper.toMapRequestEntity(request))
            .map { flow -> flow.map { _mapper.toDomain(it) } }
    }
}
