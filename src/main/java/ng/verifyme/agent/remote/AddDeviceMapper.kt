/*
 * Wraps AddDeviceMutation.AddDevice.invoke as a ResponseFieldMapper, which parses only the inner
 * addDevice object instead of the full response Data.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddDeviceMapper : ResponseFieldMapper<AddDeviceMutation.AddDevice> {
    override fun map(responseReader: ResponseReader): AddDeviceMutation.AddDevice {
        return AddDeviceMutation.AddDevice.invoke(responseReader)
    }
}
