package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PropertyLocation.read as a ResponseFieldMapper. Null handling stays in read.
 */
class PropertyLocationResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.PropertyLocation>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.PropertyLocation = FetchPropertiesQuery.PropertyLocation.read(responseReader)
}
