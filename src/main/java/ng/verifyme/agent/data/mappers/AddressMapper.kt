/*
 * Translates between the address data layer and the domain layer in both directions. Fetched
 * address entities become domain Address objects, while domain list requests, verification
 * submissions and map searches become the entities sent out. Each method builds its target with
 * named arguments and copies values unchanged, so adding a field to either side means updating the
 * matching method here.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.data.model.address.AddressRequestEntity
import ng.verifyme.agent.data.model.address.AddressVerificationEntity
import ng.verifyme.agent.data.model.address.MapRequestEntity
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.AddressVerification
import ng.verifyme.agent.domain.model.MapRequest

/**
 * Only the entity-to-domain pair appears in the TypeMapper type; the request, verification and map
 * conversions run the other way, from domain to entity.
 */
class AddressMapper : TypeMapper<AddressEntity, Address>
{
    /**
     * Copies the entity field by field.
     */
    fun toDomain(type: AddressEntity): Address
    {
        // Named arguments keep the copy correct even if the constructor's parameter order differs
        // from the entity's. Business fields, location, SLA and timing values all pass through
        // with no defaults or checks.
        return Address(
            id = type.id,
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            gender = type.gender,
            formattedAddress = type.formattedAddress,
            assignedAt = type.assignedAt,
            completedAt = type.completedAt,
            createdAt = type.createdAt,
            status = type.status,
            subStatus = type.subStatus,
            dueDate = type.dueDate,
            requestedAt = type.requestedAt,
            slaHour = type.slaHour,
            isBusiness = type.isBusiness,
            isLate = type.isLate,
            businessArea = type.businessArea,
            businessPhotos = type.businessPhotos,
            businessNameFound = type.businessNameFound,
            canContactPoc = type.canContactPoc,
            businessName = type.businessName,
            businessType = type.businessType,
            rcNumber = type.rcNumber,
            price = type.price,
            state = type.state,
            lga = type.lga,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment,
            email = type.email
        )
    }

    /**
     * Carries paging (page, limit) plus status, filter and LGA id. None is validated here, so the
     * caller decides what page numbers and limits are valid.
     */
    fun toRequestEntity(type: AddressRequest): AddressRequestEntity
    {
        return AddressRequestEntity(
            page = type.page,
            limit = type.limit,
            status = type.status,
            filter = type.filter,
            filterableLgaId = type.filterableLgaId
        )
    }

    /**
     * Every field keeps its name.
     */
    fun toVerificationEntity(type: AddressVerification): AddressVerificationEntity
    {
        // Picture paths are passed on as given; this mapper neither reads nor uploads the files
        // they name.
        return AddressVerificationEntity(
            addressId = type.addressId,
            picturePaths = type.picturePaths,
            neighborName = type.neighborName,
            neighborComment = type.neighborComment,
            neighborPhoneNo = type.neighborPhoneNo,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment,
            businessNameFound = type.businessNameFound,
            businessArea = type.businessArea,
            isBusinessOwnerKnown = type.isBusinessOwnerKnown,
            isBusinessKnown = type.isBusinessKnown,
            ownerVisitsFrequently = type.ownerVisitsFrequently
        )
    }

    /**
     * Page, limit, coordinates and radius keep their names.
     */
    fun toMapRequestEntity(type: MapRequest): MapRequestEntity
    {
        // Radius and coordinates are copied unchanged, so they keep whatever units the domain
        // MapRequest uses.
        return MapRequestEntity(
            limit = type.limit,
            page = type.page,
            latitude = type.latitude,
            longitude = type.longitude,
            radius = type.radius
        )
    }
}
