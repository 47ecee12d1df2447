/*
 * Standalone ResponseFieldMapper for the mutation's Data: map passes the reader to Data.parse,
 * just as the mutation's own responseFieldMapper() does.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RejectAddressVerificationMutationDataMapper: ResponseFieldMapper<RejectAddressVerificationMutation.Data> {
    override fun map(responseReader: ResponseReader): RejectAddressVerificationMutation.Data {
        return RejectAddressVerificationMutation.Data.parse(responseReader)
    }

}
