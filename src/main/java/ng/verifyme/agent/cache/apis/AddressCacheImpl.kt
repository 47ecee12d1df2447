/*
 * Backs the address cache with the app database for address pages and with shared preferences for
 * two JSON values: a list of failure reasons and an uploading pool that maps address ids to
 * strings. The pool is read, edited and rewritten whole on each call. An id counts as present
 * while it maps to a non-empty string.
 */
package ng.verifyme.agent.cache.apis

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import ng.verifyme.agent.cache.db.AppDatabase
import ng.verifyme.agent.cache.mappers.AddressMapper
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.repositories.address.AddressCache

class AddressCacheImpl(
    private val _appDatabase: AppDatabase,
    private val _mapper: AddressMapper,
    private val _pref: SharedPrefManager
) : AddressCache {

    companion object {
        const val ADDRESS_UPLOADING_POOL = "ADDRESS_UPLOADING_POOL"
        const val FAILED_ADDRESS_REASONS = "FAILED_ADDRESS_REASONS"
    }

    /**
     * Parses the stored reasons list; if parsing gives null or something that is not a List, an
     * empty list is emitted.
     */
    override fun getCachedAddressKeys(): Observable<List<String>> =
        Observable.just(
            _pref.gson.fromJson(
                _pref.getRaw(FAILED_ADDRESS_REASONS) as String?,
                MutableList::class.java
            ) as? List<String> ?: emptyList()
        )

    override fun loadAddresses(request: AddressRequestEntity): Observable<List<AddressEntity>> {
        return _appDatabase.cachedAddressDao.getAddressesPage(
            request.offset,
            request.limit,
            request.status
        ).map { it.map { _mapper.toEntity(it) } }.toObservable()
    }

    override fun deleteAddress(id: Int) {
        // A null parse result falls back to an empty map, so removing an absent id just rewrites
        // the pool unchanged.
        val ids = _pref.gson.fromJson<MutableMap<Int, String>>(
            _pref.getOrDefault(ADDRESS_UPLOADING_POOL, ""),
            object : TypeToken<MutableMap<Int, String>>() {}.type
        ) ?: mutableMapOf()
        ids.remove(id)
        _pref.setJson(ADDRESS_UPLOADING_POOL, ids)
    }

    override fun clearAddressPage(id: Int) {
        val idsValue = _pref.gson.fromJson<MutableMap<Int, String?>>(
            _pref.getOrDefault(ADDRESS_UPLOADING_POOL, ""),
            object : TypeToken<MutableMap<Int, String?>>() {}.type
        ) ?: mutableMapOf()
        // Stores a non-empty marker for the id, which makes hasAddress return true until
        // deleteAddress removes the entry.
        idsValue[id] = "DUMMY_TEXT_UPLOADING"
        _pref.setJson(ADDRESS_UPLOADING_POOL, idsValue)
    }

    override fun saveAddressKeys(reasons: List<String>) {
        _pref.setJson(FAILED_ADDRESS_REASONS, reasons)
    }

    override fun findChangedIndices(
        remoteAddresses: List<AddressEntity>,
        cachedAddresses: List<AddressEntity>
    ): List<Int> {
        // Maps both lists to cached rows and lets the DAO's updateAddresses compute and return the
        // index list.
        return _appDatabase.cachedAddressDao.updateAddresses(
            remoteAddresses.map { _mapper.toCached(it) },
            cachedAddresses.map { _mapper.toCached(it) }
        )
    }

    override fun markAddressStale(id: Int) {
        // Deletes the database row only; the id's entry in the uploading pool is left as it is.
        _appDatabase.cachedAddressDao.deleteById(id)
    }

    override fun hasAddress(id: Int): Boolean {
        val ids = _pref.gson.fromJson<Map<Int, String?>>(
            _pref.getOrDefault(ADDRESS_UPLOADING_POOL, ""),
            object : TypeToken<Map<Int, String?>>() {}.type
        )
        // A missing id, a null value or an empty string all give false.
        return !(ids ?: mutableMapOf())[id].isNullOrEmpty()
    }
}
