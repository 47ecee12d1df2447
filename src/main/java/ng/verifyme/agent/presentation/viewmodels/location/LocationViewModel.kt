/*
 * Bridges device location to the UI. In init it registers with LocationEventBus and, if the weakly
 * held Context is still alive, builds a LocationTracker for updates and a
 * LocationAvailabilityLiveData for availability. Results arrive through onDeviceLocationResult and
 * are republished as LiveData, while saveLocation writes coordinates to LocationCache.
 * Registration lasts until onCleared.
 */
package ng.verifyme.agent.presentation.viewmodels.location

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.availability.LocationAvailabilityLiveData
import org.greenrobot.eventbus.Subscribe as l_2
import location.DeviceLocationResult
import location.LocationTracker
import ng.verifyme.agent.cache.tracking.LocationCache
import timber.log.Timber
import utils.LocationEventBus
import java.lang.ref.WeakReference

class LocationViewModel(
        private val _context: WeakReference<Context>,
        private val locationCache: LocationCache
) : ViewModel() {

    /**
     * Both helpers stay null when the Context reference was already cleared, so every start and
     * stop call below then does nothing.
     */
    private val locationHelper: LocationTracker?
    val locationTracker: LocationAvailabilityLiveData?

    init {
        LocationEventBus.register(this)
        val context: Context? = _context.get()

        if (null != context) {
            locationHelper = LocationTracker(context)
            locationTracker = LocationAvailabilityLiveData(context)
        } else {
            locationHelper = null
            locationTracker = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering here stops the bus from holding and calling a ViewModel that is being
        // destroyed.
        LocationEventBus.unregister(this)
    }

    fun stopLocationUpdates() {
        locationHelper?.stop()
    }

    @l_2
    fun onDeviceLocationResult(result: DeviceLocationResult) {

        // postValue lets the bus deliver results from any thread, and observers receive the latest
        // value on the main thread.
        locationResult.postValue(result)
        Timber.tag("LOCATION")
                .v("[" + "onDeviceLocationResult" + "] -> [" + (result.location?.latitude) + "," + (result.location?.longitude) + "] ")
    }

    private val locationResult = MutableLiveData<DeviceLocationResult>()
    fun getLocationResult(): LiveData<DeviceLocationResult> {
        return locationResult
    }

    fun startLocationUpdates() {
        locationHelper?.start()
    }

    fun saveLocation(latitude: Double, longitude: Double) {
        locationCache.updateLocation(latitude, longitude)
    }

    fun startTracking() {
        locationTracker?.startListening()
    }

    fun stopTracking() {
        locationTracker?.stopListening()
    }

    fun requestLocation() {
        locationHelper?.stop()
    }
}
