/*
 * A bank as an id and name, compared by value.
 */
package ng.verifyme.agent.domain.model

data class Bank(
    val id: Int,
    val name: String
)
