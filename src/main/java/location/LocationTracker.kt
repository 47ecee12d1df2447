/*
 * Chooses a location source and guards its start. The provider is picked once at construction: the
 * fused client when Play services reports SUCCESS, otherwise the platform LocationManager. start
 * posts an error result with an id instead of starting when permission is missing or no location
 * provider is on.
 */
package location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import utils.LocationEventBus

class LocationTracker(private val context: Context) {
    /**
     * Fixed for the tracker's lifetime; installing or updating Play services later does not switch
     * providers.
     */
    private val provider =
        if (isGooglePlayServicesAvailable()) FusedLocationProvider(context) //  Google play services
        else LegacyLocationProvider(context) // Fallback to the system provider

    private fun isGooglePlayServicesAvailable() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    fun start() {
        // Permission is checked first, so with no permission the GPS_OFF result is never posted
        // even if location is off.
        if (!hasLocationPermission(context)) {
            LocationEventBus.post(DeviceLocationResult(id = "PERMISSION_NOT_GRANTED", errorMessage = "Location permissions not granted"))
            return
        }

        if (!isLocationEnabled(context)) {
            LocationEventBus.post(DeviceLocationResult(id = "GPS_OFF", errorMessage = "Location services (GPS) is not enabled"))
            return
        }

        provider.start()
    }

    /**
     * Not gated, so it is forwarded even when start returned early.
     */
    fun stop() {
        provider.stop()
    }

    companion object {
        /**
         * True only when both fine and coarse are granted; coarse alone returns false.
         */
        fun hasLocationPermission(context: Context) =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        fun isLocationEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Either provider being enabled counts, so network-only location passes the start
            // check.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        fun openLocationSettings(context: Context) {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .apply {
                    // Required when the context is not an Activity; starting an activity from such
                    // a context without it throws.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                  context.startActivity(it)
                }
        }
    }
}
