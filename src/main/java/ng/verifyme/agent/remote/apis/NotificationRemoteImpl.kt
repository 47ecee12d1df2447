/*
 * Loads paged notifications and registers the device's Firebase token over GraphQL through
 * Apollo's Rx2 query and mutate wrappers. Both methods hand the leading GraphQL error message to
 * ErrorHandler before building their result.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.data.model.notification.NotificationEntity
import ng.verifyme.agent.data.repositories.notification.NotificationRemote
import ng.verifyme.agent.remote.AddDeviceMutation
import ng.verifyme.agent.remote.FetchNotificationsQuery
import ng.verifyme.agent.remote.mappers.NotificationMapper
import ng.verifyme.agent.remote.type.AddDeviceInput
import ng.verifyme.agent.remote.type.PaginationInput
import ng.verifyme.agent.remote.util.ErrorHandler

class NotificationRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: NotificationMapper
) : NotificationRemote {

    /**
     * Offset and limit go into PaginationInput as Doubles, so offset 20 with limit 10 is sent as
     * 20.0 and 10.0.
     */
    override fun getNotifications(offset: Int, limit: Int): Observable<List<NotificationEntity>> {
        return _apolloClient.rxQuery(
            FetchNotificationsQuery(
                paginate = PaginationInput(
                    limit = Input.fromNullable(limit.toDouble()),
                    offset = Input.fromNullable(offset.toDouble())
                )
            )
        )
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                // If the data, the fetchNotifications payload or its notifications list is
                // missing, the result is an empty list rather than null.
                response.data?.fetchNotifications
                    ?.notifications
                    ?.map { _mapper.map(it) } ?: listOf()
            }
    }

    /**
     * Emits true once a response arrives, whether or not it carried GraphQL errors, because the
     * error is only reported and the value is fixed.
     */
    override fun sendFirebaseToken(token: String, deviceInfo: String): Single<Boolean> {
        return _apolloClient.rxMutate(
            AddDeviceMutation(
                AddDeviceInput(
                    deviceInfo = deviceInfo,
                    firebaseToken = token
                )
            )
        )
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                true
            }
    }

}
