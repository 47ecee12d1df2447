package app.api

import io.reactivex.Observable
import io.reactivex.Single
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
    fun getProfile(): Observable<Profile>
    
    /**
     * Get user analytics
     */
    fun getUserAnalytics(): Observable<UserAnalytics>
    
    /**
     * Update user profile
     */
    fun updateProfile(request: ProfileRequest): Single<Boolean>
    
    /**
     * Get availability status
     */
    fun getAvailability(): Observable<Boolean>
    
    /**
     * Set available for work
     */
    fun setAvailableForWork(isAvailableForWork: Boolean): Single<Boolean>
    
    /**
     * Get dashboard information
     */
    fun getDashboardInfo(request: DashboardRequest): Single<UserDashboardInfo>
    
    /**
     * Get current user
     */
    fun getCurrentUser(): User
    
    /**
     * Set current user
     */
    fun setCurrentUser(user: User)
}
