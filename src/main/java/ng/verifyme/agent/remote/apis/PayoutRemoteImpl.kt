package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import ng.verifyme.agent.data.repositories.payout.PayoutRemote
import ng.verifyme.agent.remote.mappers.PayoutMapper

/**
 * Implements PayoutRemote; holds the Apollo client and PayoutMapper as constructor dependencies.
 */
class PayoutRemoteImpl(
    private val _apolloClient: ApolloClient,
    private val _mapper: PayoutMapper
) : PayoutRemote
