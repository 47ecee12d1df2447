/*
 * Pairs each address status with its lowercase string code.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address

enum class AddressStatus(val code: String) {
    VERIFIED("verified"),
    PENDING("pending")
}
