/*
 * Stores the device's last coordinates as one Gson JSON string under a single preference key and
 * reads them back. updateLocation wraps latitude and longitude in LocationCoords and overwrites
 * the stored value, and getLocation parses it again.
 */
package ng.verifyme.agent.cache.tracking

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ng.verifyme.agent.cache.apis.SharedPrefManager
import ng.verifyme.agent.cache.models.LocationCoords

class LocationCache(private val pref: SharedPrefManager, private val gson: Gson) {
    companion object{
        const val KEY_DEVICE_LOCATION = "device_location"
    }

    private fun storeLocation(coords: LocationCoords){
        val json = gson.toJson(coords)
        json?.let { pref.save(KEY_DEVICE_LOCATION, it) }
    }

    fun getLocation(): LocationCoords?{
        // An absent key yields null, so getLocation returns null until updateLocation has run at
        // least once.
        val json = pref.getOrDefault<String?>(KEY_DEVICE_LOCATION, null)

        if (json != null){
            return gson.fromJson(json, object : TypeToken<LocationCoords>(){}.type) as LocationCoords
        }
        return null
    }

    fun updateLocation(lat: Double, lng: Double){
        val coords = LocationCoords(lat, lng)
        storeLocation(coords)
    }
}
