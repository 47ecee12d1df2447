/*
 * Flattens one fetched property record, with its nested basic, location, contact and exterior
 * photo groups, into a single flat PropertyEntity. Each field is read through safe calls with its
 * own default. A null record therefore yields an entity built wholly from defaults, and a null
 * nested group defaults only the fields it would have supplied. The mapper keeps no state between
 * calls.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.remote.FetchPropertiesQuery

/**
 * Stateless, so one instance can map any number of records in any order.
 */
class PropertyMapper {

    /**
     * A missing field falls back to 0, 0.0, false or an empty string. The top-level coordinates are
     * the agent's, the location's are the property's; the three exterior photos follow the six basic
     * ones.
     */
    fun toPropertyEntity(property: FetchPropertiesQuery.Data1?): PropertyEntity {
        // Ids, prices, SLA hours, status, completion time and property cost are narrowed with
        // toInt before storage. slaElapse alone is kept as text through toString, so when it is
        // missing it becomes an empty string rather than 0. A missing propertyBasic blanks the
        // name, type, cost, schedule and first six photos together.
        return PropertyEntity(
            id = property?.id?.toInt() ?: 0,
            isAsset = property?.isAsset ?: false,
            agentCommission = property?.agentCommission ?: 0.0,
            agentLatitude = property?.latitude ?: 0.0,
            agentLongitude = property?.longitude ?: 0.0,
            price = property?.price?.toInt() ?: 0,
            specialPrice = property?.specialPrice?.toInt() ?: 0,
            agentComment = property?.agentComment ?: "",
            slaHour = property?.slaHour?.toInt() ?: 0,
            slaElapse = property?.slaElapse?.toString() ?: "",
            isLate = property?.isLate ?: false,
            statusId = property?.statusId?.toInt() ?: 0,
            requestedAt = property?.requestedAt ?: "",
            timeToCompletion = property?.timeToCompletion?.toInt() ?: 0,
            longitude = property?.propertyLocation?.longitude ?: 0.0,
            latitude = property?.propertyLocation?.latitude ?: 0.0,
            propertyName = property?.propertyBasic?.propertyName ?: "",
            propertyType = property?.propertyBasic?.propertyType ?: "",
            city = property?.propertyLocation?.city ?: "",
            phone = property?.propertyContactPerson?.phone ?: "",
            street = property?.propertyLocation?.street ?: "",
            propertyCost = property?.propertyBasic?.propertyCost?.toInt() ?: 0,
            scheduleDate = property?.propertyBasic?.scheduleDate ?: "",
            propertyPhoto1 = property?.propertyBasic?.propertyPhoto1 ?: "",
            propertyPhoto2 = property?.propertyBasic?.propertyPhoto2 ?: "",
            propertyPhoto3 = property?.propertyBasic?.propertyPhoto3 ?: "",
            propertyPhoto4 = property?.propertyBasic?.propertyPhoto4 ?: "",
            propertyPhoto5 = property?.propertyBasic?.propertyPhoto5 ?: "",
            propertyPhoto6 = property?.propertyBasic?.propertyPhoto6 ?: "",
            propertyPhoto7 = property?.exteriorPhotos?.exteriorPhoto1 ?: "",
            propertyPhoto8 = property?.exteriorPhotos?.exteriorPhoto2 ?: "",
            propertyPhoto9 = property?.exteriorPhotos?.exteriorPhoto3 ?: "",
        )
    }
}
