package app.api

import i9.k_2
import i9.q_2
import ng.verifyme.agent.domain.model.Notification

/**
 * Notification operations interface
 */
interface NotificationApi {
    
    /**
     * Fetch notifications with pagination
     */
    fun getNotifications(offset: Int, limit: Int): k_2<List<Notification>>
    
    /**
     * Register device token
     */
    fun registerDevice(token: String, deviceInfo: String): q_2<Boolean>
    
    /**
     * Get current device token
     */
    fun getDeviceToken(): String?
    
    /**
     * Set device token
     */
    fun setDeviceToken(token: String)
}
