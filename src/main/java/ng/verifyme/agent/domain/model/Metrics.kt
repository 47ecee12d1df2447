/*
 * Holds three integer totals: a cumulative amount plus late and verified address counts.
 */
package ng.verifyme.agent.domain.model

data class Metrics(
    val cumulativeAmount: Int,
    val lateAddressCount: Int,
    val verifiedAddressCount: Int
)
