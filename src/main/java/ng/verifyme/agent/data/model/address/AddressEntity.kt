/*
 * Holds one address record: contact details, status and timing, optional business details, and
 * location. Times, price, SLA hours and coordinates are stored as strings, so any parsing happens
 * where they are used.
 */
package ng.verifyme.agent.data.model.address

/**
 * All 30 properties are non-nullable, so a record that is not yet completed still needs a string
 * value for completedAt.
 */
data class AddressEntity(
    val id: Int,
    val firstname: String,
    val lastname: String,
    val phone: String,
    val gender: String,
    val formattedAddress: String,
    val assignedAt: String,
    val completedAt: String,
    val createdAt: String,
    val status: String,
    val subStatus: String,
    val dueDate: String,
    val slaHour: String,
    val requestedAt: String,
    val isBusiness: Boolean,
    val isLate: Boolean,
    val businessName: String,
    val businessType: String,
    val rcNumber: String,
    val businessArea: String,
    val businessPhotos: List<String>,
    val businessNameFound: String,
    val canContactPoc: Boolean,
    val price: String,
    val lga: String,
    val state: String,
    val latitude: String,
    val longitude: String,
    val comment: String,
    val email: String
)
