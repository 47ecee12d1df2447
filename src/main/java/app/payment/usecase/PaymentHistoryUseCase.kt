/*
 * Wraps the payment history API as an observable use case: the base class gets the post-execution
 * thread and calls buildUseCaseObservable, which passes the Params request straight to the API.
 */
package app.payment.usecase

import app.api.PaymentHistoryApi
import executor.PostExecutionThread
import io.reactivex.Observable
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest
import usecase.ObservableUseCase

class PaymentHistoryUseCase(
    private val _paymentHistoryRepository: PaymentHistoryApi,
    postExecutionThread: PostExecutionThread
)
    : ObservableUseCase<PaymentHistoryEntity, PaymentHistoryUseCase.Params>(postExecutionThread) {

    override fun buildUseCaseObservable(params: Params?): Observable<PaymentHistoryEntity> {
        // A null Params throws IllegalArgumentException before the API is ever called.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return _paymentHistoryRepository.getPaymentHistory(params.request)
    }

    data class Params(val request: PaymentHistoryRequest) {
        companion object Factory {
            fun create(request: PaymentHistoryRequest) = Params(request)
        }
    }
}
