package ng.verifyme.agent.data.repositories.payment_history

import i9.k_2

import ng.verifyme.agent.data.model.payment_history.PaymentHistoryEntity
import ng.verifyme.agent.data.model.payment_history.PaymentHistoryRequestEntity

/**
 * Remote source for payment history; takes the data-layer request entity, not the domain one.
 */
interface PaymentHistoryRemote {

    fun getPaymentHistory(request: PaymentHistoryRequestEntity): k_2<PaymentHistoryEntity>
}
