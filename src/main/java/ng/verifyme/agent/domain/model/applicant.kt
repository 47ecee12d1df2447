/*
 * Mutable holder for a first and last name; generated equality compares both.
 */
package ng.verifyme.agent.domain.model

data class applicant(
    var firstname: String,
    var lastname: String
)
