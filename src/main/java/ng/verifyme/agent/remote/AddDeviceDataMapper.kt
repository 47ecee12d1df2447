/*
 * Wraps AddDeviceMutation.Data.invoke as an Apollo ResponseFieldMapper, so a whole addDevice
 * response can be parsed through that interface.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddDeviceDataMapper :  ResponseFieldMapper<AddDeviceMutation.Data> {
    override fun map(responseReader: ResponseReader): AddDeviceMutation.Data {
        return AddDeviceMutation.Data.invoke(responseReader)
    }
}
