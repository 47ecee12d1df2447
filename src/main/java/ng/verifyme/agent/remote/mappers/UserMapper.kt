/*
 * Converts agent-related GraphQL responses into the app's entity and DTO models: dashboard counts,
 * payment totals, profile, login, OTP verification and identity checks. Each method works on its
 * own, and the mapper holds no state. Methods that accept a nullable response fall back to 0,
 * empty strings or false, field by field. The payment totals and identity methods take non-null
 * input and copy fields without defaults.
 */
package ng.verifyme.agent.remote.mappers

import ng.verifyme.agent.data.model.user.CountEntity
import ng.verifyme.agent.data.model.user.Metrics
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserDashboardInfoEntity
import ng.verifyme.agent.data.model.user.UserEntity
import ng.verifyme.agent.domain.model.VerifyAgentIdentityDTO
import ng.verifyme.agent.remote.FetchAgentDashboardDetailsQuery
import ng.verifyme.agent.remote.FetchAgentProfileQuery
import ng.verifyme.agent.remote.GetAgentPaymentHistoryTotalsMutation
import ng.verifyme.agent.remote.LoginMutation
import ng.verifyme.agent.remote.VerifyAgentIdentityMutation
import ng.verifyme.agent.remote.VerifyAgentOtpMutation

class UserMapper {

    /**
     * The nested address and weekly metric objects are built even when the dashboard is null, so
     * callers get zero counts instead of null groups.
     */
    fun toUserAnalyticsEntity(dashboard: FetchAgentDashboardDetailsQuery.FetchAgentDashboardDetails?): UserAnalyticsEntity {
        return UserAnalyticsEntity(
            approvedAmount = dashboard?.totalApproved?.toInt() ?: 0,
            unapprovedAmount = dashboard?.totalUnapproved?.toInt() ?: 0,
            address = CountEntity(
                pending = dashboard?.address?.pending?.toInt() ?: 0,
                verified = dashboard?.address?.verified?.toInt() ?: 0
            ),
            weeklyMetrics = Metrics(
                cumulativeAmount = dashboard?.weeklyMetrics?.cumulativeAmount?.toInt() ?: 0,
                lateAddressCount = dashboard?.weeklyMetrics?.lateAddressCount?.toInt() ?: 0,
                verifiedAddressCount = dashboard?.weeklyMetrics?.verifiedAddressCount?.toInt() ?: 0
            )
        )
    }

    /**
     * Every field is copied as received, with no conversion or default, so the response's values
     * reach the entity unchanged.
     */
    fun toUserDashboardInfoEntity(totals: GetAgentPaymentHistoryTotalsMutation.GetAgentPaymentHistoryTotals): UserDashboardInfoEntity {
        return UserDashboardInfoEntity(
            totalAmountPaid = totals.totalAmountPaid,
            totalAmountApproved = totals.totalAmountApproved,
            totalAmountPending = totals.totalAmountPending,
            totalAmountAwaitingApproval = totals.totalAmountAwaitingApproval,
            totalCountVerified = totals.totalCountVerified,
            totalCountUnverifiedNotLate = totals.totalCountUnverifiedNotLate,
            totalCountUnverifiedLate = totals.totalCountUnverifiedLate
        )
    }

    /**
     * agentLevel falls back to "0" and idExpiryDate to "none" instead of an empty string. The
     * response's id, accountNumber, photo and idExpiry feed agentId (as an Int), accountNo,
     * imageUrl and idExpiryDate.
     */
    fun toProfileEntity(profile: FetchAgentProfileQuery.FetchAgentProfile?): ProfileEntity {
        return ProfileEntity(
            firstname = profile?.firstname ?: "",
            lastname = profile?.lastname ?: "",
            agentId = profile?.id?.toInt() ?: 0,
            email = profile?.email ?: "",
            gender = profile?.gender ?: "",
            bankName = profile?.bankName ?: "",
            accountNo = profile?.accountNumber ?: "",
            address = profile?.address ?: "",
            idType = profile?.idType ?: "",
            imageUrl = profile?.photo ?: "",
            accountName = profile?.accountName ?: "",
            phone = profile?.phone ?: "",
            agentLevel = profile?.agentLevel ?: "0",
            idNumber = profile?.idNumber ?: "",
            idExpiryDate = profile?.idExpiry ?: "none"
        )
    }

    /**
     * isOnBoarded is always true, even for a null response. isAgent is true exactly when an
     * agent object is present, and agent fields default to "" or false when it is absent.
     */
    fun toLoginUserEntity(authenticate: LoginMutation.Authenticate?): UserEntity {
        // Here agentId stays text with an empty default, unlike toProfileEntity, which turns the
        // profile id into an Int. isAccountActivated comes from the agent's status flag.
        return UserEntity(
            accessToken = authenticate?.token ?: "",
            refreshToken = authenticate?.refreshToken ?: "",
            phone = authenticate?.phone ?: "",
            firstname = authenticate?.firstname ?: "",
            lastname = authenticate?.lastname ?: "",
            isAgent = authenticate?.agent != null,
            isIdentityVerified = authenticate?.agent?.isIdentityVerified ?: false,
            agentId = authenticate?.agent?.id ?: "",
            isOnBoarded = true,
            isAccountActivated = authenticate?.agent?.status ?: false,
            inActiveReason = authenticate?.agent?.inactiveReason ?: ""
        )
    }

    /**
     * Builds the same fields as toLoginUserEntity, except that refreshToken is always empty
     * because only the access token is read from the OTP response. isOnBoarded is again always
     * true, and isAgent is true only when an agent object came back.
     */
    fun toOtpUserEntity(otp: VerifyAgentOtpMutation.VerifyAgentOtp?): UserEntity {
        return UserEntity(
            accessToken = otp?.token ?: "",
            refreshToken = "",
            phone = otp?.phone ?: "",
            firstname = otp?.firstname ?: "",
            lastname = otp?.lastname ?: "",
            isAgent = otp?.agent != null,
            isIdentityVerified = otp?.agent?.isIdentityVerified ?: false,
            agentId = otp?.agent?.id ?: "",
            isOnBoarded = true,
            isAccountActivated = otp?.agent?.status ?: false,
            inActiveReason = otp?.agent?.inactiveReason ?: ""
        )
    }

    /**
     * The ok flag and message are copied straight across, and the response must not be null.
     */
    fun toVerifyAgentIdentityDTO(identity: VerifyAgentIdentityMutation.VerifyAgentIdentity): VerifyAgentIdentityDTO{
        return VerifyAgentIdentityDTO(
            ok = identity.ok,
            message = identity.message
        )
    }

}
