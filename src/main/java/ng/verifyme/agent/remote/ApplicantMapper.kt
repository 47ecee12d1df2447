/*
 * Adapts Applicant.read to Apollo's ResponseFieldMapper interface; map passes the reader straight
 * through, so a null required field throws just as it does in read.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ApplicantMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.Applicant> {
  override fun map(responseReader: ResponseReader):
      FetchAddressVerificationsByCoordinateQuery.Applicant =
      FetchAddressVerificationsByCoordinateQuery.Applicant.read(responseReader)
}
