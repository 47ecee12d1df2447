/*
 * Implements UserApi on top of a local UserCache and a UserRemote, and converts entities to domain
 * models through UserMapper. Analytics and profile reads merge the cached stream with the remote
 * one, and each remote item is written back to the cache before it is mapped. Availability reads
 * and writes change the cached UserEntity after the remote answers, so later getCurrentUser calls
 * see the new flags. Dashboard and profile-update calls go straight to the remote and leave the
 * cache alone.
 */
package ng.verifyme.agent.data.repositories.user

import io.reactivex.Observable
import io.reactivex.Single

import app.api.UserApi

import ng.verifyme.agent.data.mappers.UserMapper
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserEntity
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.domain.model.ProfileRequest
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.UserDashboardInfo

class UserRepositoryImpl(
  private val _userCache: UserCache,
  private val _userRemote: UserRemote,
  private val _userMapper: UserMapper
) : UserApi {
  override fun getUserAnalytics(): Observable<UserAnalytics> {
    val cache: Observable<UserAnalyticsEntity> = _userCache.getUserAnalytics()
    val userAnalyticsCache: Observable<UserAnalytics> = cache.map { t -> _userMapper.toUserAnalytics(t) }
    // doOnNext runs before map, so the cache stores the raw entity, not the mapped domain object.
    val userAnalyticsRemote: Observable<UserAnalytics> = _userRemote.getUserAnalytics()
        .doOnNext { t -> _userCache.saveUserAnalytics(t) }
        .map { t -> _userMapper.toUserAnalytics(t) }
    // Cached and remote values are both emitted; remote values are cached as they arrive
    val concatAllEager: Observable<UserAnalytics> = Observable.mergeDelayError<UserAnalytics>(userAnalyticsCache, userAnalyticsRemote)
    return concatAllEager
  }

  override fun getProfile(): Observable<Profile> {
    val localProfile: Observable<ProfileEntity> = _userCache.getProfile()
    val profileFromCache: Observable<Profile> = localProfile.map { t -> _userMapper.toProfile(t) }
    // Each remote profile copies its first and last names into the cached UserEntity, which is
    // read and saved back here so getCurrentUser shows the new names. The profile itself is saved
    // after the user.
    val profileFromRemote: Observable<Profile> = _userRemote.getProfile().doOnNext { it ->
      val entity: UserEntity = _userCache.getUser()
      entity.firstname = it.firstname
      entity.lastname = it.lastname
      _userCache.saveUser(entity)
      _userCache.saveProfile(it)
    }.map { t -> _userMapper.toProfile(t) }
    // mergeDelayError interleaves both sources as they emit, so a cached profile can arrive after
    // a remote one. An error from either source is held until the other one finishes.
    return Observable.mergeDelayError<Profile>(profileFromCache, profileFromRemote)
  }

  override fun getDashboardInfo(request: DashboardRequest): Single<UserDashboardInfo> {
    return _userRemote.getUserDashboardInfo(_userMapper.toDashboardRequestEntity(request)).map { t -> _userMapper.toDashboardInfo(t) }
  }

  override fun updateProfile(request: ProfileRequest): Single<Boolean> {
    return _userRemote.updateProfile(_userMapper.toProfileRequestEntity(request))
  }

  override fun setCurrentUser(user: User) {
    _userCache.saveUser(_userMapper.toUserEntity(user))
  }

  override fun getAvailability(): Observable<Boolean> {
    // map is used for its side effect: each emitted flag is written into the cached user's
    // isAccountActivated and then passed on unchanged.
    return _userRemote.isAccountActivated().map { t ->
      val entity: UserEntity = _userCache.getUser()
      entity.isAccountActivated = t
      _userCache.saveUser(entity)
      t
    }
  }

  /**
   * The cache changes only on success. The server's Boolean t is not read; the cached flag is set
   * from the requested value, and inActiveReason is set to NOT_AVAILABLE whatever that value is.
   */
  override fun setAvailableForWork(isAvailableForWork: Boolean): Single<Boolean> {
    return _userRemote.updateAvailability(isAvailableForWork)
        .doOnSuccess { t ->
          val entity: UserEntity = _userCache.getUser()
          entity.isAccountActivated = isAvailableForWork
          entity.inActiveReason = NOT_AVAILABLE
          _userCache.saveUser(entity)
        }
  }

  /**
   * Reads the cached entity synchronously, so the result is only as current as the last saveUser
   * call.
   */
  override fun getCurrentUser(): User {
    return _userMapper.toUser(_userCache.getUser())
  }

  companion object {
    const val NOT_AVAILABLE = "not_available"
  }
}
