/*
 * Pages addresses for Jetpack Paging. Each load builds an AddressRequest for one page number from
 * the stored filters, collects the repository's flow into a single list, and returns it with the
 * keys of the neighbouring pages. Pages start at 1, and an empty page ends paging.
 */
package ng.verifyme.agent.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.io.IOException

import app.api.AddressFlowApi

import ng.verifyme.agent.domain.model.Address
import ng.verifyme.agent.domain.model.AddressRequest

class AddressPagingSource(
    private val repository: AddressFlowApi,
    private val addressEntity: AddressRequest
) : PagingSource<Int, Address>() {

    /**
     * Picks the page nearest the anchor. Both prevKey+1 and nextKey-1 give that page's own key, so
     * a prevKey of 2 yields 3. Returns null when nothing has been shown yet.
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
            val request = AddressRequest(
                    page = page,
                    status = addressEntity.status,
                    limit = addressEntity.limit,
                    filter = addressEntity.filter,
                    filterableLgaId = addressEntity.filterableLgaId
            )

            // toList here is the Flow-of-lists extension in this package. It waits for the flow to
            // complete and joins every emitted list into one.
            val addresses = repository.observeAddresses(request).toList()

            // Page 3 with items gives prevKey 2 and nextKey 4. An empty page gives a null nextKey,
            // which stops appending.
            PagingSource.LoadResult.Page(
                    data = addresses,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (addresses.isNotEmpty()) page + 1 else null
            )
        } catch (e: IOException) {
            // Any exception becomes an Error result instead of escaping from load.
            PagingSource.LoadResult.Error(e)
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(e)
        }
    }
}
