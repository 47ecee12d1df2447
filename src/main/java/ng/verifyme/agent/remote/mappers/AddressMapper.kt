/*
 * Flattens address records from two GraphQL queries, the coordinate search and the agent's own
 * addresses, into the one AddressEntity shape, so the data layer treats both alike. Both methods
 * accept a null record and then return an entity of defaults: id 0, empty strings, false flags and
 * an empty photo list. The status string comes from the caller and is stored as status, while the
 * record's own status.status becomes subStatus.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.remote.FetchAddressVerificationsByCoordinateQuery
import ng.verifyme.agent.remote.FetchAgentAddressQuery

class AddressMapper {
    /**
     * Each field falls back to 0, "", false or emptyList() when the record, or its nested
     * applicant or business, is null. That fallback covers only null, so a non-numeric id string
     * still throws NumberFormatException from toInt. This method always sets comment to "".
     */
    fun mapCoordinateAddress(type: FetchAddressVerificationsByCoordinateQuery.Address?, status : String): AddressEntity {
        return AddressEntity(
                id = type?.id?.toInt()?:0,
                firstname = type?.applicant?.firstname ?: "",
                lastname = type?.applicant?.lastname ?: "",
                phone = type?.applicant?.phone ?: "",
                gender = type?.applicant?.gender ?: "",
                formattedAddress = type?.formattedAddress ?: "",
                assignedAt = type?.assignedAt ?: "",
                completedAt = type?.completedAt ?: "",
                createdAt = type?.createdAt ?: "",
                status = status,
                subStatus = type?.status?.status ?: "",
                dueDate = type?.dueDate ?: "",
                requestedAt = type?.requestedAt ?: "",
                slaHour =  type?.slaHour.toString(),
                isBusiness = type?.isBusiness?:false,
                isLate = type?.isLate?:false,
                businessName = type?.business?.name ?: "",
                businessType = type?.business?.type ?: "",
                rcNumber = type?.business?.rcNumber ?: "",
                businessArea = type?.businessArea?: "",
                businessPhotos = type?.businessPhotos?: emptyList(),
                businessNameFound = type?.businessNameFound ?:"",
                canContactPoc = type?.canContactPoc ?:false,
                price = type?.price?: "",
                lga = type?.lga?: "",
                state = type?.state?: "",
                latitude = type?.lattitude?: "",
                longitude = type?.longitude?: "",
                comment = "",
                email = type?.applicant?.email?: ""
        )

    }

    /**
     * Sets the same fields with the same fallbacks as mapCoordinateAddress, except that comment is
     * read from the record. In both methods slaHour calls toString on a nullable value, so a null
     * slaHour or a null record gives the text "null" rather than "".
     */
    fun mapAgentAddress(type: FetchAgentAddressQuery.Address?, status : String): AddressEntity {
        return AddressEntity(
                id = type?.id?.toInt()?:0,
                firstname = type?.applicant?.firstname ?: "",
                lastname = type?.applicant?.lastname ?: "",
                phone = type?.applicant?.phone ?: "",
                gender = type?.applicant?.gender ?: "",
                formattedAddress = type?.formattedAddress ?: "",
                assignedAt = type?.assignedAt ?: "",
                completedAt = type?.completedAt ?: "",
                createdAt = type?.createdAt ?: "",
                status = status,
                subStatus = type?.status?.status ?: "",
                dueDate = type?.dueDate ?: "",
                requestedAt = type?.requestedAt ?: "",
                slaHour =  type?.slaHour.toString(),
                isBusiness = type?.isBusiness?:false,
                isLate = type?.isLate?:false,
                businessName = type?.business?.name ?: "",
                businessType = type?.business?.type ?: "",
                rcNumber = type?.business?.rcNumber ?: "",
                businessArea = type?.businessArea?: "",
                businessPhotos = type?.businessPhotos?: emptyList(),
                businessNameFound = type?.businessNameFound ?:"",
                canContactPoc = type?.canContactPoc ?:false,
                price = type?.price?: "",
                lga = type?.lga?: "",
                state = type?.state?: "",
                latitude = type?.lattitude?: "",
                longitude = type?.longitude?: "",
                comment = type?.comment?: "",
                email = type?.applicant?.email?: ""
        )

    }

}
