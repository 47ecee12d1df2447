/*
 * Pairs a pending count with a verified count, both plain integers.
 */
package ng.verifyme.agent.data.model.user

data class CountEntity(
    val pending: Int,
    val verified: Int
)
