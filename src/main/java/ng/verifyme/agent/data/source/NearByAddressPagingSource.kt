/*
 * Uses the same paging scheme as the address source, but for map results. Each load copies the
 * limit, coordinates and radius from the stored MapRequest into a request for one page. It then
 * flattens the repository's flow of lists into one list and keys pages from 1, ending when a page
 * comes back empty.
 */
package ng.verifyme.agent.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.io.IOException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toList

import app.api.AddressFlowApi

import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.MapRequest

class NearByAddressPagingSource(
    private val repository: AddressFlowApi,
    private val addressEntity: MapRequest
) : PagingSource<Int, Address>() {

    /**
     * Returns the key of the page closest to the anchor; a nextKey of 5 minus 1 gives 4. Returns
     * null before any item is shown.
     */
    override fun getRefreshKey(state: PagingState<Int, Address>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Address> {
        return try {
            val page = params.key ?: 1
            // A fresh request for this page; the leading field keeps its default value
            val request = MapRequest(
                    limit = addressEntity.limit,
                    latitude = addressEntity.latitude,
                    longitude = addressEntity.longitude,
                    radius = addressEntity.radius,
                    page = page
            )

            // Uses the private flattenToList rather than the package toList extension; both join
            // every emitted list.
            val addresses = repository.observeMapAddresses(request).flattenToList()

            // A null prevKey at page 1 stops prepending, and a null nextKey after an empty page
            // stops appending.
            PagingSource.LoadResult.Page(
                    data = addresses,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (addresses.isNotEmpty()) page + 1 else null
            )
        } catch (e: IOException) {
            PagingSource.LoadResult.Error(e)
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * flatMapConcat keeps the emitted lists in order. The call suspends until the source flow
     * completes, so a flow that never completes stalls the load.
     */
    private suspend fun <T> Flow<List<T>>.flattenToList(): List<T> {
        return flatMapConcat { it.asFlow() }.toList()
    }
}
