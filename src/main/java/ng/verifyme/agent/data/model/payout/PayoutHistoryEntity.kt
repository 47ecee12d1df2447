/*
 * Payout record whose fields are all var, so instances are mutable.
 */
package ng.verifyme.agent.data.model.payout

data class PayoutHistoryEntity(
    var id: Int,
    var verificationType: String,
    var totalNoOfVerifications: String,
    var amount: String,
    var paidAt: String
)
