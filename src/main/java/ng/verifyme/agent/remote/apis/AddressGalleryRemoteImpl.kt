/*
 * Loads a single address verification by id as an RxJava Observable and maps it into an
 * AddressPlaform for the gallery. The id is sent as a Double. Each response first has the message
 * of its first GraphQL error, if any, passed to ErrorHandler.reportError, and then its data is
 * mapped.
 */
package ng.verifyme.agent.remote.apis

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.rx
import io.reactivex.Observable
import ng.verifyme.agent.data.model.address.AddressGalleryRequests
import ng.verifyme.agent.data.model.address.AddressPlaform
import ng.verifyme.agent.data.repositories.address.AddressGalleryRemote
import ng.verifyme.agent.remote.FetchAgentAddressVerificationByIdQuery
import ng.verifyme.agent.remote.mappers.AddressGalleryMapper
import ng.verifyme.agent.remote.type.AgentAddressRequestByIdInput
import ng.verifyme.agent.remote.util.ErrorHandler

class AddressGalleryRemoteImpl(
        private val _apolloClient: ApolloClient,
        private val _addressGalleryMapper: AddressGalleryMapper
) : AddressGalleryRemote {
    override fun getGalleryAddresses(request: AddressGalleryRequests): Observable<AddressPlaform> {
        return _apolloClient.query(
                FetchAgentAddressVerificationByIdQuery(
                        AgentAddressRequestByIdInput(
                                id = request.id.toDouble()
                        )
                )
        )
                .rx()
                .map { response ->
                    ErrorHandler.reportError(response.errors()?.get(0)?.message)
                    // The non-null assertion throws inside map when data or the field is null, so
                    // the Observable ends with onError.
                    return@map _addressGalleryMapper.map(response.data?.fetchAgentAddressVerificationById!!)
                }
    }
}
