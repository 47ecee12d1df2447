/*
 * Fetches payout history pages through PayoutHistoryUseCase and exposes them as LiveData of
 * Resource. fetchPayouts starts a request, the inner observer maps each page to views or an error,
 * and onCleared disposes the use case.
 */
package ng.verifyme.agent.presentation.viewmodels.payout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.payment.usecase.PayoutHistoryUseCase
import app.resource.Resource
import ng.verifyme.agent.domain.model.PayoutHistory
import ng.verifyme.agent.presentation.models.payout.PayoutHistoryView
import observers.ListCallbackObserver

/**
 * Pages of the agent's payouts for the payout history screen, mapped to PayoutHistoryView.
 */
class PayoutHistoryViewModel(
    private val _payoutHistoryUseCase: PayoutHistoryUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds success or error for the latest page only.
     */
    private val payoutHistory = MutableLiveData<Resource<List<PayoutHistoryView>>>()

    /**
     * Each fetched page replaces the previous value; the screen appends the pages itself.
     */
    fun getPayoutHistory(): LiveData<Resource<List<PayoutHistoryView>>> = payoutHistory

    fun fetchPayouts(start: Int, count: Int) {
        // A new observer is made per call, and each delivers into the same LiveData.
        _payoutHistoryUseCase.execute(PayoutHistoryObserver(), PayoutHistoryUseCase.Params.create(start, count))
    }

    override fun onCleared() {
        // Disposes the use case before the base cleanup, ending its work with the view model.
        _payoutHistoryUseCase.dispose()
        super.onCleared()
    }

    inner class PayoutHistoryObserver : ListCallbackObserver<List<PayoutHistory>>() {
        override fun onNext(payouts: List<PayoutHistory>) {
            // setValue must be called on the main thread. This holds only if the use case delivers
            // there.
            payoutHistory.value = Resource.success(payouts.map {
                PayoutHistoryView(it.id, it.verificationType, it.totalNoOfVerifications, it.amount, it.paidAt)
            })
        }

        override fun onError(e: Throwable) {
            // localizedMessage may be null, so the error may carry no text.
            payoutHistory.value = Resource.error(e.localizedMessage)
        }
    }
}
