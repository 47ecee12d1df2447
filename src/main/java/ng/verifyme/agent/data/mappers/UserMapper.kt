/*
 * Converts user data between data-layer entities and domain models by copying fields one to one,
 * with no validation, defaults or reformatting. Server results (the user, analytics, dashboard
 * totals and profile) go from entity to domain model, while outgoing requests (user, dashboard
 * range, profile update and signup) go from domain model to entity. The class holds no state, so
 * its methods can be called in any order and from any thread.
 */
package ng.verifyme.agent.data.mappers

import ng.verifyme.agent.data.model.user.DashboardRequestEntity
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.ProfileRequestEntity
import ng.verifyme.agent.data.model.user.SignupRequestEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserDashboardInfoEntity
import ng.verifyme.agent.data.model.user.UserEntity
import ng.verifyme.agent.domain.model.Count
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.Metrics
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.domain.model.ProfileRequest
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.UserDashboardInfo

class UserMapper : TypeMapper<UserEntity, User> {


    /**
     * Copies the same twelve fields that toUserEntity writes, so a User sent through toUserEntity
     * and back here comes out with equal values. A field added to both types must be added to both
     * methods, or it will not be carried across.
     */
    fun toUser(type: UserEntity): User {
        return User(
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            accessToken = type.accessToken,
            refreshToken = type.refreshToken,
            isAgent = type.isAgent,
            isIdentityVerified = type.isIdentityVerified,
            agentId = type.agentId,
            isOnBoarded = type.isOnBoarded,
            isAccountActivated = type.isAccountActivated,
            isPhotoVerified = type.isPhotoVerified,
            inActiveReason = type.inActiveReason,

            )
    }

    fun toUserEntity(type: User): UserEntity {
        return UserEntity(
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            accessToken = type.accessToken,
            refreshToken = type.refreshToken,
            isAgent = type.isAgent,
            isIdentityVerified = type.isIdentityVerified,
            agentId = type.agentId,
            isOnBoarded = type.isOnBoarded,
            isAccountActivated = type.isAccountActivated,
            isPhotoVerified = type.isPhotoVerified,
            inActiveReason = type.inActiveReason

            )
    }

    /**
     * Builds new domain Count and Metrics objects from the entity's nested address and
     * weeklyMetrics, copying two and three fields respectively, so the domain model holds no
     * entity instances.
     */
    fun toUserAnalytics(type: UserAnalyticsEntity): UserAnalytics {
        return UserAnalytics(
            approvedAmount = type.approvedAmount,
            unapprovedAmount = type.unapprovedAmount,
            address = Count(
                pending = type.address.pending,
                verified = type.address.verified
            ),
            weeklyMetrics = Metrics(
                cumulativeAmount = type.weeklyMetrics.cumulativeAmount,
                lateAddressCount = type.weeklyMetrics.lateAddressCount,
                verifiedAddressCount = type.weeklyMetrics.verifiedAddressCount
            )
        )
    }
    /**
     * The dates pass through unchanged, so the domain request must already hold them in the form
     * the entity expects.
     */
    fun toDashboardRequestEntity(type: DashboardRequest): DashboardRequestEntity {
        return DashboardRequestEntity(
            startDate = type.startDate,
            endDate = type.endDate
        )
    }

    /**
     * Carries bankId for the update, while toProfile reads bankName, so reading and updating a
     * profile use different bank fields.
     */
    fun toProfileRequestEntity(type: ProfileRequest): ProfileRequestEntity {
        return ProfileRequestEntity(
            firstname = type.firstname,
            lastname = type.lastname,
            phone = type.phone,
            bankId = type.bankId,
            accountName = type.accountName,
            accountNo = type.accountNo
        )
    }

    /**
     * The password is copied as given; nothing is hashed or trimmed here.
     */
    fun toSignupRequestEntity(type: SignupRequest): SignupRequestEntity {
        return SignupRequestEntity(
            firstname = type.firstname,
            lastname = type.lastname,
            gender = type.gender,
            phone = type.phone,
            stateId = type.stateId,
            lgaId = type.lgaId,
            hasBike = type.hasBike,
            email = type.email,
            password = type.password
        )
    }
    /**
     * Each of the seven counts and amounts keeps its name and value.
     */
    fun toDashboardInfo(type: UserDashboardInfoEntity): UserDashboardInfo {
        return UserDashboardInfo(
            totalCountVerified = type.totalCountVerified,
            totalCountUnverifiedNotLate = type.totalCountUnverifiedNotLate,
            totalCountUnverifiedLate = type.totalCountUnverifiedLate,
            totalAmountPending = type.totalAmountPending,
            totalAmountPaid = type.totalAmountPaid,
            totalAmountAwaitingApproval = type.totalAmountAwaitingApproval,
            totalAmountApproved = type.totalAmountApproved
            )
    }

    /**
     * Copies fifteen fields, including identity-document details and agent level, which the
     * profile update request does not send back.
     */
    fun toProfile(type: ProfileEntity): Profile {
        return Profile(
            firstname = type.firstname,
            lastname = type.lastname,
            address = type.address,
            email = type.email,
            gender = type.gender,
            bankName = type.bankName,
            accountName = type.accountName,
            accountNo = type.accountNo,
            idNumber = type.idNumber,
            idType = type.idType,
            imageUrl = type.imageUrl,
            phone = type.phone,
            idExpiryDate = type.idExpiryDate,
            agentId = type.agentId,
            agentLevel = type.agentLevel,
            )
    }

}
