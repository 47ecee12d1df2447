/*
 * A state's id and name, where equal fields mean equal values.
 */
package ng.verifyme.agent.domain.model

data class State(
    val id: Int,
    val name: String
)
