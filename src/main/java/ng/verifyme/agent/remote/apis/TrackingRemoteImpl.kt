/*
 * Declares an Apollo-backed TrackingRemote that adds no members of its own.
 */
package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.repositories.tracking.TrackingRemote
import com.apollographql.apollo.ApolloClient

class TrackingRemoteImpl(
    private val _apolloClient: ApolloClient
) : TrackingRemote
