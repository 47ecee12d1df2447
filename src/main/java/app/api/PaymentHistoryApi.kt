package app.api

import io.reactivex.Observable
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest

/**
 * Payment history operations
 */
interface PaymentHistoryApi {
    
    /**
     * Get payment history
     */
    fun getPaymentHistory(request: PaymentHistoryRequest): Observable<PaymentHistoryEntity>
}
