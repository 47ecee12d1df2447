/*
 * Request parameters combining offset/limit paging with a status and date range.
 */
package ng.verifyme.agent.data.model.payment_history

data class PaymentHistoryRequestEntity(
    val offset: Int,
    val limit: Int,
    val agentPaymentStatus: String,
    val startDate: String,
    val endDate: String
)
