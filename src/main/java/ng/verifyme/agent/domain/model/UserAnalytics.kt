/*
 * Groups integer approved and unapproved amounts with an address count and weekly metrics.
 */
package ng.verifyme.agent.domain.model

data class UserAnalytics(
    val approvedAmount:Int,
    val unapprovedAmount:Int,
    val address:Count,
    val weeklyMetrics:Metrics
)
