/*
 * Thin wrappers that build a new SharedPrefManager on every call and read or write one stored
 * property. Method names differ from the properties they use: isAgentVerified and setFlag share
 * isUserAvailable, and hasAccessToken is true only when agentInactiveReason equals the empty
 * string.
 */
package agent.helpers

import android.content.Context
import com.google.gson.Gson
import ng.verifyme.agent.cache.apis.SharedPrefManager

object SharedPrefHelper {
    fun isAgentVerified(context: Context): Boolean {
        val pref = SharedPrefManager(Gson(), context)
        return pref.isUserAvailable
    }

    fun isAgentRegistered(context: Context): Boolean {
        val pref = SharedPrefManager(Gson(), context)
        return pref.isAgentActivated
    }

    fun hasAccessToken(context: Context): Boolean {
        val pref = SharedPrefManager(Gson(), context)
        return pref.agentInactiveReason.equals("")

    }

    fun isNotificationEnabled(context: Context): Boolean {
        val pref = SharedPrefManager(Gson(), context)
        return pref.isAgentVerification
    }

    fun setFlag(context: Context, flag: Boolean) {
        val pref = SharedPrefManager(Gson(), context)
        pref.setUserAvailable(flag)
    }
}
