/*
 * Holds a user's names, phone, tokens and status flags, most of them mutable so a status can
 * change in place.
 */
package ng.verifyme.agent.data.model.user

data class UserEntity(
    var firstname: String,
    var lastname: String,
    val phone: String,
    var accessToken: String,
    var refreshToken: String,
    val isAgent: Boolean,
    var isIdentityVerified: Boolean,
    val agentId: String,
    var isOnBoarded: Boolean = false,
    var isAccountActivated: Boolean = false,
    var isPhotoVerified: Boolean? = false,
    var inActiveReason: String? = "",
) {
    companion object{
        /**
         * Every text field is blank; isAgent and isOnBoarded are true, and every other flag is
         * false.
         */
        fun createEmpty() = UserEntity("", "", "", "", "",  true, false, "",true)
    }
}
