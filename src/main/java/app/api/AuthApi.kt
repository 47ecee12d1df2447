package app.api

import io.reactivex.Completable
import io.reactivex.Single
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.User

/**
 * Core authentication operations interface
 */
interface AuthApi {
    
    /**
     * User login
     */
    fun login(email: String, password: String): Single<User>
    
    /**
     * User signup
     */
    fun signUp(request: SignupRequest): Single<Boolean>
    
    /**
     * Request OTP
     */
    fun requestOtp(emailOrPhone: String): Single<Boolean>
    
    /**
     * Verify OTP
     */
    fun verifyOtp(emailOrPhone: String, otp: String): Single<User>
    
    /**
     * Reset password
     */
    fun resetPassword(newPassword: String, token: String): Single<Boolean>
    
    /**
     * Upload identity information
     */
    fun uploadIdentity(idType: String, idNumber: String, photoPath: String): Single<Boolean>
    
    /**
     * Get session manager completable
     */
    fun getSessionManager(): Completable
}
