/*
 * Loads the bank list and looks up account names through Apollo GraphQL queries, exposing each as
 * an RxJava Observable. Both calls pass the first GraphQL error message to
 * ErrorHandler.reportError. They then map the response, falling back to an empty list or an empty
 * string when data is missing.
 */
package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.model.bank.BankEntity
import ng.verifyme.agent.data.repositories.bank.BankRemote
import ng.verifyme.agent.remote.BanksQuery
import ng.verifyme.agent.remote.GetAccountNameQuery
import ng.verifyme.agent.remote.mappers.BankMapper
import ng.verifyme.agent.remote.type.BankInput
import ng.verifyme.agent.remote.util.ErrorHandler
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable

class BankRemoteImpl(private val _apolloClient: ApolloClient, private val _mapper: BankMapper) : BankRemote {
    override fun getBanks(): Observable<List<BankEntity>> {
        return Rx2Apollo.from(_apolloClient.query(BanksQuery()))
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                response.data?.banks?.map { _mapper.map(it) } ?: emptyList()
            }
    }

    override fun resolveAccountName(bankId: Int, accountNo: String): Observable<String> {
        // BankInput takes the account number first and the bank id as a Double, so bank id 44 is
        // sent as 44.0.
        val request = BankInput(accountNo, bankId.toDouble())
        return Rx2Apollo.from(_apolloClient.query(GetAccountNameQuery(request)))
            .map { response ->
                ErrorHandler.reportError(response.errors?.get(0)?.message)
                response.data?.getAccountName?.accountName ?: ""
            }
    }
}
