/*
 * Fetches address platform data for an AddressGalleryRequest through a use case and publishes each
 * result or error on one LiveData. Every emission is wrapped in a new SingleUseValue around a
 * Resource, and the use case is disposed when the ViewModel is cleared.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address

import address.usecase.AddressGalleryUseCase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.resource.Resource
import app.resource.SingleUseValue
import ng.verifyme.agent.domain.model.AddressGalleryRequest
import ng.verifyme.agent.domain.model.AddressPlaforms
import usecase.ListCallbackObserver

class AddressGalleryViewModel(private val addressGalleryUseCase: AddressGalleryUseCase,
                              private val savedStateHandle: SavedStateHandle): ViewModel() {

    /**
     * Public and mutable, so other classes can write to it as well as observe it.
     */
    val addressPlatforms = MutableLiveData<SingleUseValue<Resource<AddressPlaforms>>>()

    fun loadAddressGallery(request: AddressGalleryRequest) {
        addressGalleryUseCase.execute(AddressGalleryObserver(), AddressGalleryUseCase.Params.create(request))
    }

    override fun onCleared() {
        addressGalleryUseCase.dispose()
        super.onCleared()
    }


    /**
     * Each onNext or onError sets a fresh SingleUseValue; setting value directly means these
     * callbacks must run on the main thread.
     */
    inner class AddressGalleryObserver : ListCallbackObserver<AddressPlaforms>() {
        override fun onNext(value: AddressPlaforms) {
            addressPlatforms.value = SingleUseValue(Resource.success(value))
        }

        override fun onError(e: Throwable) {
            addressPlatforms.value = SingleUseValue(Resource.error(e.localizedMessage))
        }

        override fun onComplete() {
        }

    }
}
