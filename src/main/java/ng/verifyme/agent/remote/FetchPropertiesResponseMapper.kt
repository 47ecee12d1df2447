package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes FetchProperties.read as a ResponseFieldMapper, including its non-null list checks.
 */
class FetchPropertiesResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.FetchProperties>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.FetchProperties = FetchPropertiesQuery.FetchProperties.read(responseReader)
}
