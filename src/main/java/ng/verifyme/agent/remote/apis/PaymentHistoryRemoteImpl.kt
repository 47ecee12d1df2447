/*
 * Fetches the agent's paginated payment history through one GraphQL query and maps the payload to
 * a PaymentHistoryEntity with PaymentHistoryMapper. getPaymentHistory picks between two request
 * shapes. Both carry pagination and the payment status filter, and the second also adds a
 * submitted-at date range. Each branch hands the leading GraphQL error message to ErrorHandler and
 * then maps the fetchAgentPaymentHistory field.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxQuery
import io.reactivex.Observable
import ng.verifyme.agent.data.model.payment_history.PaymentHistoryEntity
import ng.verifyme.agent.data.model.payment_history.PaymentHistoryRequestEntity
import ng.verifyme.agent.data.repositories.payment_history.PaymentHistoryRemote
import ng.verifyme.agent.remote.FetchAgentPaymentHistoryQuery
import ng.verifyme.agent.remote.mappers.PaymentHistoryMapper
import ng.verifyme.agent.remote.type.AgentAddressFilterInput
import ng.verifyme.agent.remote.type.AgentPaymentHistoryInput
import ng.verifyme.agent.remote.type.DateRange
import ng.verifyme.agent.remote.type.PaginationInput
import ng.verifyme.agent.remote.util.ErrorHandler

class PaymentHistoryRemoteImpl(
    private val _appoloClient: ApolloClient,
    private val _mapper: PaymentHistoryMapper
) : PaymentHistoryRemote {

    /**
     * The date branch is taken whenever at least one of startDate and endDate is non-empty. For
     * example, an empty startDate with a set endDate still goes to the second branch, which sends
     * the empty startDate inside the range.
     */
    override fun getPaymentHistory(request: PaymentHistoryRequestEntity) : Observable<PaymentHistoryEntity> {
        // Without both dates, only the payment status filter is sent
        val observable: Observable<PaymentHistoryEntity> = if (request.startDate == "" && request.endDate == ""){
            _appoloClient.rxQuery(
                FetchAgentPaymentHistoryQuery(
                    request = AgentPaymentHistoryInput(
                        pagination = PaginationInput(
                            limit = Input.fromNullable(request.limit.toDouble()),
                            offset = Input.fromNullable(request.offset.toDouble())
                        ),
                        filter = Input.fromNullable(
                            AgentAddressFilterInput(
                                agentPaymentStatus = Input.fromNullable(request.agentPaymentStatus)
                            )
                        )
                    )
                )
            ).map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                // If data or fetchAgentPaymentHistory is absent, let is skipped and the lambda
                // yields null instead of a mapped entity.
                response.data?.fetchAgentPaymentHistory?.let {
                    _mapper.toPaymentHistoryEntity(it)
                }
            }

        }else{
            // Same query as the first branch plus agentSubmittedAt, a DateRange built from the
            // request's start and end dates as given.
            _appoloClient.rxQuery(
                FetchAgentPaymentHistoryQuery(
                    request = AgentPaymentHistoryInput(
                        pagination = PaginationInput(
                            limit = Input.fromNullable(request.limit.toDouble()),
                            offset = Input.fromNullable(request.offset.toDouble())
                        ),
                        filter = Input.fromNullable(
                            AgentAddressFilterInput(
                                agentPaymentStatus = Input.fromNullable(request.agentPaymentStatus),
                                agentSubmittedAt = Input.fromNullable(DateRange(
                                    startDate = Input.fromNullable(request.startDate),
                                    endDate = Input.fromNullable(request.endDate)
                                )),
                            )
                        ),
                    ),
                )
            ).map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                response.data?.fetchAgentPaymentHistory?.let {
                    _mapper.toPaymentHistoryEntity(it)
                }
            }
        }

        // Both branches produce the same Observable type, so callers differ only in the filter
        // that was sent.
        return observable
    }
}
