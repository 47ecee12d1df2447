/*
 * Flat, non-null property record holding pricing, SLA timing, status, address and contact details,
 * agent and property coordinates, and nine photo fields. The data class supplies equality, copy
 * and toString over every constructor field.
 */
package ng.verifyme.agent.data.model.property

/**
 * Only the four coordinate fields are var, so they can be reassigned in place; photos occupy fixed
 * numbered slots rather than a list.
 */
data class PropertyEntity(
    val id: Int,
    val isAsset: Boolean,
    val price: Int,
    val specialPrice: Int,
    val slaHour: Int,
    val agentComment: String,
    val timeToCompletion: Int,
    val agentCommission: Double,
    val statusId: Int,
    val propertyName: String,
    val propertyType: String,
    val slaElapse: String,
    val isLate: Boolean,
    val city: String,
    val phone: String,
    val street: String,
    val propertyCost: Int,
    var agentLatitude: Double,
    var agentLongitude: Double,
    var latitude: Double,
    val requestedAt: String,
    var longitude: Double,
    val scheduleDate: String,
    val propertyPhoto1: String,
    val propertyPhoto2: String,
    val propertyPhoto3: String,
    val propertyPhoto4: String,
    val propertyPhoto5: String,
    val propertyPhoto6: String,
    val propertyPhoto7: String,
    val propertyPhoto8: String,
    val propertyPhoto9: String
)
