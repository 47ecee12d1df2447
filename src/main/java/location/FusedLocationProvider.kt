/*
 * Gets device location through Google Play services' fused client and posts each fix to
 * LocationEventBus. start first reads the last known location and posts it as a previous fix
 * unless it is a mock. It then builds a high-accuracy request, checks it against the device's
 * location settings and, on success, registers the shared callback that posts every later fix.
 * When the settings check fails, it asks for a resolution from an Activity context or shows a
 * toast otherwise. stop only unregisters that callback.
 */
package location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import java.util.concurrent.TimeUnit

import timber.log.Timber
import utils.LocationEventBus
import utils.Logger

class FusedLocationProvider(context: Context) : LocationProvider(context) {
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Assigned in requestLocationUpdates before the settings check starts; onSettingsSatisfied
     * reads it, so reading it before start would throw.
     */
    private lateinit var locationRequest: LocationRequest

    private lateinit var locationSettingsRequest: LocationSettingsRequest

    private var lastLocation: Location? = null

    /**
     * The same instance goes to requestLocationUpdates and removeLocationUpdates; stop relies on
     * that identity to unregister.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            super.onLocationAvailability(availability)
            Logger.e("Location is available")
        }

        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // Results with a null last location update the field but post nothing.
            lastLocation = locationResult.lastLocation
            lastLocation?.let {
                LocationEventBus.post(DeviceLocationResult(it))
                Logger.e("[onLocationResult] {lat: ${it.latitude}, lon: ${it.longitude}}")
            }
        }
    }

    override fun stop() {
        fusedClient.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        // The listener fires whether the task succeeds or fails; handleLastLocationResult reads
        // the result inside a try.
        fusedClient.lastLocation.addOnCompleteListener { task ->
            handleLastLocationResult(task)
        }
    }

    private fun handleLastLocationResult(task: Task<Location>) {
        try {
            // Throws when the task failed; the catch then posts an error result, and no updates
            // are requested.
            lastLocation = task.result
            lastLocation?.let { loc ->
                if (loc.isFromMockProvider) {
                    Logger.e("Last location is a mock/fake location")
                    // A mock fix is not posted, but lastLocation keeps it and updates are still
                    // requested below.
                    fusedClient.flushLocations()
                } else {
                    Logger.e("Has last location")
                    LocationEventBus.post(DeviceLocationResult(loc, isPreviousLocation = true))
                }
            }

            // Runs even when there was no last location, so a fresh device still gets live
            // updates.
            requestLocationUpdates()
        } catch (e: Exception) {
            Timber.tag("LOCATION").d(e.message!!)
            LocationEventBus.post(DeviceLocationResult(errorMessage = e.message!!))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        try {
            locationRequest = LocationRequest
                .create()
                .apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // Updates are asked for every 15 s (15000 ms) but may arrive as often as every
                    // 10 s (10000 ms).
                    interval = TimeUnit.SECONDS.toMillis(15)
                    fastestInterval = TimeUnit.SECONDS.toMillis(10)
                }

            val builder = LocationSettingsRequest.Builder()

            builder.addLocationRequest(locationRequest)

            locationSettingsRequest = builder.build()

            settingsClient.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener { onSettingsSatisfied(it) }
                .addOnFailureListener { onSettingsFailure(it) }
        } catch (exp: SecurityException) {
            Timber.tag("LOCATION").d(exp.message!!)
        }
    }

    private fun onSettingsSatisfied(task: LocationSettingsResponse) {
        // Uses the calling thread's looper when it has one, else the main looper; the callback
        // runs on that thread.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        fusedClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            looper,
        )
    }

    private fun onSettingsFailure(e: Exception) {
        val apiException = e as ApiException
        val statusCode = apiException.statusCode
        when (statusCode) {
            // RESOLUTION_REQUIRED means the user can fix the settings from a system dialog, which
            // needs an Activity to launch from.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                if (context is Activity) {
                    try {
                        // The dialog's outcome comes back to that Activity's result handling under
                        // this request code; nothing here listens for it.
                        apiException.status.startResolutionForResult(context, 0x64)
                    } catch (sie: IntentSender.SendIntentException) {
                    }
                } else {
                    Toast.makeText(context, "Location error. Fix in Settings", Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Settings cannot be fixed by a dialog, so the user is only told; other status codes
            // are ignored.
            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Toast.makeText(
                    context,
                    "Location settings error. Fix in Settings",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object
}
