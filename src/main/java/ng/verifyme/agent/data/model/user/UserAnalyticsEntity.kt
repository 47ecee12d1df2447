/*
 * Combines approved and unapproved amounts with address counts and weekly Metrics.
 */
package ng.verifyme.agent.data.model.user

data class UserAnalyticsEntity(
    val approvedAmount: Int,
    val unapprovedAmount: Int,
    val address: CountEntity,
    val weeklyMetrics: Metrics
)
