/*
 * Holds one property record as a Kotlin data class. Most fields are read-only, but the agent's
 * coordinates and isInUploadingPool are var, so callers can change them on the same instance.
 */
package ng.verifyme.agent.domain.model

/**
 * Generated equals and hashCode include the var fields, so changing agentLatitude, agentLongitude
 * or isInUploadingPool changes the object's hash while it sits in a hashed collection.
 */
data class Property (
    val id: Int,
    val isAsset: Boolean,
    val price: Int,
    val specialPrice: Int,
    val slaHour: Int,
    val timeToCompletion: Int,
    val agentCommission: Double,
    val agentComment: String,
    val statusId: Int,
    val propertyName: String,
    val propertyType: String,
    val city: String,
    val requestedAt: String,
    val slaElapse: String,
    val isLate: Boolean,
    val phone: String,
    val street: String,
    val latitude: Double,
    val longitude: Double,
    var agentLatitude: Double,
    var agentLongitude: Double,
    val propertyCost: Int,
    val scheduleDate: String,
    val propertyPhoto1: String,
    val propertyPhoto2: String,
    val propertyPhoto3: String,
    val propertyPhoto4: String,
    val propertyPhoto5: String,
    val propertyPhoto6: String,
    val propertyPhoto7: String,
    val propertyPhoto8: String,
    val propertyPhoto9: String,
    var isInUploadingPool: Boolean = false
)
