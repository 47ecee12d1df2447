package ng.verifyme.agent.cache.models

/*
* Address model that will be used in the context of our cache layer
* */
data class CachedAddress(
    var id: Int,

    val firstname: String,
    val lastname: String,
    val phone: String,
    val gender: String,
    val formattedAddress: String,
    val assignedAt : String,
    val completedAt : String,
    val createdAt: String,
    val status: String,
    val subStatus: String,
    val dueDate: String,
    val requestedAt: String,
    val slaHour: String,
    val isBusiness: Boolean,
    val isLate: Boolean,

    val businessArea: String,
    val businessPhotos : List<String>,
    val businessNameFound: String,
    val canContactPoc: Boolean,
    val businessName: String,
    val businessType: String,
    val rcNumber: String,
    val price : String,
    val lga : String,
    val email : String,
    val state: String,
    val latitude: String,
    val longitude: String,
    val comment: String,
    val timestamp: Long = System.currentTimeMillis()
)
