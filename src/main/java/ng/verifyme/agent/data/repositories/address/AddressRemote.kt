/*
 * Declares the remote source for address data, where lookups stream as Observable and reject,
 * delete and verify report a Single<Boolean>. AddressRepositoryImpl calls each of these and
 * updates AddressCache after verify and reject succeed.
 */
package ng.verifyme.agent.data.repositories.address

import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.AddressVerificationEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity

/**
 * List lookups return k_2 values. Write operations return Single<Boolean>.
 */
interface AddressRemote {
	val addressNames: Observable<List<String>>
	fun getAddresses(request: AddressRequestEntity): Observable<List<AddressEntity>>
	/**
	 * agentComment may be null, while verificationType is required.
	 */
	fun rejectAddress(addressId: Int, agentComment: String?, verificationType: String): Single<Boolean>
	fun deleteAddress(addressId: Int): Single<Boolean>
	fun verifyAddress(addressVerification: AddressVerificationEntity): Single<Boolean>
	fun getNearbyAddresses(request: MapRequestEntity): Observable<List<AddressEntity>>
}
