/*
 * Declares the remote address source as suspending calls that each return a Kotlin Flow of address
 * entity lists, one taking a map request and one an address request.
 */
package ng.verifyme.agent.data.repositories.address

import kotlinx.coroutines.flow.Flow
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity

interface AddressFlowRemote {
    suspend fun fetchMapAddresses(request: MapRequestEntity): Flow<List<AddressEntity>>
    suspend fun fetchAddresses(request: AddressRequestEntity): Flow<List<AddressEntity>>
}
