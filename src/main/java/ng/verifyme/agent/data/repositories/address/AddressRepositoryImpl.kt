/*
 * Serves address data by combining AddressCache with AddressRemote and converting entities to
 * domain objects through AddressMapper. Reads may emit cached data first and then remote data, and
 * successful remote writes update the cache for the affected address.
 */
package ng.verifyme.agent.data.repositories.address

import app.api.AddressApi
import io.reactivex.Observable
import io.reactivex.Single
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
	 * Cached keys are emitted only when non-empty, and remote names are saved to the cache as they
	 * arrive; mergeDelayError holds back an error from either source until the other completes.
	 */
	override fun getAddressTypes(): Observable<List<String>> =
		Observable.mergeDelayError(
			_cache.getCachedAddressKeys().filter { addressKeys -> addressKeys.isNotEmpty() }.map { addressKeys -> addressKeys },
			_remote.addressNames.doOnNext {
				_cache.saveAddressKeys(it)
			}.map { it })

	override fun verifyAddress(addressVerification: AddressVerification): Single<Boolean> {
		// The cached page for this address is cleared only after the remote verify succeeds, so a
		// failed call leaves the cache unchanged.
		return _remote.verifyAddress(_mapper.toVerificationEntity(addressVerification)).doOnSuccess { _cache.clearAddressPage(addressVerification.addressId) }
	}

	override fun commentOnAddress(addressId: Int, agentComment: String?, verificationType: String): Single<Boolean> {
		// Despite the method name, this calls rejectAddress and marks the cached address stale
		// only on success.
		return _remote.rejectAddress(addressId, agentComment, verificationType).doOnSuccess { _cache.markAddressStale(addressId) }
	}

	override fun getAddressesOnMap(request: MapRequest): Observable<List<Address>> {
		return _remote.getNearbyAddresses(_mapper.toMapRequestEntity(request)).map { entities -> entities.map { entity -> _mapper.toDomain(entity) } }
	}

	/**
	 * The second element of the pair holds findChangedIndices output only on the merged cache path
	 * and is empty otherwise. For example, filter "" with filterableLgaId null takes the cache
	 * path, but filter "x" goes straight to the remote.
	 */
	override fun getAddressesWithIds(request: AddressRequest): Observable<Pair<List<Address>, List<Int>>> {
		// Without filters, cached addresses are emitted first, then the remote ones merged against them.
		return if (request.filter.isNullOrEmpty() && request.filterableLgaId == null) {
			_cache.loadAddresses(_mapper.toRequestEntity(request)).flatMap { cachedAddresses ->
				Observable.mergeDelayError(
					cachedAddressesPair(cachedAddresses),
					fetchRemoteAndMerge(request, cachedAddresses)
				)
			}
		} else fetchRemoteAddresses(request)
	}

	/**
	 * An empty cache emits nothing here, so the caller sees only the remote result.
	 */
	private fun cachedAddressesPair(cachedAddresses: List<AddressEntity>): Observable<Pair<List<Address>, List<Int>>> =
		Observable.just(cachedAddresses)
			.filter { it.isNotEmpty() }
			.map { entities ->
				entities.toAddressesPair(emptyList())
			}

	private fun fetchRemoteAddresses(request: AddressRequest): Observable<Pair<List<Address>, List<Int>>> =
		_remote.getAddresses(_mapper.toRequestEntity(request)).map { entities ->
			entities.toAddressesPair(emptyList())
		}

	/**
	 * Compares the fresh remote entities against the cached list captured before the request, so
	 * the indices describe the change relative to what was just emitted.
	 */
	private fun fetchRemoteAndMerge(
		request: AddressRequest,
		cachedAddresses: List<AddressEntity>
	): Observable<Pair<List<Address>, List<Int>>> =
		_remote.getAddresses(_mapper.toRequestEntity(request)).map { remoteEntities ->
			val changes = _cache.findChangedIndices(remoteEntities, cachedAddresses)
			remoteEntities.toAddressesPair(changes)
		}

	private fun List<AddressEntity>.toAddressesPair(oldAddressIds: List<Int>): Pair<List<Address>, List<Int>> {
		return Pair(
			this.map { entity ->
				_mapper.toDomain(entity).apply {
					// Each mapped address is flagged according to whether the cache reports it as
					// held for upload.
					isInUploadingPool = _cache.hasAddress(entity.id)
				}
			},
			oldAddressIds
		)
	}

	override fun cancelVerification(addressId: Int): Single<Boolean> {
		// Only the remote record is deleted, and no cache entry is touched.
		return _remote.deleteAddress(addressId)
	}

	override fun removeAddress(addressId: Int) {
		// Runs synchronously against the cache alone, with no remote call.
		_cache.deleteAddress(addressId)
	}
}
