/*
 * Agent profile combining personal, identity-document and bank details; all fields are
 * non-nullable, and agentId is the only numeric one.
 */
package ng.verifyme.agent.domain.model

data class Profile(
    val firstname: String,
    val lastname: String,
    val address: String,
    val email: String,
    val gender: String,
    val bankName: String,
    val accountName: String,
    val accountNo: String,
    val idNumber: String,
    val idType: String,
    val imageUrl: String,
    val phone: String,
    val idExpiryDate: String,
    val agentId: Int,
    val agentLevel: String
)
