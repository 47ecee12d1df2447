/*
 * Defines the local store that the user repository reads and writes. Analytics and profile come
 * back as Observable streams, the user record is read and saved synchronously, and clearing
 * returns a Completable.
 */
package ng.verifyme.agent.data.repositories.user

import io.reactivex.Completable
import io.reactivex.Observable

import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserEntity

interface UserCache {
  fun getUserAnalytics(): Observable<UserAnalyticsEntity>
  fun getProfile(): Observable<ProfileEntity>
  fun saveUserAnalytics(userAnalytics: UserAnalyticsEntity)
  fun clear(): Completable
  fun saveProfile(entity: ProfileEntity)
  fun getUser(): UserEntity
  fun saveUser(currentUser: UserEntity)
}
