/*
 * Declares the remote authentication calls used by AuthRepositoryImpl. Login and token
 * verification yield a UserEntity, and the other calls report success as a Single<Boolean>.
 */
package ng.verifyme.agent.data.repositories.auth

import io.reactivex.Single
import ng.verifyme.agent.data.model.user.SignupRequestEntity
import ng.verifyme.agent.data.model.user.UserEntity

interface AuthRemote {
	fun login(email: String, password: String): Single<UserEntity>
	fun verifyAgentPhoto(idType: String, idNumber: String, photoPath: String): Single<Boolean>
	fun resetPassword(newPassword: String, token: String): Single<Boolean>
	fun requestOtp(emailOrPhone: String): Single<Boolean>
	fun signup(request: SignupRequestEntity): Single<Boolean>
	fun verifyToken(emailOrPhone: String, otp: String): Single<UserEntity>
}
