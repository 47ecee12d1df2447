/*
 * Declares the local address store, where the cached keys and address lists are read as RxJava
 * Observables, while deleting, clearing a page by offset, saving keys and marking stale are plain
 * synchronous calls.
 */
package ng.verifyme.agent.data.repositories.address

import io.reactivex.Observable
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity

interface AddressCache {
    fun getCachedAddressKeys(): Observable<List<String>>
    fun loadAddresses(request: AddressRequestEntity): Observable<List<AddressEntity>>
    fun deleteAddress(id: Int)
    fun clearAddressPage(offset: Int)
    fun saveAddressKeys(keys: List<String>)
    fun findChangedIndices(remoteAddresses: List<AddressEntity>, cachedAddresses: List<AddressEntity>): List<Int>
    fun markAddressStale(id: Int)
    fun hasAddress(id: Int): Boolean
}
