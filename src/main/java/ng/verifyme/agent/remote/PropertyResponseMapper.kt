package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Data1.read as a ResponseFieldMapper. Null handling stays in read.
 */
class PropertyResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.Data1>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.Data1 = FetchPropertiesQuery.Data1.read(responseReader)
}
