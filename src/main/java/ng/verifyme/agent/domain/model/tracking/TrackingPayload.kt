/*
 * Holds one location report for a verification: user, job, action and coordinates, with optional
 * id and createdAt.
 */
package ng.verifyme.agent.domain.model.tracking

import androidx.annotation.Keep

@Keep
data class TrackingPayload (
    val userId: Int,
    val verificationType: String,
    val verificationId: Int,
    val locationAction: String,
    val lat: Double,
    val lng: Double,
    val id: Double? = null,
    val createdAt: String? = null

)
