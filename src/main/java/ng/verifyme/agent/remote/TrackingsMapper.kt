/*
 * Wraps AddTrackingMutation.Trackings.invoke as a ResponseFieldMapper, parsing just the inner
 * trackings object instead of the full Data.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TrackingsMapper : ResponseFieldMapper<AddTrackingMutation.Trackings> {
    override fun map(responseReader: ResponseReader): AddTrackingMutation.Trackings {
        return AddTrackingMutation.Trackings.invoke(responseReader)
    }
}
