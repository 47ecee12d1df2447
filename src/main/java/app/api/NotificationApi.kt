package app.api

import io.reactivex.Observable
import io.reactivex.Single
import ng.verifyme.agent.domain.model.Notification

/**
 * Notification operations interface
 */
interface NotificationApi {
    
    /**
     * Fetch notifications with pagination
     */
    fun getNotifications(offset: Int, limit: Int): Observable<List<Notification>>
    
    /**
     * Register device token
     */
    fun registerDevice(token: String, deviceInfo: String): Single<Boolean>
    
    /**
     * Get current device token
     */
    fun getDeviceToken(): String?
    
    /**
     * Set device token
     */
    fun setDeviceToken(token: String)
}
