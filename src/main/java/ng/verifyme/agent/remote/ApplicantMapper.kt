package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to Applicant.read and shares its null rules.
 */
class ApplicantMapper : j_2<FetchAddressVerificationsByCoordinateQuery.Applicant> {
  override fun a(responseReader: l_2):
      FetchAddressVerificationsByCoordinateQuery.Applicant =
      FetchAddressVerificationsByCoordinateQuery.Applicant.read(responseReader)
}
