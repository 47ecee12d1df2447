/*
 * Holds an agent's profile as strings plus an integer agent id, with a factory for a blank
 * placeholder.
 */
package ng.verifyme.agent.data.model.user

data class ProfileEntity(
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
) {
    companion object {
        /**
         * Every string field is empty and agentId is 0, except agentLevel, which is "none" rather
         * than empty, so a check for a blank level will not match this placeholder.
         */
        fun createEmpty(): ProfileEntity {
            return ProfileEntity(
                firstname = "",
                lastname = "",
                address = "",
                email = "",
                gender = "",
                bankName = "",
                accountName = "",
                accountNo = "",
                idNumber = "",
                idType = "",
                imageUrl = "",
                phone = "",
                idExpiryDate = "",
                agentId = 0,
                agentLevel = "none",
            )
        }
    }
}
