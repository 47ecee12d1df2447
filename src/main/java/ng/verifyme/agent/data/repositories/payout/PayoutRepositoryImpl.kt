/*
 * Fetches payout history from the remote source and converts every entity in each emitted list to
 * the domain model through the mapper.
 */
package ng.verifyme.agent.data.repositories.payout

import io.reactivex.Observable
import ng.verifyme.agent.data.mappers.PayoutMapper
import ng.verifyme.agent.domain.model.PayoutHistory

class PayoutRepositoryImpl {
    /**
     * These fields are lateinit, assigned by the constructor below.
     */
    private lateinit var _cache: PayoutCache
    private lateinit var _mapper: PayoutMapper
    private lateinit var _remote: PayoutRemote

    constructor(cache: PayoutCache, remote: PayoutRemote, mapper: PayoutMapper) {
        _cache = cache
        _remote = remote
        _mapper = mapper
    }

    /**
     * start and count pass through unchanged; the outer map handles each emitted list and the
     * inner map converts its items one by one, so an empty list stays empty.
     */
    fun getPayoutHistory(start: Int, count: Int): Observable<List<PayoutHistory>> =
        _remote.getPayoutHistory(start, count).map { payouts -> payouts.map { _mapper.toDomain(it) } }


}
