/*
 * Base for start/stop location sources; subclasses share the context and its LocationManager.
 */
package location

import android.content.Context
import android.location.LocationManager

abstract class LocationProvider(protected val context: Context) {
    protected val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    abstract fun start()
    abstract fun stop()

    companion object {}
}
