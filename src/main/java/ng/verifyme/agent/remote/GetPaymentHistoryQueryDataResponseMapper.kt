/*
 * Parses the whole payment-history response into its Data. Being internal, it can be used only
 * inside this module, and it keeps no state between calls.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the whole response by delegating to Data.invoke.
 */
internal class GetPaymentHistoryQueryDataResponseMapper : ResponseFieldMapper<GetPaymentHistoryQuery.Data> {
  override fun map(responseReader: ResponseReader): GetPaymentHistoryQuery.Data = GetPaymentHistoryQuery.Data(responseReader)
}
