/*
 * Lets Apollo's response parsing turn a ResponseReader into
 * FetchAgentAddressVerificationByIdQuery.Data; the mapper keeps no state and leaves all field
 * reading to Data.read.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAgentAddressVerificationByIdQueryDataMapper : ResponseFieldMapper<FetchAgentAddressVerificationByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): FetchAgentAddressVerificationByIdQuery.Data {
        return FetchAgentAddressVerificationByIdQuery.Data.read(responseReader)
    }
}
