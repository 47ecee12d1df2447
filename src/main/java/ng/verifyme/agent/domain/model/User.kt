/*
 * Describes a signed-in user and the account checks made on their flags.
 */
package ng.verifyme.agent.domain.model

/**
 * Same text as the literal both methods below compare against.
 */
const val NOT_AVAILABLE = "not_available"

data class User (
    val firstname: String,
    val lastname: String,
    val phone: String,
    val accessToken: String,
    val refreshToken: String,
    val isAgent: Boolean,
    val isIdentityVerified: Boolean,
    val agentId: String,
    var isOnBoarded: Boolean,
    var isAccountActivated: Boolean,
    var isPhotoVerified: Boolean?,
    var inActiveReason: String?
) {
    /**
     * A null inActiveReason gives false here.
     */
    fun isInactiveReasonNotAvailable() = inActiveReason == "not_available"

    /**
     * The reason check overrides both flags, e.g. isAccountActivated=false with inActiveReason
     * "not_available" still returns true.
     */
    fun isActivatedAndVerified() =(isAccountActivated && isIdentityVerified) || (inActiveReason == "not_available")
}
