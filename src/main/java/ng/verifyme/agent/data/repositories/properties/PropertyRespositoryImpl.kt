/*
 * Serves properties and property type names by merging the local cache with the remote API, and
 * sends verification results to the remote before updating the cache. Each domain property is
 * tagged with whether its id is still cached.
 */
package ng.verifyme.agent.data.repositories.properties

import io.reactivex.Observable
import io.reactivex.Single

import ng.verifyme.agent.data.mappers.PropertyMapper
import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.domain.model.PropertyVerification

import app.api.PropertyApi

class PropertyRespositoryImpl(
    private val _cache: PropertyCache, private val _remote: PropertyRemote, private val _mapper: PropertyMapper
) : PropertyApi {
    /**
     * Sets isInUploadingPool per id from the cache and pairs the list with oldPropertyIds, which
     * stays empty for cached results.
     */
    private fun mapToDomain(
        propertyEntities: List<PropertyEntity>, oldPropertyIds: List<Int> = emptyList()
    ): Pair<List<Property>, List<Int>> {
        return propertyEntities.map {
            _mapper.toDomain(it).apply {
                this.isInUploadingPool = _cache.isCached(it.id)
            }
        } to oldPropertyIds
    }

    private fun getCachedProperties(cachedProperty: List<PropertyEntity>): Observable<Pair<List<Property>, List<Int>>> {
        // An empty cached list emits nothing here, so callers then see only the remote result.
        return Observable.just(cachedProperty).filter { it.isNotEmpty() }.map { mapToDomain(it) }
    }

    private fun getRemoteProperties(
        request: PropertyRequest, cachedProperty: List<PropertyEntity>
    ): Observable<Pair<List<Property>, List<Int>>> {
        return _remote.getProperties(_mapper.toRequestEntity(request)).map {
            mapToDomain(
                oldPropertyIds = _cache.diffPropertyIds(it, cachedProperty), propertyEntities = it
            )
        }
    }

    override fun getPropertyTypes(): Observable<List<String>> {
        // Empty cached names are skipped; remote names are saved before they are emitted, and an
        // error from either source waits until both sources end.
        return Observable.mergeDelayError(_cache.getPropertyNames().filter { it.isNotEmpty() }.map { it },
            _remote.getPropertyNames().doOnNext { _cache.savePropertyNames(it) }.map { it })
    }

    override fun verifyProperty(propertyVerification: PropertyVerification): Single<Boolean> {
        return _remote.verifyProperty(
            _mapper.toVerificationEntity(propertyVerification)
        ).doOnSuccess {
            // Runs for any returned Boolean, including false; on error the cache stays unchanged.
            _cache.markPropertyVerified(propertyVerification.id)
        }
    }

    override fun rejectProperty(propertyId: Int, reason: String): Single<Boolean> {
        // The cache entry is removed only after the remote call succeeds.
        return _remote.failPropertyVerification(propertyId, reason)
            .doOnSuccess { _cache.removeProperty(propertyId) }
    }


    // Emits the cached properties (if any) and the remote ones, paired with the ids that changed
    override fun getPropertiesWithIds(request: PropertyRequest): Observable<Pair<List<Property>, List<Int>>> {
        // Each cache emission starts a fresh remote call, diffed against that cached list.
        return _cache.getProperties(request = _mapper.toRequestEntity(request)).flatMap {
            Observable.mergeDelayError(
                getCachedProperties(cachedProperty = it),
                getRemoteProperties(request = request, cachedProperty = it)
            )
        }
    }
}
