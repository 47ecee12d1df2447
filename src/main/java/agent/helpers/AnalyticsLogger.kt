/*
 * Sends Firebase Analytics events for an agent's login, logout, registration, identity checks, and
 * address or property accept, reject, complete and self-assignment actions. Each method builds a
 * fresh Bundle of string parameters, always including user_email, and passes it to the
 * FirebaseAnalytics instance obtained once from the constructor's context. Time arguments are sent
 * exactly as the caller formats them. The accept and reject events use literal event names, while
 * the other methods use the companion constants.
 */
package agent.helpers

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(context: Context) {
    /**
     * getInstance returns the app-wide singleton, so several AnalyticsLogger objects all report
     * through one underlying instance.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    companion object {
        const val USER_LOGIN = "user_login"
        const val USER_LOGOUT = "user_logout"
        const val IDENTITY_VERIFICATION = "identity_verification"
        const val ADDRESS_VERIFICATION_COMPLETE = "address_verification_complete"
        const val PROPERTY_VERIFICATION_COMPLETE = "property_verification_complete"
        // The event name actually sent is self_assigned_address, shorter than the constant's name,
        // and reports list it under that value.
        const val SELF_ASSIGNED_ADDRESS_VERIFICATION_COMPLETE = "self_assigned_address"
        const val USER_REGISTERED = "user_registered"
    }

    fun logUserLogin(email: String, loginTime: String) {
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("login_time", loginTime)
        firebaseAnalytics.logEvent(USER_LOGIN, params)
    }

    fun logAcceptProperty(email: String, addressType: String, addressId: String, rejectionTime: String){
        val params = Bundle()
        params.putString("user_email", email)
        // The last parameter, although named rejectionTime, is sent under the accept_time key;
        // logAcceptAddress does the same.
        params.putString("accept_time", rejectionTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent("accept_property", params)
    }

    fun logAcceptAddress(email: String, addressType: String, addressId: String, rejectionTime: String){
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("accept_time", rejectionTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent("accept_address", params)
    }

    fun logRejectAddress(email: String, addressType: String, addressId: String, rejectionTime: String){
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("rejection_time", rejectionTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent("reject_address", params)
    }

    fun logRejectProperty(email: String, addressType: String, addressId: String, rejectionTime: String){
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("rejection_time", rejectionTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent("reject_property", params)
    }

    fun logUserLogout(email: String, loginTime: String) {
        val params = Bundle()
        params.putString("user_email", email)
        // The loginTime argument is sent under the logout_time key.
        params.putString("logout_time", loginTime)
        firebaseAnalytics.logEvent(USER_LOGOUT, params)
    }

    fun logIdentityVerification(email: String, status: String, verificationTime: String) {
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("verification_time", verificationTime)
        // status is sent as a free-form string, so the caller's wording is what appears in
        // reports.
        params.putString("verification_status", status)
        firebaseAnalytics.logEvent(IDENTITY_VERIFICATION, params)
    }

    fun logAddressVerificationComplete(email: String, addressType: String, addressId: String, completedTime: String) {
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("completed_time", completedTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent(ADDRESS_VERIFICATION_COMPLETE, params)
    }

    fun logPropertyVerificationComplete(email: String, addressType: String, addressId: String, completedTime: String) {
        val params = Bundle()
        params.putString("user_email", email)
        params.putString("completed_time", completedTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent(PROPERTY_VERIFICATION_COMPLETE, params)
    }

    /**
     * Unlike the other address methods, the time comes second here, before addressType and
     * addressId, so positional calls must follow this order.
     */
    fun logSelfAssignedAddress(email: String, completedTime: String, addressType: String, addressId: String) {
        val params = Bundle()
        params.putString("user_email", email)
        // completedTime is sent under the assigned_time key.
        params.putString("assigned_time", completedTime)
        params.putString("address_type", addressType)
        params.putString("address_id", addressId)
        firebaseAnalytics.logEvent(SELF_ASSIGNED_ADDRESS_VERIFICATION_COMPLETE, params)
    }

    fun logUserRegistered(email: String) {
        val params = Bundle()
        params.putString("user_email", email)
        firebaseAnalytics.logEvent(USER_REGISTERED, params)
    }
}
