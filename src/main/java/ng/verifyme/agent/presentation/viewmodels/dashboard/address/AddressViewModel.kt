/*
 * Holds LiveData for an address screen: a result of address views paired with a list of ints, and
 * the LGAs offered for filtering. loadFilterableLgas runs the LGA use case with LgasObserver,
 * which posts a success or error Resource into lgas. onCleared disposes both use cases when the
 * view model ends.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import address.usecase.AddressPairUseCase
import app.resource.Resource
import ng.verifyme.agent.presentation.viewmodels.ResourceFactory2
import app.resource.SingleUseValue
import ng.verifyme.agent.domain.model.Lga
import ng.verifyme.agent.presentation.mapper.AddressMapper2
import ng.verifyme.agent.presentation.models.address.AddressView
import observer.ListCallbackObserver
import locationusecases.GetFilterableLgasUseCase
import kotlin.Pair

class AddressViewModel(
    private val _getAddressesUseCase: AddressPairUseCase,
    private val _getFilterableLgasUseCase: GetFilterableLgasUseCase,
    private val _mapper: AddressMapper2,
    private val _savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val mutableResult = MutableLiveData<SingleUseValue<Resource<Pair<List<AddressView>, List<Int>>>>>()
    val result: LiveData<SingleUseValue<Resource<Pair<List<AddressView>, List<Int>>>>> = mutableResult
    /** The address screen reads the result under this name. */
    val addressResult get() = result

    private val mutableLgas = MutableLiveData<Resource<List<Lga>>>()
    val lgas: LiveData<Resource<List<Lga>>> = mutableLgas

    /**
     * Both use cases are disposed before the base class cleanup, tying their work to this view
     * model's lifetime.
     */
    override fun onCleared() {
        _getAddressesUseCase.dispose()
        _getFilterableLgasUseCase.dispose()
        super.onCleared()
    }

    fun loadFilterableLgas() {
        // Calling again runs the use case again, and its outcome overwrites whatever lgas held
        // before.
        _getFilterableLgasUseCase.execute(LgasObserver())
    }

    inner class LgasObserver : ListCallbackObserver<List<Lga>>() {

        override fun onSuccess(lgas: List<Lga>) {
            // LiveData.value may only be set on the main thread, so these callbacks must arrive
            // there.
            mutableLgas.value = Resource.ResourceFactory2.success(lgas)
        }

        override fun onError(e: Throwable) {
            // localizedMessage can be null, so the error Resource may carry no message.
            mutableLgas.value = Resource.ResourceFactory2.error(e.localizedMessage)
        }

        /**
         * Completion changes nothing; lgas keeps the last success or error.
         */
        override fun onComplete() {}
    }
}
