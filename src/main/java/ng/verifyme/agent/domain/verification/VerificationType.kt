/*
 * The kinds of verification, with NONE meaning no kind.
 */
package ng.verifyme.agent.domain.verification

enum class VerificationType {
    NONE, ADDRESS, BUSINESS_ADDRESS, PROPERTY
}
