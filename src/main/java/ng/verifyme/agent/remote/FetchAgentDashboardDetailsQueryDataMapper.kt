/*
 * Parses the root Data of the dashboard-details response for callers that take a
 * ResponseFieldMapper. It holds no state between calls, so one instance can be shared.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAgentDashboardDetailsQueryDataMapper : ResponseFieldMapper<FetchAgentDashboardDetailsQuery.Data> {
  /**
   * Delegates to Data.invoke; a missing dashboard object throws.
   */
  override fun map(responseReader: ResponseReader): FetchAgentDashboardDetailsQuery.Data {
    return FetchAgentDashboardDetailsQuery.Data(responseReader)
  }
}
