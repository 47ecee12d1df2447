/*
 * Wraps Business.read as a ResponseFieldMapper, so a Business can be parsed from a ResponseReader
 * wherever Apollo expects a mapper object.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BusinessMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.Business> {
  override fun map(responseReader: ResponseReader):
      FetchAddressVerificationsByCoordinateQuery.Business =
      FetchAddressVerificationsByCoordinateQuery.Business.read(responseReader)
}
