/*
 * Offers VerifyAgentIdentityMutation.Data.map as an Apollo ResponseFieldMapper, so response
 * parsing can build the mutation's data from a ResponseReader, with no state kept here.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAgentIdentityMutationDataResponseMapper : ResponseFieldMapper<VerifyAgentIdentityMutation.Data> {
    override fun map(responseReader: ResponseReader): VerifyAgentIdentityMutation.Data {
        return VerifyAgentIdentityMutation.Data.map(responseReader)
    }
}
