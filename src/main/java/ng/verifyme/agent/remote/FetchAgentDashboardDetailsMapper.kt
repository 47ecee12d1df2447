/*
 * Fits Apollo's ResponseFieldMapper interface: it passes the reader to the companion invoke of
 * FetchAgentDashboardDetails, which builds the dashboard object.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAgentDashboardDetailsMapper : ResponseFieldMapper<FetchAgentDashboardDetailsQuery.FetchAgentDashboardDetails> {
  override fun map(responseReader: ResponseReader): FetchAgentDashboardDetailsQuery.FetchAgentDashboardDetails {
    return FetchAgentDashboardDetailsQuery.FetchAgentDashboardDetails(responseReader)
  }
}
