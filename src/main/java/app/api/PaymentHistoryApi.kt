package app.api

import i9.k_2
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest

/**
 * Payment history operations
 */
interface PaymentHistoryApi {
    
    /**
     * Get payment history
     */
    fun getPaymentHistory(request: PaymentHistoryRequest): k_2<PaymentHistoryEntity>
}
