/*
 * Declares the remote source that turns a payment history request entity into an observable stream
 * of payment history entities.
 */
package ng.verifyme.agent.data.repositories.payment_history

import io.reactivex.Observable

import ng.verifyme.agent.data.model.payment_history.PaymentHistoryEntity
import ng.verifyme.agent.data.model.payment_history.PaymentHistoryRequestEntity

interface PaymentHistoryRemote {

    fun getPaymentHistory(request: PaymentHistoryRequestEntity): Observable<PaymentHistoryEntity>
}
