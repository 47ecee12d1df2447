/*
 * Groups three integer figures: a cumulative amount and two address counts.
 */
package ng.verifyme.agent.data.model.user

data class Metrics(
    val cumulativeAmount: Int,
    val lateAddressCount: Int,
    val verifiedAddressCount: Int
)
