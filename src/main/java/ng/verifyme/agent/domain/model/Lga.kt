/*
 * Pairs a required name with an id that may be null.
 */
package ng.verifyme.agent.domain.model

data class Lga(
  val id: Int?,
  val name:String,
 )
