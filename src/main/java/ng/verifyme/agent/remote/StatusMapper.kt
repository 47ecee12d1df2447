/*
 * Wraps Status.read as a ResponseFieldMapper; each map call reads both required strings and throws
 * if either one is null.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class StatusMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.Status> {
  override fun map(responseReader: ResponseReader): FetchAddressVerificationsByCoordinateQuery.Status = FetchAddressVerificationsByCoordinateQuery.Status.read(responseReader)
}
