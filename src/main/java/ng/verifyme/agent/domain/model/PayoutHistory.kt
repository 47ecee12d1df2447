/*
 * Mutable payout record whose verification count, amount and payment time are all kept as strings.
 */
package ng.verifyme.agent.domain.model

data class PayoutHistory(

    var id: Int,

    var verificationType: String,

    var totalNoOfVerifications: String,

    var amount: String,

    var paidAt: String
)
