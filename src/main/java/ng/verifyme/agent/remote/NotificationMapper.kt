/*
 * Adapts the per-item Notification parser to Apollo's ResponseFieldMapper, handing each read to
 * that class's companion invoke.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationMapper : ResponseFieldMapper<FetchNotificationsQuery.Notification> {
  override fun map(responseReader: ResponseReader): FetchNotificationsQuery.Notification {
    return FetchNotificationsQuery.Notification.invoke(responseReader)
  }
}
