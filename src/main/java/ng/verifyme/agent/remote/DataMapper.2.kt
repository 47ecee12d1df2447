package ng.verifyme.agent.remote

import a2.j_2
import a2.l_2

/**
 * Stateless mapper that forwards to Data.read and throws when the root field is null.
 */
class DataMapper : j_2<FetchAddressVerificationsByCoordinateQuery.Data> {
  override fun a(responseReader: l_2): FetchAddressVerificationsByCoordinateQuery.Data =
      FetchAddressVerificationsByCoordinateQuery.Data.read(responseReader)
}
