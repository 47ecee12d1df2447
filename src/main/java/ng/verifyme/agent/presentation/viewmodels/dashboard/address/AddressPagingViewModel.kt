/*
 * Gives an address screen two ways to load addresses from the same AddressFlowApi. getAddress
 * collects the repository's address flow into one StateFlow of AddressState, setting isLoading
 * while it runs and storing the error message if the flow fails. getAddressByPaging wraps
 * AddressPagingSource in a Pager for paged lists. The state is marked as loading from
 * construction, before any request is made.
 */
package ng.verifyme.agent.presentation.viewmodels.dashboard.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.AddressFlowApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ng.verifyme.agent.data.source.AddressPagingSource
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest

class AddressPagingViewModel(private val _repository: AddressFlowApi) : ViewModel() {

    private val mutableState = MutableStateFlow(AddressState())
    val state = mutableState.asStateFlow()

    /**
     * Until the first emission or failure, the screen sees isLoading true.
     */
    init {
        viewModelScope.launch {
            mutableState.update {
                it.copy(isLoading = true)
            }
        }
    }

    /**
     * Each call launches its own collector in viewModelScope, and each emitted list replaces the
     * stored addresses.
     */
    fun getAddress(request: AddressRequest) {
        viewModelScope.launch {
            _repository.observeAddresses(request)
                .onStart { mutableState.update { it.copy(isLoading = true) } }
                .catch { exc ->
                    mutableState.update { it.copy(isLoading = false, errorReport = exc.localizedMessage) }
                }.onCompletion {
                    // onCompletion runs after a normal end and also after catch has handled a
                    // failure, so isLoading ends false either way.
                    mutableState.update { it.copy(isLoading = false) }
                }.collectLatest { list ->
                    mutableState.update {
                        it.copy(addresses = list, isLoading = false)
                    }
                }
        }
    }

    /**
     * Each call builds a new Pager. The page size is request.limit, and the next page loads once
     * the list is within 2 items of its end. cachedIn keeps loaded pages for new collectors until
     * viewModelScope ends.
     */
    fun getAddressByPaging(request: AddressRequest): Flow<PagingData<Address>> {
        return Pager(
            config = PagingConfig(pageSize = request.limit, prefetchDistance = 2),
            pagingSourceFactory = {
                AddressPagingSource(_repository, request)
            }
        ).flow.cachedIn(viewModelScope)
    }

    data class AddressState(
        val addresses: List<Address> = emptyList(),
        val isLoading: Boolean = false,
        val errorReport: String? = null
    )
}
