/*
 * Exposes parsing of the top-level result object as a ResponseFieldMapper by handing each map call
 * to FetchAddressVerificationsByCoordinate.read, which in turn parses the whole address list.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAddressVerificationsByCoordinateMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate> {
  override fun map(responseReader: ResponseReader): FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate  = FetchAddressVerificationsByCoordinateQuery.FetchAddressVerificationsByCoordinate.read(responseReader)
}
