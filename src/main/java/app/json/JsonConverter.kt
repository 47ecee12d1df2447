package app.json

import com.google.gson.Gson

/**
 * Turns an object into the JSON text that workers read back with Gson.
 */
object JsonConverter {
    private val gson = Gson()

    fun returnJson(value: Any): String = gson.toJson(value)
}
