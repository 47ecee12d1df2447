/*
 * Mirrors the address cache for properties: database pages mapped to entities, a reasons list in
 * shared preferences, and an id-to-marker uploading pool.
 */
package ng.verifyme.agent.cache.apis

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import ng.verifyme.agent.cache.db.AppDatabase
import ng.verifyme.agent.cache.mappers.PropertyMapper
import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.repositories.properties.PropertyCache

class PropertyCacheImpl(
    private val _appDatabase: AppDatabase,
    private val _mapper: PropertyMapper,
    private val _pref: SharedPrefManager
) : PropertyCache {

    companion object {
        /**
         * This key string equals the address cache's pool key, so both classes read and write one
         * shared map in preferences.
         */
        const val PROPERTY_UPLOADING_POOL = "ADDRESS_UPLOADING_POOL"
        const val FAILED_REASON = "FAILED_REASON"
    }

    /**
     * A missing or unparseable value yields an empty list.
     */
    override fun getPropertyNames(): Observable<List<String>> =
        Observable.just(
            _pref.gson.fromJson(
                _pref.getRaw(FAILED_REASON) as String?,
                MutableList::class.java
            ) as? List<String> ?: emptyList()
        )

    /**
     * page and statusId must be non-null or the !! throws; page is passed to the DAO as a Float.
     */
    override fun getProperties(request: PropertyRequestEntity): Observable<List<PropertyEntity>> =
        _appDatabase.cachedPropertyDao.getPropertiesPage(
            request.page!!.toFloat(),
            request.limit, request.statusId!!
        ).map { it.map { _mapper.toEntity(it) } }.toObservable()


    override fun isCached(id: Int): Boolean {
        val ids = _pref.gson.fromJson<Map<Int, String?>>(
            _pref.getOrDefault(PROPERTY_UPLOADING_POOL, ""),
            object : TypeToken<Map<Int, String?>>() {}.type
        )
        // True only when the id maps to a non-empty string.
        return !(ids ?: mutableMapOf())[id].isNullOrEmpty()
    }

    override fun diffPropertyIds(
        remoteProperty: List<PropertyEntity>,
        cachedProperty: List<PropertyEntity>
    ): List<Int> {
        // Both lists are mapped to cached rows, and the DAO's updateProperty produces the returned
        // ints.
        return _appDatabase.cachedPropertyDao.updateProperty(
            remoteProperty.map { _mapper.toCached(it) },
            cachedProperty.map { _mapper.toCached(it) }
        )
    }

    override fun markPropertyVerified(id: Int) {
        val ids = _pref.gson.fromJson<MutableMap<Int, String?>>(
            _pref.getOrDefault(PROPERTY_UPLOADING_POOL, ""),
            object : TypeToken<MutableMap<Int, String?>>() {}.type
        ) ?: mutableMapOf()
        // Writing the marker makes isCached return true for this id, and because the key is
        // shared, hasAddress does too.
        ids[id] = "DUMMY_TEXT_UPLOADING"
        _pref.setJson(PROPERTY_UPLOADING_POOL, ids)
    }

    override fun savePropertyNames(reasons: List<String>) {
        _pref.setJson(FAILED_REASON, reasons)
    }

    override fun removeProperty(id: Int) {
        // Removes the database row only; the pool entry stays.
        _appDatabase.cachedPropertyDao.deleteById(id)
    }
}
