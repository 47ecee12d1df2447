/*
 * Turns a reader positioned on a status object into a Status for code that takes a
 * ResponseFieldMapper. It keeps no state, so an instance can be reused.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Standalone parser; delegates to Status.read with no extra logic.
 */
class FetchAgentAddressVerificationByIdQueryStatusMapper : ResponseFieldMapper<FetchAgentAddressVerificationByIdQuery.Status> {
    /**
     * Anything Status.read throws on a malformed object reaches the caller unchanged.
     */
    override fun map(responseReader: ResponseReader): FetchAgentAddressVerificationByIdQuery.Status {
        return FetchAgentAddressVerificationByIdQuery.Status.read(responseReader)
    }
}
