package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to Address.read and shares its null rules.
 */
class AddressMapper : j_2<FetchAddressVerificationsByCoordinateQuery.Address> {
  override fun a(responseReader: l_2):
      FetchAddressVerificationsByCoordinateQuery.Address =
      FetchAddressVerificationsByCoordinateQuery.Address.read(responseReader)
}
