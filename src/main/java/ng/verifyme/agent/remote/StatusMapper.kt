package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to Status.read, where both fields are required.
 */
class StatusMapper : j_2<FetchAddressVerificationsByCoordinateQuery.Status> {
  override fun a(responseReader: l_2): FetchAddressVerificationsByCoordinateQuery.Status = FetchAddressVerificationsByCoordinateQuery.Status.read(responseReader)
}
