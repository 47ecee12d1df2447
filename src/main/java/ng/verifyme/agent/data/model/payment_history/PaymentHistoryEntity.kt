/*
 * Payment summary with totals and a nullable Addresses list callers must null-check.
 */
package ng.verifyme.agent.data.model.payment_history

data class PaymentHistoryEntity(
    val total: Int,
    val approvedPayment: String,
    val pendingPayment: String,
    val addresses: List<Addresses>?
)
