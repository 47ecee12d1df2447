/*
 * Serializable payment summary with a total, pending and approved amounts as strings, and a
 * nullable Addresses list.
 */
package ng.verifyme.agent.domain.model

import java.io.Serializable

data class PaymentHistoryEntity(
    val total: Int,
    val pendingPayment: String,
    val approvedPayment: String,
    val addresses: List<Addresses>?
): Serializable
