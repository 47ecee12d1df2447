/*
 * Copies every field of a domain Address or Property into the presentation AddressView or
 * PropertyView by named argument, with no conversion. The value types must therefore match on both
 * sides. The top-level toAddressView forwards to the object, so callers can use it without the
 * ModelMappers prefix.
 */
package ng.verifyme.agent.extensions

import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.presentation.models.address.AddressView
import ng.verifyme.agent.presentation.models.property.PropertyView

/**
 * Turns the domain's address and property jobs into the views the lists show, field for field.
 */
object ModelMappers {
    /**
     * Named arguments keep this copy correct if AddressView's parameter order changes. A parameter
     * added to AddressView without a default must also be filled in here, or this stops compiling.
     * Each value goes across unchanged: status and subStatus, for example, keep the server's text,
     * and isInUploadingPool keeps the domain flag.
     */
    fun toAddressView(address: Address): AddressView = AddressView(
            id = address.id,
            firstname = address.firstname,
            lastname = address.lastname,
            phone = address.phone,
            gender = address.gender,
            formattedAddress = address.formattedAddress,
            assignedAt = address.assignedAt,
            completedAt = address.completedAt,
            createdAt = address.createdAt,
            status = address.status,
            subStatus = address.subStatus,
            dueDate = address.dueDate,
            requestedAt = address.requestedAt,
            slaHour = address.slaHour,
            isBusiness = address.isBusiness,
            isLate = address.isLate,
            businessArea = address.businessArea,
            businessPhotos = address.businessPhotos,
            businessNameFound = address.businessNameFound,
            canContactPoc = address.canContactPoc,
            businessName = address.businessName,
            businessType = address.businessType,
            rcNumber = address.rcNumber,
            price = address.price,
            lga = address.lga,
            state = address.state,
            latitude = address.latitude,
            longitude = address.longitude,
            comment = address.comment,
            email = address.email,
            isInUploadingPool = address.isInUploadingPool
        )

    /**
     * This is the same field-for-field copy for properties, including the nine photo slots
     * propertyPhoto1 to propertyPhoto9. No value is checked or reformatted, so an empty photo
     * string stays empty. A parameter added to PropertyView without a default must be filled in
     * here too.
     */
    fun toPropertyView(property: Property): PropertyView = PropertyView(
            id = property.id,
            isAsset = property.isAsset,
            price = property.price,
            specialPrice = property.specialPrice,
            slaHour = property.slaHour,
            timeToCompletion = property.timeToCompletion,
            agentCommission = property.agentCommission,
            agentComment = property.agentComment,
            statusId = property.statusId,
            propertyName = property.propertyName,
            propertyType = property.propertyType,
            city = property.city,
            requestedAt = property.requestedAt,
            slaElapse = property.slaElapse,
            isLate = property.isLate,
            phone = property.phone,
            street = property.street,
            latitude = property.latitude,
            longitude = property.longitude,
            agentLatitude = property.agentLatitude,
            agentLongitude = property.agentLongitude,
            propertyCost = property.propertyCost,
            scheduleDate = property.scheduleDate,
            propertyPhoto1 = property.propertyPhoto1,
            propertyPhoto2 = property.propertyPhoto2,
            propertyPhoto3 = property.propertyPhoto3,
            propertyPhoto4 = property.propertyPhoto4,
            propertyPhoto5 = property.propertyPhoto5,
            propertyPhoto6 = property.propertyPhoto6,
            propertyPhoto7 = property.propertyPhoto7,
            propertyPhoto8 = property.propertyPhoto8,
            propertyPhoto9 = property.propertyPhoto9,
            isInUploadingPool = property.isInUploadingPool
        )
}

/**
 * A top-level form of ModelMappers.toAddressView, so callers can write toAddressView(address) or
 * ::toAddressView without naming the object.
 */
fun toAddressView(address: Address): AddressView = ModelMappers.toAddressView(address)
