/*
 * Fetches and updates the agent's account over GraphQL: each method builds one query or mutation,
 * runs it on the injected ApolloClient and turns the call into an RxJava stream with Rx2Apollo.
 * Inside map, the first error message of the response, if there is one, goes to
 * ErrorHandler.reportError before the data is read. Queries come back as Observable, while
 * mutations pass through singleOrError to become Single. UserMapper converts the response data to
 * data-layer entities, or the data is reduced to a Boolean.
 */
package ng.verifyme.agent.remote.apis

import ng.verifyme.agent.data.model.user.DashboardRequestEntity
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.ProfileRequestEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserDashboardInfoEntity
import ng.verifyme.agent.data.repositories.user.UserRemote
import ng.verifyme.agent.remote.FetchAgentDashboardDetailsQuery
import ng.verifyme.agent.remote.FetchAgentProfileQuery
import ng.verifyme.agent.remote.GetAgentPaymentHistoryTotalsMutation
import ng.verifyme.agent.remote.IsAgentApprovedQuery
import ng.verifyme.agent.remote.UpdateAgentAvailabilityMutation
import ng.verifyme.agent.remote.UpdateAgentMutation
import ng.verifyme.agent.remote.mappers.UserMapper
import ng.verifyme.agent.remote.type.AgentAvailabilityInput
import ng.verifyme.agent.remote.type.AgentPaymentHistoryTotalsInput
import ng.verifyme.agent.remote.type.BankDetailsUpdateInput
import ng.verifyme.agent.remote.type.DateRange
import ng.verifyme.agent.remote.type.UpdateAgentInput
import ng.verifyme.agent.remote.util.ErrorHandler
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds no state beyond the two injected dependencies. Each call builds a new operation object and
 * shares nothing with the other calls.
 */
class UserRemoteImpl
constructor(
    private val _apolloClient: ApolloClient,
    private val _mapper: UserMapper
) : UserRemote {
    // Only the first entry of response.errors goes to reportError, which gets null when c() is null.
    // The mapper then runs on whatever b() holds, and receives null when there is no data.
    override fun getUserAnalytics(): Observable<UserAnalyticsEntity> = Rx2Apollo.from(_apolloClient.query(FetchAgentDashboardDetailsQuery()))
                .map { response ->
                    ErrorHandler.reportError(response.errors?.get(0)?.message)
                    _mapper.toUserAnalyticsEntity(response.data?.fetchAgentDashboardDetails)
                }


    // Follows the same steps as getUserAnalytics: the profile field goes to toProfileEntity even
    // when it is null.
    override fun getProfile(): Observable<ProfileEntity> = Rx2Apollo.from(_apolloClient.query(FetchAgentProfileQuery()))
                .map { response ->
                    ErrorHandler.reportError(response.errors?.get(0)?.message)
                    _mapper.toProfileEntity(response.data?.fetchAgentProfile)
                }


    // Reduces the answer to the ok flag. Null data, a null isAgentApproved or a null ok all give
    // false, so a response with no data reads the same as an unapproved account.
    override fun isAccountActivated(): Observable<Boolean> = Rx2Apollo.from(_apolloClient.query(IsAgentApprovedQuery()))
                .map { response ->
                    ErrorHandler.reportError(response.errors?.get(0)?.message)
                    response.data?.isAgentApproved?.ok ?: false
                }


    // singleOrError makes the Single fail if the Rx2Apollo stream completes without a response or
    // emits more than one.
    override fun updateAvailability(isAvailableForWork: Boolean): Single<Boolean> = Rx2Apollo.from(_apolloClient.mutate(UpdateAgentAvailabilityMutation(AgentAvailabilityInput(isAvailableForWork))))
                .singleOrError()
                .map {
                    ErrorHandler.reportError(it.errors?.get(0)?.message)
                    // Every response that reaches this point gives true. Neither it.data nor the
                    // presence of errors changes the result.
                    true
                }


    // Both dates are wrapped with Input.c.c one by one, and the DateRange built from them is wrapped
    // again.
    override fun getUserDashboardInfo(request: DashboardRequestEntity): Single<UserDashboardInfoEntity> = Rx2Apollo.from(_apolloClient.mutate(GetAgentPaymentHistoryTotalsMutation(AgentPaymentHistoryTotalsInput(Input.optional(DateRange(Input.optional(request.startDate), Input.optional(request.endDate)))))))
                .singleOrError()
                .map {
                    ErrorHandler.reportError(it.errors?.get(0)?.message)
                    // The mapper runs only when getAgentPaymentHistoryTotals is present. Otherwise
                    // the totals are zero, as a missing dashboard gives zero counts.
                    it.data?.getAgentPaymentHistoryTotals?.let {
                        result -> _mapper.toUserDashboardInfoEntity(result)
                    } ?: UserDashboardInfoEntity(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
                }


    // An empty first or last name is passed as Input.absent() instead of being wrapped. Phone, bank
    // details and source are always wrapped, even when empty.
    override fun updateProfile(request: ProfileRequestEntity): Single<Boolean> = Rx2Apollo.from(_apolloClient.mutate(UpdateAgentMutation(UpdateAgentInput(
                            firstname = if (request.firstname.isEmpty()) Input.absent() else Input.optional(request.firstname),
                            lastname = if (request.lastname.isEmpty()) Input.absent() else Input.optional(request.lastname),
                            phone = Input.optional(request.phone),
                            bankDetails = Input.optional(BankDetailsUpdateInput(
                                    accountName = request.accountName,
                                    accountNumber = request.accountNo,
                                    accountBankId = request.bankId.toDouble()))
                    , source = Input.optional(SOURCE)
            ))
            ))
                .singleOrError()
                .map {
                    ErrorHandler.reportError(it.errors?.get(0)?.message)
                    true
                }


    companion object {
        /**
         * Sent as the source field of every updateProfile mutation.
         */
        const val SOURCE = "agent-app"
    }
}
