/*
 * Keeps app flags and agent details in one private SharedPreferences store, whose name depends on
 * a debug check. Every write goes through a single editor made at construction and ends with
 * commit, so each change is saved synchronously before the call returns. Typed properties read
 * fixed keys with defaults of false or an empty string. getRaw and getOrDefault read from the
 * whole-store map with an unchecked cast. setJson turns objects into Gson text and passes it to
 * save, which picks the put method by the value's runtime type.
 */
package ng.verifyme.agent.cache.apis

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import debug.DebugLog

class SharedPrefManager constructor(val gson: Gson, context: Context) {

    /**
     * The name is chosen once when the companion loads, so debug and release builds use separate
     * stores.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is reused by every write; each write commits at once, so no edit is left pending
     * between calls.
     */
    private val sharedPreferencesEditor: SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * A missing key reads as false through getOrDefault; writes take the Boolean branch of save.
     */
    var isJourneyUsageGuideSeen: Boolean
        get() = getOrDefault(KEY_JOURNEY_USAGE_GUIDE_SEEN, false)
        set(value) = save(KEY_JOURNEY_USAGE_GUIDE_SEEN, value)

    val isAgentVerification: Boolean
        get() = sharedPreferences.getBoolean(KEY_AGENT_VERIFICATION, false)

    /**
     * Gives an empty string, not null, when no agent ID has been stored.
     */
    val agentId: String?
        get() = sharedPreferences.getString(KEY_AGENT_ID, "")

    val agentEmail: String?
        get() = sharedPreferences.getString(KEY_AGENT_EMAIL, "")

    val agentInactiveReason: String?
        get() = sharedPreferences.getString(KEY_AGENT_INACTIVE_REASON, "")

    val isUserAvailable: Boolean
        get() = sharedPreferences.getBoolean(KEY_USER_AVAILABLE_FOR_WORK, false)

    val isAgentActivated: Boolean
        get() = sharedPreferences.getBoolean(KEY_AGENT_ACCOUNT_ACTIVATED, false)


    /**
     * Checking for the key first means removing an absent key skips the commit.
     */
    fun remove(key: String) {
        if (sharedPreferences.contains(key)) {
            sharedPreferencesEditor.remove(key).commit()
        }
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    /**
     * Unlike the typed flags, a missing key reads as true here.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, true)
    }

    /**
     * A missing key gives null from the map. The cast to an erased T is not checked here, so a
     * stored value of another type only fails where the caller uses it.
     */
    fun <T> getRaw(key: String): T {
        return sharedPreferences.all[key] as T
    }

    /**
     * A stored false returns false, because only a missing key or a null entry falls back to
     * defValue.
     */
    fun <T> getOrDefault(key: String, defValue: T): T {
        return sharedPreferences.all[key] as T? ?: defValue
    }

    /**
     * Throws if value is null or not a Boolean, and nothing is written.
     */
    fun setBoolean(key: String, value: Any?) {
        sharedPreferencesEditor.putBoolean(key, value as Boolean).commit()
    }

    fun <T> setJson(key: String, value: T) {
        save(key, gson.toJson(value))
    }

    /**
     * Double is narrowed to Float, so it must be read back as a float. An Enum is stored by its
     * toString text. setJson avoids the throwing branch by always passing a String.
     */
    fun <T> save(prefName: String, data: T) {
        when (data) {
            is Boolean -> sharedPreferencesEditor.putBoolean(prefName, data)
            is Int -> sharedPreferencesEditor.putInt(prefName, data)
            is Float -> sharedPreferencesEditor.putFloat(prefName, data)
            is Double -> sharedPreferencesEditor.putFloat(prefName, data.toFloat())
            is Long -> sharedPreferencesEditor.putLong(prefName, data)
            is String -> sharedPreferencesEditor.putString(prefName, data)
            is Enum<*> -> sharedPreferencesEditor.putString(prefName, data.toString())
            // Null writes nothing and keeps any earlier value, but the commit below still runs.
            null -> {
            }
            else -> throw RuntimeException("Attempting to save non-primitive preference")
        }

        sharedPreferencesEditor.commit()
    }


    fun setLong(key: String, value: Long) {
        sharedPreferencesEditor.putLong(key, value).commit()
    }

    /**
     * These setters cast their Any? argument before putting it, so null or a wrong type throws
     * before anything is written.
     */
    fun setAgentId(agentId: Any?) {
        sharedPreferencesEditor.putString(KEY_AGENT_ID, agentId as String)
        sharedPreferencesEditor.commit()
    }

    fun setAgentEmail(email: Any?) {
        sharedPreferencesEditor.putString(KEY_AGENT_EMAIL, email as String)
        sharedPreferencesEditor.commit()
    }

    fun setAgentInactiveReason(agentInactiveReason: Any?) {
        sharedPreferencesEditor.putString(KEY_AGENT_INACTIVE_REASON, agentInactiveReason as String)
        sharedPreferencesEditor.commit()
    }

    fun setUserAvailable(value: Any?) {
        sharedPreferencesEditor.putBoolean(KEY_USER_AVAILABLE_FOR_WORK, value as Boolean)
        sharedPreferencesEditor.commit()
    }

    fun setAgentActivated(value: Any?) {
        sharedPreferencesEditor.putBoolean(KEY_AGENT_ACCOUNT_ACTIVATED, value as Boolean)
        sharedPreferencesEditor.commit()
    }

    fun setString(prefName: String, data: Any?) {
        sharedPreferencesEditor.putString(prefName, data as String)
        sharedPreferencesEditor.commit()
    }

    fun setAgentVerification(value: Any?) {
        sharedPreferencesEditor.putBoolean(KEY_AGENT_VERIFICATION, value as Boolean)
        sharedPreferencesEditor.commit()
    }


    fun setAddressCount(adCount: Any?) {
        sharedPreferencesEditor.putInt(ADDRESS_KEY, adCount as Int)
        sharedPreferencesEditor.commit()
    }


    /**
     * Reads 0 when no count has been stored.
     */
    fun getAddressCount(): Int {
        return sharedPreferences.getInt(ADDRESS_KEY, 0)
    }

    companion object {

         private val PREFERENCE_NAME = if(DebugLog.isDebug()) "verifymeagent.debug" else "verifymeagent"
        const val KEY_AGENT_VERIFICATION = "agent_verification"
        const val KEY_AGENT_ID = "agent_id"
        const val KEY_AGENT_EMAIL = "agent_email"
        const val KEY_AGENT_INACTIVE_REASON = "agent_inactive_reason"
        const val KEY_AGENT_ACCOUNT_ACTIVATED = "agent_activated"
        const val KEY_USER_AVAILABLE_FOR_WORK = "user_available"
        const val ADDRESS_KEY = "Address_Count"
         const val LEADERBOARD_GOLD_PAGINATION_PAGE = "leaderboard_gold_pagination_page"
         const val LEADERBOARD_SILVER_PAGINATION_PAGE = "leaderboard_silver_pagination_page"
         const val LEADERBOARD_BRONZE_PAGINATION_PAGE = "leaderboard_bronze_pagination_page"
         const val LEADERBOARD_UNRANKED_PAGINATION_PAGE = "leaderboard_unranked_pagination_page"
        const val KEY_JOURNEY_USAGE_GUIDE_SEEN = "journey_usage_guide_seen"

    }
}
