/*
 * Holds one address verification's full detail: applicant, status, optional platform data, price,
 * due date, location fields and timestamps. Every property is private, so outside code sees them
 * only through generated equals, hashCode and toString.
 */
package ng.verifyme.agent.domain.model

data class FetchAgentAddressVerificationById(
   private var id: Int,
   private var formattedAddress: String,
   private var applicant: applicant,
   private var status: status,
   private var addressPlatformData: AddressPlatformData?,
   private var price: Int,
   private var dueDate: String,
   private var country: String,
   private var state: String,
   private var comment: String,
   private var street: String,
   private var lga: String,
   private var organisation: String,
   private var lgaId: String,
   private var longitude: String?,
   private var latitude: String?,
   private var completedAt: String?,
   private var createdAt: String?,
   private var assignedAt: String?
   )
