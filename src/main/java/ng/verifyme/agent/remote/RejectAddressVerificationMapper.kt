/*
 * Exposes parsing of the nested RejectAddressVerification result as a standalone
 * ResponseFieldMapper; map hands the reader straight to that class's parse and adds no logic.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RejectAddressVerificationMapper: ResponseFieldMapper<RejectAddressVerificationMutation.RejectAddressVerification> {
    override fun map(responseReader: ResponseReader): RejectAddressVerificationMutation.RejectAddressVerification {
        return RejectAddressVerificationMutation.RejectAddressVerification.parse(responseReader)
    }
}
