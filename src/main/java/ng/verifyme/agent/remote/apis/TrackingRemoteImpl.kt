package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.repositories.tracking.TrackingRemote
import x1.a_2

/**
 * Holds the client but defines no members of its own.
 */
class TrackingRemoteImpl(
    private val _apolloClient: a_2
) : TrackingRemote
