/*
 * Lets Apollo build the coordinate-verification query's Data by passing each response reader
 * straight to Data.read.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchAddressVerificationsByCoordinateQueryDataMapper : ResponseFieldMapper<FetchAddressVerificationsByCoordinateQuery.Data> {
  /**
   * Data.read does all the field reading; this mapper adds no checks or defaults.
   */
  override fun map(responseReader: ResponseReader): FetchAddressVerificationsByCoordinateQuery.Data =
      FetchAddressVerificationsByCoordinateQuery.Data.read(responseReader)
}
