/*
 * Publishes whether the GPS location provider is enabled, as Availability.Enabled or Disabled with
 * their default messages. A broadcast receiver for provider-change broadcasts triggers a recheck.
 * It is registered when the LiveData gains active observers and unregistered when it loses them.
 * startListening and stopListening register and unregister the same receiver on request, printing
 * any exception instead of throwing it. Every registration also posts the current state at once,
 * so observers get a value without waiting for a broadcast.
 */
package app.availability

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.LiveData

class LocationAvailabilityLiveData(private val context: Context):
    LiveData<Availability>() {

    private val locationReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateAvailability()
        }
    }

    /**
     * Computed on every read, so each check asks LocationManager for the provider's current state
     * rather than a cached one.
     */
    private val isGpsEnabled : Boolean
        get() {
            val locationManager = context.getSystemService(LocationManager::class.java)
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    override fun onActive() {
        val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        context.registerReceiver(
            locationReceiver,
            intentFilter
        )
        updateAvailability()
    }

    override fun onInactive() {
        context.unregisterReceiver(locationReceiver)
    }

    fun startListening(){
        try {
            val intentFilter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            context.registerReceiver(
                locationReceiver,
                intentFilter
            )
            updateAvailability()
        } catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    fun stopListening(){
        try {
            context.unregisterReceiver(locationReceiver)
        } catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    /**
     * postValue lets this be called from any thread; observers receive the value later on the main
     * thread.
     */
    fun updateAvailability(){
        if (isGpsEnabled)
            postValue(Availability.Enabled())
        else
            postValue(Availability.Disabled())
    }
}
