/*
 * Immutable pairing of a numeric id with a name for one LGA.
 */
package ng.verifyme.agent.data.model.location

data class LgaEntity(val id: Int, val name: String)
