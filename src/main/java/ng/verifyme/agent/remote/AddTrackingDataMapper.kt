/*
 * Wraps AddTrackingMutation.Data.invoke as an Apollo ResponseFieldMapper, so a full trackings
 * response can be parsed through that interface.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddTrackingDataMapper :  ResponseFieldMapper<AddTrackingMutation.Data> {
    override fun map(responseReader: ResponseReader): AddTrackingMutation.Data {
        return AddTrackingMutation.Data.invoke(responseReader)
    }
}
