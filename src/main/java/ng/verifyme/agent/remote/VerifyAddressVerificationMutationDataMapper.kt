/*
 * Offers VerifyAddressVerificationMutation.Data.invoke as an Apollo ResponseFieldMapper; the
 * mapper only forwards the reader it is given and keeps no state.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAddressVerificationMutationDataMapper : ResponseFieldMapper<VerifyAddressVerificationMutation.Data> {
  override fun map(responseReader: ResponseReader): VerifyAddressVerificationMutation.Data =
    VerifyAddressVerificationMutation.Data.invoke(responseReader)
}
