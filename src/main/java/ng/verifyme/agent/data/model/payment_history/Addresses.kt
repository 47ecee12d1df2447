/*
 * One payment-history entry; every field except the numeric id may be null.
 */
package ng.verifyme.agent.data.model.payment_history

data class Addresses(
    val id: Double,
    val agentPaymentStatus: String?,
    val price: String?,
    val formattedAddress: String?,
    val dueDate: String?
)
