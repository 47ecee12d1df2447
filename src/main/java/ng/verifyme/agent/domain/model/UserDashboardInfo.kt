/*
 * Carries seven dashboard totals as Double: four amounts (paid, approved, pending, awaiting
 * approval) and three verification counts.
 */
package ng.verifyme.agent.domain.model

data class UserDashboardInfo(
    val totalAmountPaid:Double,
    val totalAmountApproved:Double,
    val totalAmountPending:Double,
    val totalAmountAwaitingApproval:Double,
    val totalCountVerified:Double,
    val totalCountUnverifiedNotLate:Double,
    val totalCountUnverifiedLate:Double
)
