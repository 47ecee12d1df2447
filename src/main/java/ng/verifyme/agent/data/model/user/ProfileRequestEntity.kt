/*
 * Carries editable profile fields, with the bank given as a numeric id.
 */
package ng.verifyme.agent.data.model.user

data class ProfileRequestEntity(
    val firstname: String,
    val lastname: String,
    val phone: String,
    val bankId: Int,
    val accountName: String,
    val accountNo: String
)
