/*
 * Carries only an integer id, with no other fields.
 */
package ng.verifyme.agent.data.model.address

data class AddressGalleryRequests(
   val id:Int
)
