/*
 * Carries the sign-up form values as one immutable data class.
 */
package ng.verifyme.agent.domain.model

data class SignupRequest (
    val firstname: String,
    val lastname: String,
    val gender: String,
    val phone: String,
    val stateId: Int,
    val lgaId: Int,
    val hasBike: Boolean,
    val email: String,
    val password: String,
)
