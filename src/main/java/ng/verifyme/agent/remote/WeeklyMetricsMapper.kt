/*
 * Fits Apollo's ResponseFieldMapper interface: it hands the reader to WeeklyMetrics' companion
 * invoke, which turns a weekly-metrics object into a WeeklyMetrics value.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WeeklyMetricsMapper : ResponseFieldMapper<FetchAgentDashboardDetailsQuery.WeeklyMetrics> {
  override fun map(responseReader: ResponseReader): FetchAgentDashboardDetailsQuery.WeeklyMetrics {
    return FetchAgentDashboardDetailsQuery.WeeklyMetrics(responseReader)
  }
}
