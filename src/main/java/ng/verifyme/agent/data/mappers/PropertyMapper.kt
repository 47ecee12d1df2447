/*
 * Moves property data between layers: fetched property entities become domain Property objects,
 * domain list filters become request entities, and a completed property inspection becomes the
 * verification entity that is submitted. Every method copies values by name without changing them.
 * The inspection mapping is the largest and covers safety, utilities, amenities, house rules and
 * condition answers, along with two picture path lists.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.property.PropertyEntity
import ng.verifyme.agent.data.model.property.PropertyRequestEntity
import ng.verifyme.agent.data.model.property.PropertyVerificationEntity
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.domain.model.PropertyVerification

/**
 * Only the entity-to-domain direction appears in the TypeMapper type; the request and verification
 * methods go from domain to entity.
 */
class PropertyMapper : TypeMapper<PropertyEntity, Property>
{
    /**
     * Entity and domain share field names, so each argument reads the same name from the entity.
     * SLA hours, time to completion and SLA elapse pass through as received, and no lateness is
     * computed here because isLate is copied directly.
     */
    fun toDomain(type: PropertyEntity): Property
    {
        // All nine photo slots are copied. The property's own coordinates and the agent's
        // coordinates stay as two separate latitude and longitude pairs.
        return Property(
            id = type.id,
            isAsset = type.isAsset,
            price = type.price,
            specialPrice = type.specialPrice,
            slaHour = type.slaHour,
            timeToCompletion = type.timeToCompletion,
            agentCommission = type.agentCommission,
            agentComment = type.agentComment,
            statusId = type.statusId,
            propertyName = type.propertyName,
            propertyType = type.propertyType,
            city = type.city,
            requestedAt = type.requestedAt,
            isLate = type.isLate,
            slaElapse = type.slaElapse,
            phone = type.phone,
            street = type.street,
            latitude = type.latitude,
            longitude = type.longitude,
            agentLatitude = type.agentLatitude,
            agentLongitude = type.agentLongitude,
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

    fun toRequestEntity(type: PropertyRequest): PropertyRequestEntity
    {
        // Copies paging plus the status, lateness and operations status filters, with no defaults
        // applied.
        return PropertyRequestEntity(
            page = type.page,
            limit = type.limit,
            statusId = type.statusId,
            isLate = type.isLate,
            opsStatusId = type.opsStatusId
        )
    }

    /**
     * Builds the submission for a finished inspection. The arguments are grouped: property details
     * and photos, then safety, utilities and location answers, then occupancy, house rules and
     * amenities, then condition checks, comments and the picture path lists.
     */
    fun toVerificationEntity(type: PropertyVerification): PropertyVerificationEntity
    {
        // This entity takes photo slots one to six by name, followed at the end by the two
        // picturePaths lists. Numeric answers such as the tenant, bedroom and bathroom counts and
        // the marks-and-stains rating are passed through unchecked.
        return PropertyVerificationEntity(
            id = type.id,
            propertyName = type.propertyName,
            propertyType = type.propertyType,
            propertyCost = type.propertyCost,
            scheduleDate = type.scheduleDate,
            propertyPhoto1 = type.propertyPhoto1,
            propertyPhoto2 = type.propertyPhoto2,
            propertyPhoto3 = type.propertyPhoto3,
            propertyPhoto4 = type.propertyPhoto4,
            propertyPhoto5 = type.propertyPhoto5,
            propertyPhoto6 = type.propertyPhoto6,


            hasEmergencyExit = type.hasEmergencyExit,
            hasWindowsBurglaryProof = type.hasWindowsBurglaryProof,
            hasDoorsBurglaryProof = type.hasDoorsBurglaryProof,
            areElectricWiresExposed = type.areElectricWiresExposed,
            additionalSafetyComment = type.additionalSafetyComment,
            tapsRunWell = type.tapsRunWell,
            hasCableTv = type.hasCableTv,
            hasStandbyGenerator = type.hasStandbyGenerator,
            hasKitchen = type.hasKitchen,
            hasMicrowave = type.hasMicrowave,
            hasElectricKettle = type.hasElectricKettle,
            hasCookingStove = type.hasCookingStove,
            hasPlatesAndCups = type.hasPlatesAndCups,
            hasCutlery = type.hasCutlery,
            additionalUtilitiesComment = type.additionalUtilitiesComment,
            agentComment = type.agentComment,
            street = type.street,
            city = type.city,
            latitude = type.latitude,
            longitude = type.longitude,
            agentLatitude = type.agentLatitude,
            agentLongitude = type.agentLongitude,


            hostLivesHere = type.hostLivesHere,
            hasTarredRoad = type.hasTarredRoad,
            hasParkingSpace = type.hasParkingSpace,
            numberOfTenants = type.numberOfTenants,
            numberOfBedrooms = type.numberOfBedrooms,
            numberOfBathrooms = type.numberOfBathrooms,
            hasClothStorageFurniture = type.hasClothStorageFurniture,
            isSmokingAllowed = type.isSmokingAllowed,
            areEventsAllowed = type.areEventsAllowed,
            areChildrenAllowed = type.areChildrenAllowed,
            arePetsAllowed = type.arePetsAllowed,
            hasDryer = type.hasDryer,
            hasLift = type.hasLift,
            hasHotWater = type.hasHotWater,
            hasTV = type.hasTV,
            hasAirConditioning = type.hasAirConditioning,
            hasFirstAidKit = type.hasFirstAidKit,
            hasWashingMachine = type.hasWashingMachine,
            hasToiletries = type.hasToiletries,
            hasWiFi = type.hasWiFi,
            hasBunker = type.hasBunker,
            hasSmokeDetector = type.hasSmokeDetector,
            hasFireExtinguisher = type.hasFireExtinguisher,
            hasBreakfast = type.hasBreakfast,
            hasTowel = type.hasTowel,
            hasBedsheets = type.hasBedsheets,


            hasMarksAndStains = type.hasMarksAndStains,
            marksAndStainsRating = type.marksAndStainsRating,
            hasMinimumOfTwoSittingRoomWindows = type.hasMinimumOfTwoSittingRoomWindows,
            hasMinimumOfTwoBedRoomWindows = type.hasMinimumOfTwoBedRoomWindows,
            additionalComments = type.additionalComments,
            picturePaths = type.picturePaths,
            picturePathsTwo = type.picturePathsTwo
        )
    }
}
