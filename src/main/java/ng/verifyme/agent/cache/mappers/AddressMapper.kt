/*
 * Converts address records between the cache model and the data-layer entity by copying each named
 * field across one to one, with no renaming or computation. toEntity builds the entity side and
 * toCached rebuilds the cache model. The cache model's timestamp is the only CachedAddress field
 * that neither direction passes, so it never crosses over. Because TypeMapper declares no methods,
 * callers must hold an AddressMapper itself to reach either function.
 */
package ng.verifyme.agent.cache.mappers

import ng.verifyme.agent.cache.models.CachedAddress
import ng.verifyme.agent.data.model.address.AddressEntity

/**
 * TypeMapper is only a marker here, so these functions are not overrides and cannot be called
 * through the interface.
 */
class AddressMapper: TypeMapper<CachedAddress, AddressEntity> {

    fun toEntity(type: CachedAddress): AddressEntity {
        // Named arguments make the order irrelevant. CachedAddress.timestamp is never read, so it
        // is dropped on this side of the mapping.
        return AddressEntity(
            id = type.id,
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            gender = type.gender,
            formattedAddress = type.formattedAddress,
            assignedAt  = type.assignedAt,
            completedAt  = type.completedAt,
            createdAt = type.createdAt,
            status = type.status,
            subStatus = type.subStatus,
            dueDate = type.dueDate,
            slaHour = type.slaHour,
            requestedAt = type.requestedAt,
            isBusiness = type.isBusiness,
            isLate = type.isLate,
            businessArea = type.businessArea,
            businessNameFound = type.businessNameFound,
            businessPhotos  = type.businessPhotos,
            canContactPoc = type.canContactPoc,
            businessName = type.businessName,
            businessType = type.businessType,
            rcNumber = type.rcNumber,
            price  = type.price,
            lga  = type.lga,
            state = type.state,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment,
            email = type.email
        )
    }

    /*
    * The timestamp of the cached address defaults to the current time
    * */
    fun toCached(type: AddressEntity): CachedAddress {
        // Every CachedAddress field except timestamp lacks a default, so a field added there must
        // also be mapped here or this call fails to compile.
        return CachedAddress(
            id = type.id,
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            gender = type.gender,
            formattedAddress = type.formattedAddress,
            assignedAt  = type.assignedAt,
            completedAt  = type.completedAt,
            createdAt = type.createdAt,
            status = type.status,
            subStatus = type.subStatus,
            dueDate = type.dueDate,
            requestedAt = type.requestedAt,
            slaHour = type.slaHour,
            isBusiness = type.isBusiness,
            isLate = type.isLate,
            businessArea = type.businessArea,
            businessPhotos  = type.businessPhotos,
            businessNameFound = type.businessNameFound,
            canContactPoc = type.canContactPoc,
            businessName = type.businessName,
            businessType = type.businessType,
            rcNumber = type.rcNumber,
            price  = type.price,
            lga  = type.lga,
            email = type.email,
            state = type.state,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment
        )
    }
}
