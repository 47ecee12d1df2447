/*
 * Declares the remote source that emits lists of payout history entities for a given start and
 * count.
 */
package ng.verifyme.agent.data.repositories.payout

import io.reactivex.Observable
import ng.verifyme.agent.data.model.payout.PayoutHistoryEntity

interface PayoutRemote {

    fun getPayoutHistory(start: Int, count: Int): Observable<List<PayoutHistoryEntity>>
}
