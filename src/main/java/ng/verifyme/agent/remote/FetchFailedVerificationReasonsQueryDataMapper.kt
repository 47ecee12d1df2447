/*
 * Adapts FetchFailedVerificationReasonsQuery.Data.readData to Apollo's ResponseFieldMapper, so the
 * parser can build the query's data; the mapper holds no state of its own.
 */
package ng.verifyme.agent.remote

import ng.verifyme.agent.remote.FetchFailedVerificationReasonsQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchFailedVerificationReasonsQueryDataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
        return Data.readData(responseReader)
    }
}
