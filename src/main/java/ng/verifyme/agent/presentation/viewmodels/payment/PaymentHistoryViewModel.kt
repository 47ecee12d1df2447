/*
 * Fetches payment history for a given request and publishes the outcome to paymentHistory for the
 * screen. The use case runs with a PaymentHistoryObserver that wraps each emitted entity, or the
 * error's localized message, in a Resource inside a SingleUseValue, while completion posts
 * nothing. The use case is disposed before the base class clears the view model.
 */
package ng.verifyme.agent.presentation.viewmodels.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.PaymentHistoryEntity
import ng.verifyme.agent.domain.model.PaymentHistoryRequest
import observers.ListCallbackObserver
import app.payment.usecase.PaymentHistoryUseCase
import app.resource.Resource
import app.resource.SingleUseValue

class PaymentHistoryViewModel(
    private val _paymentHistoryUseCase: PaymentHistoryUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _paymentHistory: MutableLiveData<SingleUseValue<Resource<PaymentHistoryEntity>>> =
        MutableLiveData()

    override fun onCleared() {
        _paymentHistoryUseCase.dispose()
        super.onCleared()
    }

    /**
     * Typed as MutableLiveData, so code outside the view model can also set values on it; the
     * getter returns the same private instance.
     */
    val paymentHistory: MutableLiveData<SingleUseValue<Resource<PaymentHistoryEntity>>>
        get() = _paymentHistory

    fun fetchPaymentHistory(request: PaymentHistoryRequest) {
        _paymentHistoryUseCase.execute(
            PaymentHistoryObserver(),
            PaymentHistoryUseCase.Params.create(request)
        )
    }

    inner class PaymentHistoryObserver : ListCallbackObserver<PaymentHistoryEntity>() {
        override fun onError(e: Throwable) {
            paymentHistory.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onNext(value: PaymentHistoryEntity) {
            paymentHistory.value = SingleUseValue(Resource.success(value))
        }

        override fun onComplete() {
            // nothing
        }

    }

}
