/*
 * Keeps the property screen's state as a StateFlow of a loading flag, a property list and an error
 * message, updated by collecting the repository's property flow. It also builds paged property
 * flows for a request, cached in the view model scope. Loading starts true at construction and is
 * cleared once a fetch emits, fails or completes.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.property

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import utils.Logger
import ng.verifyme.agent.presentation.mapper.PropertyMapper2
import ng.verifyme.agent.data.source.PropertyPagingSource
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest
import ng.verifyme.agent.presentation.models.property.PropertyView
import app.api.PropertyFlowApi
import app.resource.Resource
import app.resource.SingleUseValue
import property.usecase.PropertyListUseCase

class PropertyViewModel(
    private val _mapper: PropertyMapper2,
    private val _getPropertyUseCase: PropertyListUseCase,
    private val _repository: PropertyFlowApi,
    private val _savedStateHandle: SavedStateHandle
): ViewModel(){

    /**
     * Every change goes through update with copy, so each write swaps in a new immutable
     * PropertyState atomically.
     */
    private val _state = MutableStateFlow(PropertyState())
    val state = _state.asStateFlow()

    /**
     * Loading is marked true at creation, before any fetch has started.
     */
    init {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
        }
    }

    /**
     * Each call launches its own collection. The order is: onStart sets loading, each emission
     * replaces the whole list and clears loading, and catch stores the error's localizedMessage.
     * onCompletion then clears loading on success or failure. The state is logged as JSON only
     * after the flow ends, because collectLatest suspends until then.
     */
    fun fetchAssignedProperties(propertyRequest: PropertyRequest) {
        viewModelScope.launch {
            _repository.observeProperties(propertyRequest)
                .onStart {
                    _state.update { it.copy(isLoading = true) }
                }.catch { error ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            errorReport = error.localizedMessage
                        )
                    }
                }.onCompletion {
                    _state.update { it.copy(isLoading = false) }
                }.collectLatest { savedProperties ->
                    _state.update {
                        it.copy(
                            isLoading = false,
                            properties = savedProperties
                        )
                    }
                }
            // Logs the current state serialized as JSON
            Logger.log("PropertyStateFlow: ${com.google.gson.GsonBuilder().setPrettyPrinting().create().toJson(_state.value)}")
        }
    }

    /**
     * Each call creates a new Pager. With a limit of 20, pages hold 20 items and the next page
     * loads when 2 items remain. cachedIn shares the loaded pages across collectors until
     * viewModelScope is cleared.
     */
    fun getPropertyByPaging(propertyRequest: PropertyRequest): Flow<PagingData<Property>> = Pager(
        config = PagingConfig(
            pageSize = propertyRequest.limit.toInt(),
            prefetchDistance = 2,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { PropertyPagingSource(_repository, propertyRequest) }
    ).flow.cachedIn(viewModelScope)


    /**
     * The defaults are not loading, an empty list and no error.
     */
    data class PropertyState(
        val isLoading: Boolean = false,
        val properties: List<Property> = emptyList(),
        val errorReport: String? = null,
    )
    /**
     * This is the writable backing for the read-only liveData exposed below.
     */
    private val _liveData: MutableLiveData<SingleUseValue<Resource<Pair<List<PropertyView>, List<Int>>>>> =
        MutableLiveData()
    val liveData: LiveData<SingleUseValue<Resource<Pair<List<PropertyView>, List<Int>>>>> = _liveData
}
