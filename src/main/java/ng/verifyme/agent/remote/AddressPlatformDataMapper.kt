/*
 * Adapts AddressPlatformData.read to Apollo's ResponseFieldMapper interface, so the platform-data
 * object of the address verification query can be parsed wherever Apollo code expects a mapper.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddressPlatformDataMapper : ResponseFieldMapper<FetchAgentAddressVerificationByIdQuery.AddressPlatformData> {
    override fun map(responseReader: ResponseReader): FetchAgentAddressVerificationByIdQuery.AddressPlatformData {
        return FetchAgentAddressVerificationByIdQuery.AddressPlatformData.read(responseReader)
    }
}
