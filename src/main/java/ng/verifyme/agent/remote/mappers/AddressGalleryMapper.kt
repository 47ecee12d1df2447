/*
 * Converts one address verification from the by-id query into an AddressPlaform. The id comes from
 * the record itself, and the text, coordinates and photos come from its addressPlatformData. The
 * id string goes through toInt, so a non-numeric id throws NumberFormatException.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.mappers.TypeMapper
import ng.verifyme.agent.data.model.address.AddressPlaform
import ng.verifyme.agent.remote.FetchAgentAddressVerificationByIdQuery

/**
 * Requires addressPlatformData, its description and both coordinates. If any is null, `!!` throws
 * NullPointerException. A null photo becomes "".
 */
class AddressGalleryMapper : TypeMapper<FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById, AddressPlaform> {
    fun map(type: FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById): AddressPlaform {
        return AddressPlaform(
                id = type.id.toInt(),
                description = type.addressPlatformData!!.description!!,
                lattitude = type.addressPlatformData!!.lattitude!!,
                longitude = type.addressPlatformData!!.longitude!!,
                photo1 = type.addressPlatformData!!.photo1 ?: "",
                photo2 = type.addressPlatformData!!.photo2 ?: "",
                photo3 = type.addressPlatformData!!.photo3 ?: ""
        )

    }

}
