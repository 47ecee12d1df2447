/*
 * Adapts Address.read to Apollo's ResponseFieldMapper interface, so an Address can be parsed from
 * a ResponseReader wherever a mapper object is expected.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddressMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.Address> {
  override fun map(responseReader: ResponseReader):
      FetchAddressVerificationsByCoordinateQuery.Address =
      FetchAddressVerificationsByCoordinateQuery.Address.read(responseReader)
}
