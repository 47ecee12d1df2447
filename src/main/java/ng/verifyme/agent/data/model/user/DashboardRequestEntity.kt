/*
 * Carries a date range as two strings; no format is checked here.
 */
package ng.verifyme.agent.data.model.user

data class DashboardRequestEntity(
    val startDate: String,
    val endDate: String
)
