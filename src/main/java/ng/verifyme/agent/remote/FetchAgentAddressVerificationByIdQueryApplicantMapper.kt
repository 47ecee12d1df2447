/*
 * Lets code that expects a ResponseFieldMapper parse the applicant object of the
 * verification-by-id response. It holds no state, so one instance can serve any number of readers.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Standalone parser; delegates to Applicant.read with no extra logic.
 */
class FetchAgentAddressVerificationByIdQueryApplicantMapper : ResponseFieldMapper<FetchAgentAddressVerificationByIdQuery.Applicant> {
    override fun map(responseReader: ResponseReader): FetchAgentAddressVerificationByIdQuery.Applicant {
        return FetchAgentAddressVerificationByIdQuery.Applicant.read(responseReader)
    }
}
