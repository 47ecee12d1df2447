/*
 * Adapts GetAgentPaymentHistoryTotals.invoke to Apollo's ResponseFieldMapper interface, so a
 * reader positioned on the totals object yields one instance of that nested type.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAgentPaymentHistoryTotalsMapper :
    ResponseFieldMapper<GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals> {
    override fun map(reader: ResponseReader): GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals =
        GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals.invoke(
            reader
        )
}
