/*
 * Fallback location source built on the platform LocationManager for devices without Play
 * services. start always registers GPS and adds the network provider only when it is enabled; each
 * fix goes straight to LocationEventBus.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import utils.LocationEventBus

class LegacyLocationProvider(context: Context) : LocationProvider(context) {
    /**
     * One listener serves both providers, so the single removeUpdates in stop unregisters both.
     */
    private val listener = LegacyLocationListener()

    @SuppressLint("MissingPermission")
    override fun start() {
        // GPS, plus network when enabled; minTime 15 ms and minDistance 0 m, so nearly every fix is delivered.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 15L, 0f, listener)
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 15L, 0f, listener)
        }
    }

    override fun stop() {
        locationManager.removeUpdates(listener)
    }

    class LegacyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Posted with isPreviousLocation left at false, since every fix here is live.
            LocationEventBus.post(DeviceLocationResult(location))
        }

        /**
         * Provider status changes are ignored; only fixes are forwarded.
         */
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }
}
