package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Reads the totals object directly, without the outer getAgentPaymentHistoryTotals field that
 * Data.invoke expects.
 */
class GetAgentPaymentHistoryTotalsMapper :
    j_2<GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals> {
    override fun a(reader: l_2): GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals =
        GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals.invoke(
            reader
        )
}
