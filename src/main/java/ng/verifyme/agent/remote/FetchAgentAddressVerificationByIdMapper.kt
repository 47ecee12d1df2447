/*
 * Wraps FetchAgentAddressVerificationById.read in a ResponseFieldMapper, so Apollo code that
 * expects a mapper can parse the query's root record; it adds no logic of its own and holds no
 * state.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAgentAddressVerificationByIdMapper : ResponseFieldMapper<FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById> {
    override fun map(responseReader: ResponseReader): FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById {
        return FetchAgentAddressVerificationByIdQuery.FetchAgentAddressVerificationById.read(responseReader)
    }
}
