/*
 * Backs the pending property screen: it verifies a property, submits a failed verification with a
 * reason, and loads the list of failure reasons. Every action creates a new inner observer and
 * hands it to its use case, and the observer posts the callback result to a private
 * MutableLiveData that is exposed read-only. Verify and submit outcomes are wrapped as
 * SingleUseValue around a Resource, while reasons are posted as a plain Resource. The use cases
 * are disposed when the ViewModel is cleared.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.domain.model.PropertyVerification
import observer.CallbackObserver
import observer.ListCallbackObserver
import property.usecase.PropertyInvalidateUseCase
import property.usecase.PropertyNamesUseCase
import property.usecase.PropertyVerificationUseCase
import app.resource.Resource
import app.resource.SingleUseValue

class PendingPropertyViewModel(
    private val _verifyPropertyUseCase: PropertyVerificationUseCase,
    private val _failedVerificationUseCase: PropertyNamesUseCase,
    private val _submitFailedVerificationUseCase: PropertyInvalidateUseCase,
    private val savedStateHandle: SavedStateHandle
): ViewModel() {

    private val verifyResultMutableLiveData = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val verifyResultLiveData: LiveData<SingleUseValue<Resource<Boolean>>> =
        verifyResultMutableLiveData

    private val reasonsMutableLiveData = MutableLiveData<Resource<List<String>>>()
    val reasonsLiveData: LiveData<Resource<List<String>>> = reasonsMutableLiveData

    private val submitResultMutableLiveData = MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val submitResultLiveData: LiveData<SingleUseValue<Resource<Boolean>>> =
        submitResultMutableLiveData

    /**
     * Maps the verification callback into verifyResultLiveData: a success Resource carries the
     * Boolean, and an error Resource carries the throwable's localized message.
     */
    inner class VerifyPropertyObserver: CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            verifyResultMutableLiveData.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun publishResult(result: Boolean) {
            verifyResultMutableLiveData.value = SingleUseValue(Resource.success(result))
        }
    }

    /**
     * Reports the outcome of submitFailedVerification through submitResultLiveData, separately
     * from the verify outcome, so the two actions never overwrite each other's result.
     */
    inner class SubmitFailedVerificationObserver: CallbackObserver<Boolean>() {
        override fun onError(e: Throwable) {
            submitResultMutableLiveData.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun publishResult(result: Boolean) {
            submitResultMutableLiveData.value = SingleUseValue(Resource.success(result))
        }
    }

    /**
     * Each callback replaces reasonsLiveData's value, and completion leaves the last list or error
     * in place.
     */
    inner class ReasonsObserver: ListCallbackObserver<List<String>>() {
        override fun publishReasons(reasons: List<String>) {
            reasonsMutableLiveData.value = Resource.success(reasons)
        }

        override fun onError(e: Throwable) {
            reasonsMutableLiveData.value = Resource.error(e.localizedMessage)
        }

        override fun onComplete() {}
    }

    /**
     * Sends the property id with the chosen reason text. The outcome arrives through
     * SubmitFailedVerificationObserver.
     */
    fun submitFailedVerification(id: Int, reason: String) {
        _submitFailedVerificationUseCase.execute(
            SubmitFailedVerificationObserver(),
            PropertyInvalidateUseCase.Params.create(id, reason)
        )
    }

    fun verifyProperty(propertyVerification: PropertyVerification) {
        _verifyPropertyUseCase.execute(
            VerifyPropertyObserver(),
            PropertyVerificationUseCase.Params.create(propertyVerification)
        )
    }

    fun loadFailedReasons() {
        _failedVerificationUseCase.execute(ReasonsObserver())
    }

    /**
     * Disposes each use case before the base ViewModel is cleared, because their inner observers
     * write into this instance's LiveData.
     */
    override fun onCleared() {
        _verifyPropertyUseCase.dispose()
        _failedVerificationUseCase.dispose()
        _submitFailedVerificationUseCase.dispose()
        super.onCleared()
    }
}
