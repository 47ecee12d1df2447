/*
 * Adapts the root Data parser to Apollo's ResponseFieldMapper interface, so a whole response can
 * be read through a mapper instance.
 */
package ng.verifyme.agent.remote

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchNotificationsQueryDataMapper : ResponseFieldMapper<FetchNotificationsQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchNotificationsQuery.Data {
    return FetchNotificationsQuery.Data.invoke(responseReader)
  }
}
