/*
 * Paged payment-history query filtered by agent payment status and a start-to-end date range held
 * as strings.
 */
package ng.verifyme.agent.domain.model

data class PaymentHistoryRequest(
    val offset: Int,
    val limit: Int,
    val agentPaymentStatus: String,
    val startDate: String,
    val endDate: String
)
