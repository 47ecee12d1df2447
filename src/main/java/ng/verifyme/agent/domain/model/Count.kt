/*
 * Pairs pending and verified counts; both are required non-null integers.
 */
package ng.verifyme.agent.domain.model

data class Count(
    val pending: Int,
    val verified: Int,
)
