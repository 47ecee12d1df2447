package ng.verifyme.agent.data.repositories.auth

import i9.q_2
import ng.verifyme.agent.data.model.user.SignupRequestEntity
import ng.verifyme.agent.data.model.user.UserEntity

interface AuthRemote {
	fun login(email: String, password: String): q_2<UserEntity>
	fun verifyAgentPhoto(idType: String, idNumber: String, photoPath: String): q_2<Boolean>
	fun resetPassword(newPassword: String, token: String): q_2<Boolean>
	fun requestOtp(emailOrPhone: String): q_2<Boolean>
	fun signup(request: SignupRequestEntity): q_2<Boolean>
	/**
	 * AuthRepositoryImpl rejects non-agent users from this call but, unlike login, never caches
	 * them.
	 */
	fun verifyToken(emailOrPhone: String, otp: String): q_2<UserEntity>
}
