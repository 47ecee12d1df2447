/*
 * Carries identity lookup fields; all are required except dob, which may be null.
 */
package ng.verifyme.agent.domain.model

data class IdentityRequest(
  val idType: String,
  val idNumber:String,
  val firstname: String,
  val lastname:String,
  val phone:String,
  val dob:String?,
 )
