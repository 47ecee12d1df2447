/*
 * Wraps RefreshTokenMutation.Data.read as an Apollo ResponseFieldMapper; each map call reads the
 * mutation's data straight from the given reader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RefreshTokenMutationDataMapper: ResponseFieldMapper<RefreshTokenMutation.Data> {
    override fun map(reader: ResponseReader): RefreshTokenMutation.Data {
        return RefreshTokenMutation.Data.read(reader)
    }
}
