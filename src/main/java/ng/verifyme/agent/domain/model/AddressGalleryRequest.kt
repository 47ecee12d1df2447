/*
 * Carries a single id, and requests with equal ids compare equal.
 */
package ng.verifyme.agent.domain.model

data class AddressGalleryRequest(
    val id: Int
)
