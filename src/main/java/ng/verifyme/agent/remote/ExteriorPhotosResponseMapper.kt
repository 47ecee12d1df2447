package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes ExteriorPhotos.read as a ResponseFieldMapper. Null handling stays in read.
 */
class ExteriorPhotosResponseMapper: ResponseFieldMapper<FetchPropertiesQuery.ExteriorPhotos>{
    override fun map(responseReader: ResponseReader): FetchPropertiesQuery.ExteriorPhotos = FetchPropertiesQuery.ExteriorPhotos.read(responseReader)
}
