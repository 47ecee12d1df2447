/*
 * Adapts GetPaymentHistory's companion invoke to Apollo's ResponseFieldMapper, so one entry is
 * parsed from a given ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class GetPaymentHistoryResponseMapper : ResponseFieldMapper<GetPaymentHistoryQuery.GetPaymentHistory> {
  override fun map(responseReader: ResponseReader): GetPaymentHistoryQuery.GetPaymentHistory = GetPaymentHistoryQuery.GetPaymentHistory(responseReader)
}
