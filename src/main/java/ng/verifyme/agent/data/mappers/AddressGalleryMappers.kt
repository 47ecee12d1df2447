/*
 * Turns address platform records from the data layer into the domain form with the same seven
 * values. No value is transformed or checked on the way.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.address.AddressPlaform
import ng.verifyme.agent.domain.model.AddressPlaforms

/**
 * The mapping runs only from entity to domain, matching the TypeMapper type order.
 */
class AddressGalleryMappers: TypeMapper<AddressPlaform, AddressPlaforms> {
    /**
     * Copies the id, photos, description and coordinates by name.
     */
    fun toDomain(type: AddressPlaform): AddressPlaforms{
        return AddressPlaforms(
            id = type.id,
            photo1 = type.photo1,
            photo2 = type.photo2,
            photo3 = type.photo3,
            description = type.description,
            longitude = type.longitude,
            lattitude = type.lattitude)
    }

}
