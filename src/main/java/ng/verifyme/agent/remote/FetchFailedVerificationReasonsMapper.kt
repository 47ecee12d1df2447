/*
 * Lets Apollo read a FetchFailedVerificationReasons object on its own by passing each reader to
 * readFetchFailedVerificationReasons, so this mapper and the query share the same parsing rules.
 */
package ng.verifyme.agent.remote

import ng.verifyme.agent.remote.FetchFailedVerificationReasonsQuery.FetchFailedVerificationReasons
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchFailedVerificationReasonsMapper :
    ResponseFieldMapper<FetchFailedVerificationReasons> {
    override fun map(responseReader: ResponseReader): FetchFailedVerificationReasons {
        return FetchFailedVerificationReasons.readFetchFailedVerificationReasons(responseReader)
    }
}
