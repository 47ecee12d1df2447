/*
 * Wraps AuthRemote for the domain layer by enforcing that users are agents and keeping UserCache
 * in sync. Login caches the agent user, and identity upload updates the cached photo flag.
 */
package ng.verifyme.agent.data.repositories.auth

import app.api.AuthApi
import io.reactivex.Completable
import io.reactivex.Single
import ng.verifyme.agent.data.mappers.UserMapper
import ng.verifyme.agent.data.repositories.user.UserCache
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.User

class AuthRepositoryImpl(
	private val _authRemote: AuthRemote,
	private val _userCache: UserCache,
	private val _userMapper: UserMapper
) : AuthApi {
	override fun login(email: String, password: String): Single<User> {
		return _authRemote.login(email, password).map {
			// Throwing inside map turns the Single into an error, so a non-agent user is never
			// marked onboarded or cached.
			if (!it.isAgent) throw Exception("Invalid agent account")
			// The onboarded flag is set before saving, so the cached copy always carries it.
			it.isOnBoarded = true
			_userCache.saveUser(it)
			_userMapper.toUser(it)
		}
	}

	override fun uploadIdentity(idType: String, idNumber: String, photoPath: String): Single<Boolean> {
		return _authRemote.verifyAgentPhoto(idType, idNumber, photoPath).doOnSuccess {
			// Writes the lambda value into isPhotoVerified on the cached user, then saves that same
			// object back to the cache.
			_userCache.getUser().apply { isPhotoVerified = it }.let { _userCache.saveUser(it) }
		}
	}

	override fun resetPassword(newPassword: String, token: String): Single<Boolean> {
		return _authRemote.resetPassword(newPassword, token)
	}

	override fun requestOtp(emailOrPhone: String): Single<Boolean> {
		return _authRemote.requestOtp(emailOrPhone)
	}

	override fun verifyOtp(emailOrPhone: String, otp: String): Single<User> {
		return _authRemote.verifyToken(emailOrPhone, otp).map {
			// The user is checked as an agent but, unlike login, is not saved to the cache.
			if (!it.isAgent) throw Exception("Failed to verify token for invalid agent account")
			_userMapper.toUser(it)
		}
	}

	override fun signUp(request: SignupRequest): Single<Boolean> {
		return _authRemote.signup(_userMapper.toSignupRequestEntity(request))
	}

	override fun getSessionManager(): Completable {
		// Clearing the user cache is the whole session reset, and it runs only when the returned
		// Completable is subscribed.
		return _userCache.clear()
	}
}
