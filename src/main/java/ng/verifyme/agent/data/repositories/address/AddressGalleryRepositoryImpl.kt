package ng.verifyme.agent.data.repositories.address

import app.api.AddressGalleryApi
import io.reactivex.Observable
import ng.verifyme.agent.data.mappers.AddressGalleryMappers
import ng.verifyme.agent.data.mappers.AdressGalleryRequestMapper
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms

/**
 * Maps the domain request to its entity form for the remote, then converts the remote result
 * through toDomain into AddressPlaforms.
 */
class AddressGalleryRepositoryImpl(
	private val _addressGalleryRemote: AddressGalleryRemote,
	private val _addressGalleryMapper: AddressGalleryMappers,
	private val _addressGalleryRequestMapper: AdressGalleryRequestMapper
) : AddressGalleryApi {
	override fun fetchGallery(request: AddressGalleryRequest): Observable<AddressPlaforms> {
		return _addressGalleryRemote.getGalleryAddresses(_addressGalleryRequestMapper.toEntity(request)).map { _addressGalleryMapper.toDomain(it) }
	}
}
