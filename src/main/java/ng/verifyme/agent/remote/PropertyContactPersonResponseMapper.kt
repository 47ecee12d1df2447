package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PropertyContactPerson.read as a ResponseFieldMapper. Null handling stays in read.
 */
class PropertyContactPersonResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.PropertyContactPerson>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.PropertyContactPerson = FetchPropertiesQuery.PropertyContactPerson.read(responseReader)
}
