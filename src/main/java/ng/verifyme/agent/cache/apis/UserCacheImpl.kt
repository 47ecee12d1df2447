/*
 * Implements UserCache by keeping the user, profile and analytics as Gson text in
 * SharedPrefManager and parsing them again on each read. A missing key gives null JSON, which Gson
 * parses to null, so each getter falls back to an empty or zeroed object. clear() empties the
 * database and stored profile data but leaves an onboarded empty user behind.
 */
package ng.verifyme.agent.cache.apis

import io.reactivex.Completable
import io.reactivex.Observable
import ng.verifyme.agent.cache.db.AppDatabase
import ng.verifyme.agent.data.model.user.CountEntity
import ng.verifyme.agent.data.model.user.Metrics
import ng.verifyme.agent.data.model.user.ProfileEntity
import ng.verifyme.agent.data.model.user.UserAnalyticsEntity
import ng.verifyme.agent.data.model.user.UserEntity
import ng.verifyme.agent.data.repositories.user.UserCache

class UserCacheImpl(private val _database: AppDatabase, private val _pref: SharedPrefManager) : UserCache {

    override fun getUserAnalytics(): Observable<UserAnalyticsEntity> {
        // Observable.just reads and parses the preference when this method is called, not when the
        // Observable is subscribed.
        return Observable.just(_pref.gson.fromJson<UserAnalyticsEntity>(_pref.getRaw<String>(USER_ANALYTICS), UserAnalyticsEntity::class.java)
                ?: UserAnalyticsEntity(0, 0, CountEntity(0, 0), Metrics(0, 0, 0)))
    }

    override fun getProfile(): Observable<ProfileEntity> {
        return Observable.just(_pref.gson.fromJson(_pref.getRaw<String>(USER_PROFILE), ProfileEntity::class.java) ?: ProfileEntity.createEmpty())
    }

    override fun saveUserAnalytics(userAnalyticsEntity: UserAnalyticsEntity) {
        _pref.setJson(USER_ANALYTICS, userAnalyticsEntity)
    }

    override fun saveProfile(profileEntity: ProfileEntity) {
        _pref.setJson(USER_PROFILE, profileEntity)
    }

    override fun getUser(): UserEntity {
        var user = _pref.gson.fromJson(_pref.getRaw<String>(USER_INFO), UserEntity::class.java)
        // With no saved user, the result is an empty user with isOnBoarded false, unlike clear(),
        // which stores one with true.
        if (user == null) {
            user = UserEntity.createEmpty()
            user.isOnBoarded = false
        }
        return user
    }

    override fun saveUser(userEntity: UserEntity) {
        _pref.setJson(USER_INFO, userEntity)
    }

    /**
     * The work runs only on subscription, and an exception thrown inside is passed to the emitter
     * as an error.
     */
    override fun clear(): Completable = Completable.create { emitter ->
        _database.clearAllTables()
        val user = UserEntity.createEmpty()
        // Marks the empty user as onboarded, so after clear() getUser tells a signed-out user
        // apart from one never stored.
        user.isOnBoarded = true
        saveUser(user)
        // Removing these keys makes getUserAnalytics and getProfile fall back to their default
        // objects.
        _pref.remove(USER_ANALYTICS)
        _pref.remove(USER_PROFILE)
        emitter.onComplete()
    }

    companion object {

        const val USER_INFO = "USER_INFO"
        const val USER_ANALYTICS = "USER_ANALYTICS"
        const val USER_PROFILE = "USER_PROFILE"

    }
}
