/*
 * Converts property records between the cache model and the data-layer entity by copying each
 * named field verbatim in both directions. Prices, commission, SLA values and the nine photo slots
 * pass through untouched, and values such as isLate or slaElapse are never recomputed on the way.
 * The two functions mirror each other, so a field added to one side must be added to both calls to
 * keep a round trip complete.
 */
package ng.verifyme.agent.cache.mappers

import ng.verifyme.agent.cache.models.CachedProperty
import ng.verifyme.agent.data.model.property.PropertyEntity

/**
 * TypeMapper has no methods, so toEntity and toCached are ordinary members reached only through a
 * PropertyMapper reference.
 */
class PropertyMapper: TypeMapper<CachedProperty, PropertyEntity> {

    /**
     * Each value passed here comes straight from the cache model, with no defaulting or filtering.
     */
    fun toEntity(type: CachedProperty): PropertyEntity {
        // Named arguments make the order irrelevant. The agent's coordinates and the property's
        // own latitude and longitude stay in separate fields and are never swapped.
        return PropertyEntity(
            id = type.id,
            isAsset = type.isAsset,
            price = type.price,
            specialPrice = type.specialPrice,
            slaHour = type.slaHour,
            agentComment = type.agentComment,
            timeToCompletion = type.timeToCompletion,
            agentCommission = type.agentCommission,
            statusId = type.statusId,
            propertyName = type.propertyName,
            propertyType = type.propertyType,
            slaElapse = type.slaElapse,
            isLate = type.isLate,
            city = type.city,
            phone = type.phone,
            street = type.street,
            propertyCost = type.propertyCost,
            agentLatitude = type.agentLatitude,
            agentLongitude = type.agentLongitude,
            latitude = type.latitude,
            requestedAt = type.requestedAt,
            longitude = type.longitude,
            scheduleDate = type.scheduleDate,
            propertyPhoto1 = type.propertyPhoto1,
            propertyPhoto2 = type.propertyPhoto2,
            propertyPhoto3 = type.propertyPhoto3,
            propertyPhoto4 = type.propertyPhoto4,
            propertyPhoto5 = type.propertyPhoto5,
            propertyPhoto6 = type.propertyPhoto6,
            propertyPhoto7 = type.propertyPhoto7,
            propertyPhoto8 = type.propertyPhoto8,
            propertyPhoto9 = type.propertyPhoto9
        )
    }

    fun toCached(type: PropertyEntity): CachedProperty {
        // Each photo slot maps to the same-numbered slot, so photo order and gaps are kept exactly
        // as the entity holds them.
        return CachedProperty(
            id = type.id,
            isAsset = type.isAsset,
            price = type.price,
            specialPrice = type.specialPrice,
            slaHour = type.slaHour,
            slaElapse = type.slaElapse,
            isLate = type.isLate,
            timeToCompletion = type.timeToCompletion,
            agentCommission = type.agentCommission,
            agentComment = type.agentComment,
            statusId = type.statusId,
            propertyName = type.propertyName,
            propertyType = type.propertyType,
            requestedAt = type.requestedAt,
            latitude = type.latitude,
            longitude = type.longitude,
            agentLatitude = type.agentLatitude,
            agentLongitude = type.agentLongitude,
            city = type.city,
            phone = type.phone,
            street = type.street,
            propertyCost = type.propertyCost,
            scheduleDate = type.scheduleDate,
            propertyPhoto1 = type.propertyPhoto1,
            propertyPhoto2 = type.propertyPhoto2,
            propertyPhoto3 = type.propertyPhoto3,
            propertyPhoto4 = type.propertyPhoto4,
            propertyPhoto5 = type.propertyPhoto5,
            propertyPhoto6 = type.propertyPhoto6,
            propertyPhoto7 = type.propertyPhoto7,
            propertyPhoto8 = type.propertyPhoto8,
            propertyPhoto9 = type.propertyPhoto9
        )
    }
}
