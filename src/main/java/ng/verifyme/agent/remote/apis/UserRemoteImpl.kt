package ng.verifyme.agent.remote.apis

import i9.k_2
import i9.q_2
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
import x1.a_2
import com.apollographql.apollo.api.Input

class UserRemoteImpl
constructor(
    private val _apolloClient: a_2,
    private val _mapper: UserMapper
) : UserRemote {
    // Only the first entry of response.c() goes to reportError, which gets null when c() is null.
    // The mapper then runs on whatever b() holds, and receives null when there is no data.
    override fun getUserAnalytics(): k_2<UserAnalyticsEntity> = s2.a_2.c(_apolloClient.d(FetchAgentDashboardDetailsQuery()))
                .n { response ->
                    ErrorHandler.reportError(response.c()?.get(0)?.a())
                    _mapper.toUserAnalyticsEntity(response.b()?.fetchAgentDashboardDetails)
                }


    override fun getProfile(): k_2<ProfileEntity> = s2.a_2.c(_apolloClient.d(FetchAgentProfileQuery()))
                .n { response ->
                    ErrorHandler.reportError(response.c()?.get(0)?.a())
                    _mapper.toProfileEntity(response.b()?.fetchAgentProfile)
                }


    // Emits false when the data, isAgentApproved or its ok flag is missing, so a partial response
    // reads as "not approved".
    override fun isAccountActivated(): k_2<Boolean> = s2.a_2.c(_apolloClient.d(IsAgentApprovedQuery()))
                .n { response ->
                    ErrorHandler.reportError(response.c()?.get(0)?.a())
                    response.b()?.isAgentApproved?.ok ?: false
                }


    override fun updateAvailability(isAvailableForWork: Boolean): q_2<Boolean> = s2.a_2.c(_apolloClient.b(UpdateAgentAvailabilityMutation(AgentAvailabilityInput(isAvailableForWork))))
                .s()
                .f {
                    // After reportError returns, the result is always true. It does not depend on
                    // anything in the response data.
                    ErrorHandler.reportError(it.c()?.get(0)?.a())
                    true
                }


    // Both dates are wrapped with Input.c.c one by one, and the DateRange built from them is wrapped
    // again.
    override fun getUserDashboardInfo(request: DashboardRequestEntity): q_2<UserDashboardInfoEntity> = s2.a_2.c(_apolloClient.b(GetAgentPaymentHistoryTotalsMutation(AgentPaymentHistoryTotalsInput(Input.optional(DateRange(Input.optional(request.startDate), Input.optional(request.endDate)))))))
                .s()
                .f {
                    ErrorHandler.reportError(it.c()?.get(0)?.a())
                    // The mapper runs only when getAgentPaymentHistoryTotals is present. Otherwise
                    // the lambda yields null.
                    it.b()?.getAgentPaymentHistoryTotals?.let {
                        result -> _mapper.toUserDashboardInfoEntity(result)
                    }
                }


    // An empty first or last name is passed as Input.absent() instead of being wrapped. Phone, bank
    // details and source are always wrapped, even when empty.
    override fun updateProfile(request: ProfileRequestEntity): q_2<Boolean> = s2.a_2.c(_apolloClient.b(UpdateAgentMutation(UpdateAgentInput(
                            firstname = if (request.firstname.isEmpty()) Input.absent() else Input.optional(request.firstname),
                            lastname = if (request.lastname.isEmpty()) Input.absent() else Input.optional(request.lastname),
                            phone = Input.optional(request.phone),
                            bankDetails = Input.optional(BankDetailsUpdateInput(
                                    accountName = request.accountName,
                                    accountNo = request.accountNo,
                                    bankId = request.bankId))
                    , source = Input.optional(SOURCE)
            ))
            ))
                .s()
                .f {
                    ErrorHandler.reportError(it.c()?.get(0)?.a())
                    true
                }


    companion object {
        /**
         * Sent as the source field with every profile update.
         */
        const val SOURCE = "agent-app"
    }
}
