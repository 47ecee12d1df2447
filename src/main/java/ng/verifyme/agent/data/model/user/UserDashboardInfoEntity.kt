/*
 * Holds dashboard money totals and verification counts; the counts are Doubles here, unlike the
 * Int counts in CountEntity.
 */
package ng.verifyme.agent.data.model.user

data class UserDashboardInfoEntity(
    val totalAmountPaid: Double,
    val totalAmountApproved: Double,
    val totalAmountPending: Double,
    val totalAmountAwaitingApproval: Double,
    val totalCountVerified: Double,
    val totalCountUnverifiedNotLate: Double,
    val totalCountUnverifiedLate: Double,
)
