package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PropertyBasic.read as a ResponseFieldMapper. Null handling stays in read.
 */
class PropertyBasicResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.PropertyBasic>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.PropertyBasic = FetchPropertiesQuery.PropertyBasic.read(responseReader)
}
