/*
 * Adapts Data.invoke to Apollo's ResponseFieldMapper interface, turning a reader over the
 * mutation's response root into a GetAgentPaymentHistoryTotalsMutation.Data instance.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetAgentPaymentHistoryTotalsMutationDataMapper :
    ResponseFieldMapper<GetAgentPaymentHistoryTotalsMutation.Data> {
    override fun map(reader: ResponseReader): GetAgentPaymentHistoryTotalsMutation.Data =
        GetAgentPaymentHistoryTotalsMutation.Data.invoke(
            reader
        )
}
