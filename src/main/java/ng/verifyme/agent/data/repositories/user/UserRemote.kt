package ng.verifyme.agent.data.repositories.user

import io.reactivex.Observable
import io.reactivex.Single

import ng.verifyme.agent.data.model.user.DashboardRequestEntity
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.ProfileRequestEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserDashboardInfoEntity

/**
 * Reads return Observable; writes and the dashboard call return Single, which the repository
 * relies on for a success callback before it updates the cache.
 */
interface UserRemote {
  fun getUserAnalytics(): Observable<UserAnalyticsEntity>
  fun getProfile(): Observable<ProfileEntity>
  fun isAccountActivated(): Observable<Boolean>
  fun updateAvailability(isAvailableForWork: Boolean): Single<Boolean>
  fun getUserDashboardInfo(request: DashboardRequestEntity): Single<UserDashboardInfoEntity>
  fun updateProfile(request: ProfileRequestEntity): Single<Boolean>
}
