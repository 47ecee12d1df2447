package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to FetchAddressVerificationsByCoordinate.read, so a null address
 * element throws.
 */
class FetchAddressVerificationsByCoordinateMapper : j_2<FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate> {
  override fun a(responseReader: l_2): FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate  = FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate.read(responseReader)
}
