/*
 * Pairs a Boolean outcome with a message that may be null.
 */
package ng.verifyme.agent.domain.model

data class VerifyAgentIdentityDTO(

    val ok: Boolean,
    val message: String?
)
