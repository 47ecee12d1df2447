/*
 * Builds a paged stream of nearby addresses for a map request. A Pager creates a
 * NearByAddressPagingSource over the repository and the request, and the resulting flow is cached
 * in the view model's scope.
 */
package ng.verifyme.agent.presentation.viewmodels.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.AddressFlowApi
import kotlinx.coroutines.flow.Flow
import ng.verifyme.agent.data.source.NearByAddressPagingSource
import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.MapRequest

class MapNearByAddressViewModel(private val _repository: AddressFlowApi) : ViewModel() {

    fun getNearByAddressByPaging(request:MapRequest):Flow<PagingData<Address>> {
        // The page size comes from request.limit, and 2 is the prefetch distance; each call builds
        // a new Pager and a new cached flow.
        val pager=Pager(PagingConfig(request.limit, 2)){
            NearByAddressPagingSource(_repository, request)
        }
        val result=pager.flow.cachedIn(viewModelScope)
        return result
    }

}
