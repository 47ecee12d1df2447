/*
 * One event posted on the location bus: either a fix or an error.
 */
package location

import android.location.Location

data class DeviceLocationResult(var location: Location? = null, var isPreviousLocation: Boolean? = false, var id: String? = null, var errorMessage: String? = null)
