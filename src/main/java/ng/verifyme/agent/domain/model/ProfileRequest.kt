/*
 * Subset of profile fields, with a numeric bankId where Profile holds a bankName string.
 */
package ng.verifyme.agent.domain.model

data class ProfileRequest(
    val firstname: String,
    val lastname: String,
    val phone: String,
    val bankId: Int,
    val accountName: String,
    val accountNo: String
)
