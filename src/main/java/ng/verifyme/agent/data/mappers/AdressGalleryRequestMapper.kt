package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.address.AddressGalleryRequests
import ng.verifyme.agent.domain.model.AddressGalleryRequest

class AdressGalleryRequestMapper: TypeMapper<AddressGalleryRequest, AddressGalleryRequests> {

    /**
     * The domain request's id is sent as the entity's id.
     */
    fun toEntity(type: AddressGalleryRequest): AddressGalleryRequests{
        return AddressGalleryRequests(
            id = type.id
        )
    }
}
