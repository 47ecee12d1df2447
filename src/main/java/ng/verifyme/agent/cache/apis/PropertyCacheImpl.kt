package ng.verifyme.agent.cache.apis

import com.google.gson.reflect.TypeToken
import i9.k_2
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
         * Same key as the address upload pool, so an id marked here also makes
         * AddressCacheImpl.hasAddress true for it.
         */
        const val PROPERTY_UPLOADING_POOL = "ADDRESS_UPLOADING_POOL"
        const val FAILED_REASON = "FAILED_REASON"
    }

    override fun getPropertyNames(): k_2<List<String>> =
        k_2.m(
            _pref.gson.j(
                _pref.getRaw(FAILED_REASON) as String?,
                MutableList::class.java
            ) as? List<String> ?: emptyList()
        )

    /**
     * page and statusId must be set, otherwise !! throws NullPointerException; page is passed to
     * the query as a Float.
     */
    override fun getProperties(request: PropertyRequestEntity): k_2<List<PropertyEntity>> =
        _appDatabase.cachedPropertyDao.getPropertiesPage(
            request.page!!.toFloat(),
            request.limit, request.statusId!!
        ).c { it.map { _mapper.toEntity(it) } }.e()


    override fun isCached(id: Int): Boolean {
        val ids = _pref.gson.j<Map<Int, String?>>(
            _pref.getOrDefault(PROPERTY_UPLOADING_POOL, ""),
            object : TypeToken<Map<Int, String?>>() {}.e()
        )
        // True only when the pool holds a non-empty value for the id.
        return !(ids ?: mutableMapOf())[id].isNullOrEmpty()
    }

    override fun diffPropertyIds(
        remoteProperty: List<PropertyEntity>,
        cachedProperty: List<PropertyEntity>
    ): List<Int> {
        return _appDatabase.cachedPropertyDao.updateProperty(
            remoteProperty.map { _mapper.toCached(it) },
            cachedProperty.map { _mapper.toCached(it) }
        )
    }

    /**
     * Adds the id to the upload pool with a non-empty marker, which makes isCached return true for
     * it.
     */
    override fun markPropertyVerified(id: Int) {
        val ids = _pref.gson.j<MutableMap<Int, String?>>(
            _pref.getOrDefault(PROPERTY_UPLOADING_POOL, ""),
            object : TypeToken<MutableMap<Int, String?>>() {}.e()
        ) ?: mutableMapOf()
        ids[id] = "DUMMY_TEXT_UPLOADING"
        _pref.setJson(PROPERTY_UPLOADING_POOL, ids)
    }

    override fun savePropertyNames(reasons: List<String>) {
        _pref.setJson(FAILED_REASON, reasons)
    }

    /**
     * Deletes the database row only; the upload pool keeps any marker for this id.
     */
    override fun removeProperty(id: Int) {
        _appDatabase.cachedPropertyDao.deleteById(id)
    }
}
