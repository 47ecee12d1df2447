package ng.verifyme.agent.data.repositories.address

import i9.k_2
import i9.q_2
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.AddressVerificationEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity

/**
 * List lookups return k_2 values. Write operations return q_2<Boolean>.
 */
interface AddressRemote {
	val addressNames: k_2<List<String>>
	fun getAddresses(request: AddressRequestEntity): k_2<List<AddressEntity>>
	/**
	 * agentComment may be null. AddressRepositoryImpl.commentOnAddress passes both arguments
	 * through unchanged.
	 */
	fun rejectAddress(addressId: Int, agentComment: String?, verificationType: String): q_2<Boolean>
	fun deleteAddress(addressId: Int): q_2<Boolean>
	fun verifyAddress(addressVerification: AddressVerificationEntity): q_2<Boolean>
	fun getNearbyAddresses(request: MapRequestEntity): k_2<List<AddressEntity>>
}
