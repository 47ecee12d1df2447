package app.api

import i9.a_2
import i9.q_2
import ng.verifyme.agent.domain.model.SignupRequest
import ng.verifyme.agent.domain.model.User

/**
 * Core authentication operations interface
 */
interface AuthApi {
    
    /**
     * User login
     */
    fun login(email: String, password: String): q_2<User>
    
    /**
     * User signup
     */
    fun signUp(request: SignupRequest): q_2<Boolean>
    
    /**
     * Request OTP
     */
    fun requestOtp(emailOrPhone: String): q_2<Boolean>
    
    /**
     * Verify OTP
     */
    fun verifyOtp(emailOrPhone: String, otp: String): q_2<User>
    
    /**
     * Reset password
     */
    fun resetPassword(newPassword: String, token: String): q_2<Boolean>
    
    /**
     * Upload identity information
     */
    fun uploadIdentity(idType: String, idNumber: String, photoPath: String): q_2<Boolean>
    
    /**
     * Get session manager completable
     */
    fun getSessionManager(): a_2
}
