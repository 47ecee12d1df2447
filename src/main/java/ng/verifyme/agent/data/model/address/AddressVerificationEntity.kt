/*
 * Immutable record of one address visit's findings: picture file paths, optional neighbor details,
 * coordinates kept as strings, a comment and business observations.
 */
package ng.verifyme.agent.data.model.address

/**
 * The three Boolean answers are nullable, so each one may be absent.
 */
data class AddressVerificationEntity(
        val addressId: Int,
        val picturePaths: List<String>,
        val neighborName: String?,
        val neighborComment: String?,
        val neighborPhoneNo: String?,
        val latitude: String,
        val longitude: String,
        val comment: String,
        val businessNameFound: String,
        val businessArea: String,
        val isBusinessKnown: Boolean?,
        val isBusinessOwnerKnown: Boolean?,
        val ownerVisitsFrequently: Boolean?

)
