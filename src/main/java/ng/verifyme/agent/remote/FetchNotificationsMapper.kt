/*
 * Adapts the nested FetchNotifications parser to Apollo's ResponseFieldMapper interface, handing
 * every read to its companion invoke.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchNotificationsMapper : ResponseFieldMapper<FetchNotificationsQuery.FetchNotifications> {
  override fun map(responseReader: ResponseReader): FetchNotificationsQuery.FetchNotifications {
    return FetchNotificationsQuery.FetchNotifications.invoke(responseReader)
  }
}
