package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Parses the full response through Data.invoke, giving the same result as the reader returned by
 * the mutation itself.
 */
class GetAgentPaymentHistoryTotalsMutationDataMapper :
    j_2<GetAgentPaymentHistoryTotalsMutation.Data> {
    override fun a(reader: l_2): GetAgentPaymentHistoryTotalsMutation.Data =
        GetAgentPaymentHistoryTotalsMutation.Data.invoke(
            reader
        )
}
