/*
 * Carries sign-up form values; stateId and lgaId are integers and hasBike is a boolean.
 */
package ng.verifyme.agent.data.model.user

data class SignupRequestEntity(
    val firstname: String,
    val lastname: String,
    val gender: String,
    val phone: String,
    val stateId: Int,
    val lgaId: Int,
    val hasBike: Boolean,
    val email: String,
    val password: String
)
