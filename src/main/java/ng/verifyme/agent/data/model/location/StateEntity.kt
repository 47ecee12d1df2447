/*
 * A state as an id and name, compared by value.
 */
package ng.verifyme.agent.data.model.location

data class StateEntity(val id: Int, val name: String)
