package ng.verifyme.agent.data.repositories.user

import reactive.Observable
import reactive.Observable2

import ng.verifyme.agent.data.model.user.DashboardRequestEntity
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.ProfileRequestEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserDashboardInfoEntity

/**
 * Reads return Observable; writes and the dashboard call return Observable2, which the repository
 * relies on for a success callback before it updates the cache.
 */
interface UserRemote {
  fun getUserAnalytics(): Observable<UserAnalyticsEntity>
  fun getProfile(): Observable<ProfileEntity>
  fun isAccountActivated(): Observable<Boolean>
  fun updateAvailability(isAvailableForWork: Boolean): Observable2<Boolean>
  fun getUserDashboardInfo(request: DashboardRequestEntity): Observable2<UserDashboardInfoEntity>
  fun updateProfile(request: ProfileRequestEntity): Observable2<Boolean>
}
