/*
 * Plugs AcceptAddressVerification's invoke factory into Apollo's ResponseFieldMapper interface,
 * reading the mutation's nested result object from a ResponseReader.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AcceptAddressVerificationMapper : ResponseFieldMapper<AcceptAddressVerificationMutation.AcceptAddressVerification> {

    override fun map(responseReader: ResponseReader): AcceptAddressVerificationMutation.AcceptAddressVerification {
        return AcceptAddressVerificationMutation.AcceptAddressVerification.invoke(reader = responseReader)
    }

}
