/*
 * Fits Apollo's ResponseFieldMapper interface: it hands the reader to Guarantor's companion
 * invoke, which turns a guarantor object into a Guarantor value.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GuarantorMapper : ResponseFieldMapper<FetchAgentDashboardDetailsQuery.Guarantor> {
  override fun map(responseReader: ResponseReader): FetchAgentDashboardDetailsQuery.Guarantor {
    return FetchAgentDashboardDetailsQuery.Guarantor(responseReader)
  }
}
