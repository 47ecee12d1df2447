/*
 * Lets Apollo parse the nested fetchIdentityTypes response object by handing the reader to
 * FetchIdentityTypesQuery.FetchIdentityTypes.map.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchIdentityTypesMapper : ResponseFieldMapper<FetchIdentityTypesQuery.FetchIdentityTypes> {
    override fun map(responseReader: ResponseReader): FetchIdentityTypesQuery.FetchIdentityTypes {
        return FetchIdentityTypesQuery.FetchIdentityTypes.map(responseReader)
    }
}
