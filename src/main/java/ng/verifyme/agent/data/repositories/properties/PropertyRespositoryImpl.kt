package ng.verifyme.agent.data.repositories.properties

import i9.k_2
import i9.q_2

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
     * Pairs the mapped models with the given ids, which default to empty. Each model's
     * inUploadingPool says whether the cache still holds that id.
     */
    private fun mapToDomain(
        propertyEntities: List<PropertyEntity>, oldPropertyIds: List<Int> = emptyList()
    ): Pair<List<Property>, List<Int>> {
        return propertyEntities.map {
            _mapper.toDomain(it).apply {
                this.inUploadingPool = _cache.isCached(it.id)
            }
        } to oldPropertyIds
    }

    private fun getCachedProperties(cachedProperty: List<PropertyEntity>): k_2<Pair<List<Property>, List<Int>>> {
        return k_2.m(cachedProperty).g { it.isNotEmpty() }.n { mapToDomain(it) }
    }

    private fun getRemoteProperties(
        request: PropertyRequest, cachedProperty: List<PropertyEntity>
    ): k_2<Pair<List<Property>, List<Int>>> {
        // The diff uses the cache snapshot read in getPropertiesWithIds, not the cache as it is
        // when this mapping runs.
        return _remote.getProperties(_mapper.toRequestEntity(request)).n {
            mapToDomain(
                oldPropertyIds = _cache.diffPropertyIds(it, cachedProperty), propertyEntities = it
            )
        }
    }

    override fun getPropertyTypes(): k_2<List<String>> {
        // Cached names come first, and names fetched remotely are passed to savePropertyNames.
        return k_2.o(_cache.getPropertyNames().g { it.isNotEmpty() }.n { it },
            _remote.getPropertyNames().e { _cache.savePropertyNames(it) }.n { it })
    }

    override fun verifyProperty(propertyVerification: PropertyVerification): q_2<Boolean> {
        return _remote.verifyProperty(
            _mapper.toVerificationEntity(propertyVerification)
        ).d {
            // The cache is updated by the domain object's id, because the entity is built only for
            // the request.
            _cache.markPropertyVerified(propertyVerification.id)
        }
    }

    override fun rejectProperty(propertyId: Int, reason: String): q_2<Boolean> {
        // A rejected property is removed from the cache rather than marked.
        return _remote.failPropertyVerification(propertyId, reason)
            .d { _cache.removeProperty(propertyId) }
    }


    // Emits the cached properties (if any) and the remote ones, paired with the ids that changed
    override fun getPropertiesWithIds(request: PropertyRequest): k_2<Pair<List<Property>, List<Int>>> {
        // Both sources get the same cache read, so remote ids are diffed against the same list
        // that getCachedProperties maps.
        return _cache.getProperties(request = _mapper.toRequestEntity(request)).h {
            k_2.o(
                getCachedProperties(cachedProperty = it),
                getRemoteProperties(request = request, cachedProperty = it)
            )
        }
    }
}
