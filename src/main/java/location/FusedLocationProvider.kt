package location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import android.widget.Toast

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsStatusCodes

import java.util.concurrent.TimeUnit

import common.LocationEventBus
import common.Logger
import n5.d_2
import n5.l_2

class FusedLocationProvider(context: Context) : LocationProvider(context) {
    private val settingsClient: l_2 = n5.f_2.b(context)
    private val fusedClient: n5.b_2 = n5.f_2.a(context)

    private lateinit var locationRequest: LocationRequest

    private lateinit var locationSettingsRequest: n5.g_2

    private var lastLocation: Location? = null

    private val locationCallback = object : d_2() {
        override fun a(availability: LocationAvailability) {
            super.a(availability)
            Logger.e("Location is available")
        }

        override fun b(locationResult: LocationResult) {
            super.b(locationResult)
            // A null result posts nothing; lastLocation is still overwritten.
            lastLocation = locationResult.g()
            lastLocation?.let {
                LocationEventBus.post(DeviceLocationResult(it))
                Logger.e("[onLocationResult] {lat: ${it.latitude}, lon: ${it.longitude}}")
            }
        }
    }

    /**
     * Unregisters the callback that onSettingsSatisfied registers; safe ordering relies on the
     * same instance.
     */
    override fun stop() {
        fusedClient.r(locationCallback)
    }

    @SuppressLint("MissingPermission")
    override fun start() {
        fusedClient.p().d { task ->
            handleLastLocationResult(task)
        }
    }

    /**
     * A mock fix is never posted; updates are requested whether or not a prior fix existed.
     */
    private fun handleLastLocationResult(task: w5.g_2<Location>) {
        try {
            lastLocation = task.m()
            lastLocation?.let { loc ->
                if (loc.isFromMockProvider) {
                    Logger.e("Last location is a mock/fake location")
                    fusedClient.o()
                } else {
                    Logger.e("Has last location")
                    LocationEventBus.post(DeviceLocationResult(loc, isPreviousLocation = true))
                }
            }

            requestLocationUpdates()
        } catch (e: Exception) {
            qh.a_2.a.g("LOCATION").d(e.message!!)
            LocationEventBus.post(DeviceLocationResult(errorMessage = e.message!!))
        }
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        try {
            // 15 s and 10 s are passed as 15000 ms and 10000 ms.
            locationRequest = LocationRequest
                .create()
                .apply {
                    k(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    j(TimeUnit.SECONDS.toMillis(15))
                    i(TimeUnit.SECONDS.toMillis(10))
                }

            val builder = n5.g_2.a_2()

            builder.a(locationRequest)

            locationSettingsRequest = builder.b()

            // Updates start only after the settings check succeeds; failures go to
            // onSettingsFailure.
            settingsClient.o(locationSettingsRequest)
                .h { onSettingsSatisfied(it) }
                .f { onSettingsFailure(it) }
        } catch (exp: SecurityException) {
            qh.a_2.a.g("LOCATION").d(exp.message!!)
        }
    }

    private fun onSettingsSatisfied(task: n5.h_2) {
        // Callbacks arrive on the calling thread's looper if it has one, otherwise the main
        // thread.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        fusedClient.s(
            locationRequest,
            locationCallback,
            looper,
        )
    }

    private fun onSettingsFailure(e: Exception) {
        // Every failure reaching here must be an ApiException, or the cast throws.
        val apiException = e as ApiException
        val statusCode = apiException.b()
        // Status codes other than these two are ignored without notice.
        when (statusCode) {
            // Resolution can only be shown from an Activity; other contexts fall back to a toast.
            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                if (context is Activity) {
                    // If the prompt cannot be launched, the failure is swallowed.
                    try {
                        apiException.status.s(context, 0x64)
                    } catch (sie: IntentSender.SendIntentException) {
                    }
                } else {
                    Toast.makeText(context, "Location error. Fix in Settings", Toast.LENGTH_LONG)
                        .show()
                }
            }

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
