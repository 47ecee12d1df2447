/*
 * Builds the payout-history stream for one page by passing the page's start and count to the
 * payout repository unchanged. The ObservableUseCase base delivers the results on the
 * post-execution thread it is given.
 */
package app.payment.usecase

import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.data.repositories.payout.PayoutRepositoryImpl
import ng.verifyme.agent.domain.model.PayoutHistory
import usecase.ObservableUseCase

/**
 * One page of the agent's payouts, from offset start with at most count rows.
 */
class PayoutHistoryUseCase(
    private val _payoutRepository: PayoutRepositoryImpl,
    postExecutionThread: PostExecutionThread
)
    : ObservableUseCase<List<PayoutHistory>, PayoutHistoryUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<List<PayoutHistory>> {
        // A missing Params fails at once with IllegalArgumentException, so no request is made
        // without a page.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return _payoutRepository.getPayoutHistory(params.start, params.count)
    }

    /**
     * Params.create(0, 20) is the same as Params(0, 20). Being a data class, two Params with equal
     * start and count compare equal.
     */
    data class Params(val start: Int, val count: Int) {
        companion object Factory {
            fun create(start: Int, count: Int) = Params(start, count)
        }
    }
}
