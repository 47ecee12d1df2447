package app.api

import i9.k_2
import i9.q_2
import ng.verifyme.agent.domain.model.DashboardRequest
import ng.verifyme.agent.domain.model.Profile
import ng.verifyme.agent.domain.model.ProfileRequest
import ng.verifyme.agent.domain.model.User
import ng.verifyme.agent.domain.model.UserAnalytics
import ng.verifyme.agent.domain.model.UserDashboardInfo

/**
 * User profile and account operations
 */
interface UserApi {
    
    /**
     * Get user profile
     */
    fun getProfile(): k_2<Profile>
    
    /**
     * Get user analytics
     */
    fun getUserAnalytics(): k_2<UserAnalytics>
    
    /**
     * Update user profile
     */
    fun updateProfile(request: ProfileRequest): q_2<Boolean>
    
    /**
     * Get availability status
     */
    fun getAvailability(): k_2<Boolean>
    
    /**
     * Set available for work
     */
    fun setAvailableForWork(isAvailableForWork: Boolean): q_2<Boolean>
    
    /**
     * Get dashboard information
     */
    fun getDashboardInfo(request: DashboardRequest): q_2<UserDashboardInfo>
    
    /**
     * Get current user
     */
    fun getCurrentUser(): User?
    
    /**
     * Set current user
     */
    fun setCurrentUser(user: User)
}
