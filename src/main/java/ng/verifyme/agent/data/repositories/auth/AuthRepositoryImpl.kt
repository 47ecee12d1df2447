package ng.verifyme.agent.data.repositories.auth

import app.api.AuthApi
import i9.a_2
import i9.q_2
import ng.verifyme.agent.data.mappers.UserMapper
import ng.verifyme.agent.data.repositories.user.UserCache
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.User

class AuthRepositoryImpl(
	private val _authRemote: AuthRemote,
	private val _userCache: UserCache,
	private val _userMapper: UserMapper
) : AuthApi {
	override fun login(email: String, password: String): q_2<User> {
		return _authRemote.login(email, password).f {
			// The agent check comes before the save, so a non-agent account is never written to
			// the user cache.
			if (!it.isAgent) throw Exception("Invalid agent account")
			// Set before saving so the persisted entity is marked onboarded.
			it.isOnBoarded = true
			_userCache.saveUserEntity(it)
			_userMapper.toUser(it)
		}
	}

	override fun uploadIdentity(idType: String, idNumber: String, photoPath: String): q_2<Boolean> {
		return _authRemote.verifyAgentPhoto(idType, idNumber, photoPath).d {
			// Writes the lambda value into photoVerified on the cached user, then saves that same
			// object back to the cache.
			_userCache.user.apply { photoVerified = it }.let { _userCache.saveUserEntity(it) }
		}
	}

	override fun resetPassword(newPassword: String, token: String): q_2<Boolean> {
		return _authRemote.resetPassword(newPassword, token)
	}

	override fun requestOtp(emailOrPhone: String): q_2<Boolean> {
		return _authRemote.requestOtp(emailOrPhone)
	}

	override fun verifyOtp(emailOrPhone: String, otp: String): q_2<User> {
		return _authRemote.verifyToken(emailOrPhone, otp).f {
			// Unlike login, the verified user is neither marked onboarded nor cached here.
			if (!it.isAgent) throw Exception("Failed to verify token for invalid agent account")
			_userMapper.toUser(it)
		}
	}

	override fun signUp(request: SignupRequest): q_2<Boolean> {
		return _authRemote.signup(_userMapper.toSignupRequestEntity(request))
	}

	override fun getSessionManager(): a_2 {
		return _userCache.clear()
	}
}
