/*
 * Holds one tracking record: a user, a verification type and its coordinates.
 */
package ng.verifyme.agent.data.model.tracking

data class Details(
    val userId: Double,
    val verificationType: String,
    val verificationTypeId: Double,
    val coordinate: Coordinates
)
