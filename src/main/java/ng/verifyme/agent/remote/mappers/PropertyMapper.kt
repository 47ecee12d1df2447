package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.remote.FetchPropertiesQuery

class PropertyMapper {

    /**
     * A missing field falls back to 0, 0.0, false or an empty string, except commission: it has no
     * default and needs rate, plus commission when rate is not above zero.
     */
    fun toPropertyEntity(property: FetchPropertiesQuery.Data1?): PropertyEntity {
        return PropertyEntity(
            agentId = property?.id?.toInt() ?: 0,
            isAsset = property?.isAsset ?: false,
            agentCommission = property?.agentCommission?.toInt() ?: 0,
            agentLatitude = property?.agentLatitude?.toInt() ?: 0,
            agentLongitude = property?.agentLongitude?.toInt() ?: 0,
            price = property?.price?.toString() ?: "",
            isPublished = property?.isPublished ?: false,
            agentComment = property?.agentComment ?: "",
            slaHour = property?.slaHour?.toInt() ?: 0,
            // The rate is required; a non-positive rate falls back to the commission
            commission = if (property?.rate!! > 0.0) property?.rate!!
            else property?.commission!!,
            completionTime = property?.timeToCompletion?.toInt() ?: 0,
            agentPrice = property?.agentPrice ?: 0.0,
            agentRate = property?.agentRate ?: 0.0,
            longitude = property?.location?.longitude ?: 0.0,
            latitude = property?.location?.latitude ?: 0.0,
            propertyName = property?.basic?.propertyName ?: "",
            propertyType = property?.basic?.propertyType ?: "",
            cityName = property?.location?.city ?: "",
            propertyPhoto = property?.propertyPhoto ?: "",
            agentContactNo = property?.contactPerson?.phone ?: "",
            agentContactAddress = property?.location?.street ?: "",
            propertyCost = property?.basic?.propertyCost?.toInt() ?: 0,
            agentScheduleDate = property?.basic?.scheduleDate ?: "",
            propertyPhoto1 = property?.basic?.propertyPhoto1 ?: "",
            propertyPhoto2 = property?.basic?.propertyPhoto2 ?: "",
            propertyPhoto3 = property?.basic?.propertyPhoto3 ?: "",
            propertyPhoto4 = property?.basic?.propertyPhoto4 ?: "",
            propertyPhoto5 = property?.basic?.propertyPhoto5 ?: "",
            propertyPhoto6 = property?.basic?.propertyPhoto6 ?: "",
            exteriorPhoto1 = property?.photos?.exteriorPhoto1 ?: "",
            exteriorPhoto2 = property?.photos?.exteriorPhoto2 ?: "",
            exteriorPhoto3 = property?.photos?.exteriorPhoto3 ?: "",
        )
    }
}
