/*
 * Serializable address summary; the id is a Double and every other field is nullable.
 */
package ng.verifyme.agent.domain.model

import java.io.Serializable

data class Addresses constructor(
  val id:Double,
  val agentPaymentStatus:String?,
  val price:String?,
  val formattedAddress:String?,
  val dueDate:String?
  ) :Serializable
