package ng.verifyme.agent.data.model.identity

/**
 * Generic class for all identity verifications
 *
 */
data class IdentityRequestEntity(
        val idType: String,
        val idNumber: String,
        val firstname: String,
        val lastname: String,
        val phone: String,
        val dob: String?
)
