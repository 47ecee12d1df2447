package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to Business.read and shares its null rules.
 */
class BusinessMapper : j_2<FetchAddressVerificationsByCoordinateQuery.Business> {
  override fun a(responseReader: l_2):
      FetchAddressVerificationsByCoordinateQuery.Business =
      FetchAddressVerificationsByCoordinateQuery.Business.read(responseReader)
}
