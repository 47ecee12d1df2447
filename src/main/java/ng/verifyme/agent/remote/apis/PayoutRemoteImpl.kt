/*
 * Fetches a page of payout history with one GraphQL query through Apollo's Rx2 wrapper and maps
 * each item to a PayoutHistoryEntity with PayoutMapper. The leading GraphQL error message goes to
 * ErrorHandler before the mapping step.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxQuery
import io.reactivex.Observable
import ng.verifyme.agent.data.model.payout.PayoutHistoryEntity
import ng.verifyme.agent.data.repositories.payout.PayoutRemote
import ng.verifyme.agent.remote.GetPaymentHistoryQuery
import ng.verifyme.agent.remote.mappers.PayoutMapper
import ng.verifyme.agent.remote.type.AgentPaymentHistoryInput
import ng.verifyme.agent.remote.type.PaginationInput
import ng.verifyme.agent.remote.util.ErrorHandler

class PayoutRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: PayoutMapper
) : PayoutRemote {

    /**
     * start becomes the pagination offset and count the limit, both as Doubles; start 0 with count
     * 15 sends offset 0.0 and limit 15.0.
     */
    override fun getPayoutHistory(start: Int, count: Int): Observable<List<PayoutHistoryEntity>> =
        _apolloClient.rxQuery(
            GetPaymentHistoryQuery(
                request = AgentPaymentHistoryInput(
                    pagination = PaginationInput(
                        limit = Input.fromNullable(count.toDouble()),
                        offset = Input.fromNullable(start.toDouble())
                    )
                )
            )
        ).map { response ->
            ErrorHandler.reportError(response.errors?.get(0)?.message)
            // orEmpty turns a missing list into an empty one, so the emitted list is never null.
            response.data?.getPaymentHistory.orEmpty().map { _mapper.toPayoutHistoryEntity(it) }
        }
}
