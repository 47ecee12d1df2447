/*
 * Supplies numbered pages of Property items to the Paging library, starting at page 1. Each load
 * copies limit, statusId, isLate and opsStatusId from the given PropertyRequest, with the page
 * number as the first argument, and fetches that page from PropertyFlowApi.
 */
package ng.verifyme.agent.data.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.PropertyFlowApi
import java.io.IOException
import ng.verifyme.agent.domain.model.Property
import ng.verifyme.agent.domain.model.PropertyRequest

class PropertyPagingSource(private val repository: PropertyFlowApi, private val propertyRequest: PropertyRequest) :
    PagingSource<Int, Property>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Property> {
        return try {
            // A null key means the first load, which starts at page 1.
            val position = params.key ?: 1
            val request = PropertyRequest(position.toFloat(), propertyRequest.limit, propertyRequest.statusId, propertyRequest.isLate, propertyRequest.opsStatusId)
            val data = repository.observeProperties(request).toList()
            // Page 1 has no previous key, and an empty page stops forward paging: a non-empty page
            // 3 gets prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = data,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (data.isNotEmpty()) position + 1 else null
            )
        } catch (exception: IOException) {
            // Failures are returned as LoadResult.Error rather than thrown.
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Property>): Int? {
        // Finds the key of the page nearest the anchor: its prevKey plus 1, or for page 1 its
        // nextKey minus 1. It returns null when there is no anchor, and then load starts at page
        // 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
