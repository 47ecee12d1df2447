/*
 * Sends an accept request for an address id to AddressExistsUseCase and publishes the outcome as
 * LiveData. AcceptAddressObserver turns the use case's result or error into a Resource, wraps it
 * in SingleUseValue and posts it on acceptResult. Both injected use cases are disposed when the
 * view model is cleared.
 */
package ng.verifyme.agent.presentation.viewmodels.map

import address.usecase.AddressExistsUseCase
import address.usecase.MapAddressesUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ng.verifyme.agent.presentation.mapper.AddressMapper2
import ng.verifyme.agent.presentation.models.address.AddressView
import observer.CallbackObserver
import app.resource.Resource
import app.resource.SingleUseValue

class MapViewModel(private val _getNearbyAddressesUseCase: MapAddressesUseCase,
                   private val _acceptAddressUseCase: AddressExistsUseCase,
                   private val _mapper: AddressMapper2,
                   private val savedStateHandle: SavedStateHandle): ViewModel(){

    private val mutableNearbyAddresses=MutableLiveData<SingleUseValue<Resource<List<AddressView>>>>()
    val nearbyAddresses: LiveData<SingleUseValue<Resource<List<AddressView>>>> get() = mutableNearbyAddresses

    private val mutableAcceptResult=MutableLiveData<SingleUseValue<Resource<Boolean>>>()
    val acceptResult: LiveData<SingleUseValue<Resource<Boolean>>> get()= mutableAcceptResult


    /**
     * Releases both use cases when the view model is cleared, before the base cleanup runs.
     */
    override fun onCleared() {
        _getNearbyAddressesUseCase.dispose()
        _acceptAddressUseCase.dispose()
        super.onCleared()
    }
    fun acceptAddress(addrId:Int){
        // A fresh observer is created for each call, and its result lands on acceptResult.
        _acceptAddressUseCase.execute(AcceptAddressObserver(), AddressExistsUseCase.Params.create(addrId))
    }

    inner class AcceptAddressObserver:CallbackObserver<Boolean>(){
        override fun onNext(t: Boolean) {
            onAccepted(t)
        }
        fun onAccepted(accepted:Boolean){
            mutableAcceptResult.value= SingleUseValue(Resource.empty.success(accepted))
        }

        override fun onError(e: Throwable) {
            // Failures go to the same acceptResult as successes, as an error Resource carrying the
            // exception's localized message.
            mutableAcceptResult.value= SingleUseValue(Resource.empty.error(e.localizedMessage))
        }
    }

}
