/*
 * Fetches the identity document types an agent may use and submits the agent's identity details
 * for verification over Apollo GraphQL. The type list is an Observable that yields an empty list
 * when no types come back. Verification is a Single that maps a returned result through UserMapper
 * and otherwise yields a DTO with ok set to false.
 */
package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.model.identity.IdentityRequestEntity
import ng.verifyme.agent.data.repositories.identity.IdentityRemote
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO
import ng.verifyme.agent.remote.FetchIdentityTypesQuery
import ng.verifyme.agent.remote.VerifyAgentIdentityMutation
import ng.verifyme.agent.remote.mappers.UserMapper
import ng.verifyme.agent.remote.type.IdentityVerificationRequestInput
import ng.verifyme.agent.remote.util.ErrorHandler
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single

class IdentityRemoteImpl(private val _apolloClient: ApolloClient,
                         private val _userMapper: UserMapper
) : IdentityRemote {
    override fun getSupportedIdentities(): Observable<List<String>> {
        return Rx2Apollo.from(_apolloClient.query(FetchIdentityTypesQuery())).map { response ->
            ErrorHandler.reportError(response.errors?.get(0)?.message)
            response.data?.fetchIdentityTypes?.identityTypes ?: emptyList()
        }
    }

    override fun verifyIdentity(identityRequest: IdentityRequestEntity): Single<VerifyAgentIdentityDTO> {
        // The input's arguments are positional, so idType, idNumber, firstname, lastname, phone
        // and dob must keep the order that IdentityVerificationRequestInput declares. Only dob is
        // wrapped as an optional Input.
        return Rx2Apollo.from(
            _apolloClient.mutate(
                VerifyAgentIdentityMutation(
                    IdentityVerificationRequestInput(
                        identityRequest.idType,
                        identityRequest.idNumber,
                        identityRequest.firstname,
                        identityRequest.lastname,
                        identityRequest.phone,
                        Input.optional(identityRequest.dob)
                    )
                ))
        ).singleOrError().map { response ->
            ErrorHandler.reportError(response.errors?.get(0)?.message)
            // When verifyAgentIdentity is null, the Single still succeeds and emits ok = false
            // with an empty message. Callers must therefore check ok rather than wait for an
            // error.
            val result = response.data?.verifyAgentIdentity
            if (result != null) _userMapper.toVerifyAgentIdentityDTO(result)
            else return@map VerifyAgentIdentityDTO(ok = false, message = "")
        }
    }
}
