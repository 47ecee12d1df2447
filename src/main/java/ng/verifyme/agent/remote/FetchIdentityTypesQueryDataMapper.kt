/*
 * Lets Apollo parse a whole FetchIdentityTypesQuery response by handing the reader to
 * FetchIdentityTypesQuery.Data.map.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchIdentityTypesQueryDataMapper : ResponseFieldMapper<FetchIdentityTypesQuery.Data> {
    override fun map(responseReader: ResponseReader): FetchIdentityTypesQuery.Data {
        return FetchIdentityTypesQuery.Data.map(responseReader)
    }
}
