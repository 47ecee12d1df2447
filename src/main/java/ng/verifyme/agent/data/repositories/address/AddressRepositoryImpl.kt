package ng.verifyme.agent.data.repositories.address

import app.api.AddressApi
import i9.k_2
import i9.q_2
import ng.verifyme.agent.data.mappers.AddressMapper
import ng.verifyme.agent.data.model.address.AddressEntity
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest
import ng.verifyme.agent.domain.model.AddressVerification
import ng.verifyme.agent.domain.model.MapRequest

class AddressRepositoryImpl(
	private val _cache: AddressCache,
	private val _remote: AddressRemote,
	private val _mapper: AddressMapper
) : AddressApi {
	/**
	 * The cached keys are used only if the list is non-empty. Remote names are saved to the cache
	 * through saveAddressKeys.
	 */
	override val addressTypes: k_2<List<String>>
		get() = k_2.o(
			_cache.cachedAddressKeys.g { addressKeys -> addressKeys.isNotEmpty() }.n { addressKeys -> addressKeys },
			_remote.addressNames.e {
				_cache.saveAddressKeys(it)
			}.n { it })

	override fun verifyAddress(addressVerification: AddressVerification): q_2<Boolean> {
		// Verifying clears the cached address page for that id, whereas commenting removes the
		// single cached address.
		return _remote.verifyAddress(_mapper.toVerificationEntity(addressVerification)).d { _cache.clearAddressPage(addressVerification.addressId) }
	}

	override fun commentOnAddress(addressId: Int, agentComment: String?, verificationType: String): q_2<Boolean> {
		return _remote.rejectAddress(addressId, agentComment, verificationType).d { _cache.removeAddressById(addressId) }
	}

	override fun getAddressesOnMap(request: MapRequest): k_2<List<Address>> {
		return _remote.getNearbyAddresses(_mapper.toMapRequestEntity(request)).n { entities -> entities.map { entity -> _mapper.toDomain(entity) } }
	}

	override fun getAddressesWithIds(request: AddressRequest): k_2<Pair<List<Address>, List<Int>>> {
		// Without filters, cached addresses are emitted first, then the remote ones merged against them.
		return if (request.filter.isNullOrEmpty() && request.filterableLgaId == null) {
			_cache.getAddresses(_mapper.toRequestEntity(request)).h { cachedAddresses ->
				k_2.o(
					cachedAddressesPair(cachedAddresses),
					fetchRemoteAndMerge(request, cachedAddresses)
				)
			}
		} else fetchRemoteAddresses(request)
	}

	/**
	 * Cached results always carry an empty second list.
	 */
	private fun cachedAddressesPair(cachedAddresses: List<AddressEntity>): k_2<Pair<List<Address>, List<Int>>> =
		k_2.m(cachedAddresses)
			.g { it.isNotEmpty() }
			.n { entities ->
				entities.toAddressesPair(emptyList())
			}

	private fun fetchRemoteAddresses(request: AddressRequest): k_2<Pair<List<Address>, List<Int>>> =
		_remote.getAddresses(_mapper.toRequestEntity(request)).n { entities ->
			entities.toAddressesPair(emptyList())
		}

	private fun fetchRemoteAndMerge(
		request: AddressRequest,
		cachedAddresses: List<AddressEntity>
	): k_2<Pair<List<Address>, List<Int>>> =
		_remote.getAddresses(_mapper.toRequestEntity(request)).n { remoteEntities ->
			val changes = _cache.findChangedIndices(remoteEntities, cachedAddresses)
			remoteEntities.toAddressesPair(changes)
		}

	private fun List<AddressEntity>.toAddressesPair(oldAddressIds: List<Int>): Pair<List<Address>, List<Int>> {
		return Pair(
			this.map { entity ->
				_mapper.toDomain(entity).apply {
					// Checks the cache once for each entity.
					isInUploadingPool = _cache.hasAddress(entity.id)
				}
			},
			oldAddressIds
		)
	}

	override fun cancelVerification(addressId: Int): q_2<Boolean> {
		// Only the remote record is deleted. The cache is left untouched.
		return _remote.deleteAddress(addressId)
	}

	override fun removeAddress(addressId: Int) {
		// Only the cache is touched. Nothing is sent to the remote.
		_cache.deleteAddress(addressId)
	}
}
