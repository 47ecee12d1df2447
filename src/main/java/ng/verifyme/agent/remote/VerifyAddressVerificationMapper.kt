/*
 * Lets Apollo parse a VerifyAddressVerification response object by passing the reader straight to
 * that class's invoke, which reads its typename and isOk fields.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VerifyAddressVerificationMapper : ResponseFieldMapper<VerifyAddressVerificationMutation.VerifyAddressVerification> {
  override fun map(responseReader: ResponseReader): VerifyAddressVerificationMutation.VerifyAddressVerification =
    VerifyAddressVerificationMutation.VerifyAddressVerification.invoke(responseReader)
}
