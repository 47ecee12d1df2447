package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Data.read as a ResponseFieldMapper. Null handling stays in read.
 */
class FetchPropertiesQueryDataResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.Data>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.Data = FetchPropertiesQuery.Data.read(responseReader)
}
