/*
 * Shared request codes and the string keys for latitude and longitude.
 */
package ng.verifyme.agent.remote.service

object AppConstants {
    const val RC_LOCATION_ON_REQUEST = 12345
    const val RC_LOCATION_REQUEST = 1234
    const val LOCATION_LATITUDE = "latitude"
    const val LOCATION_LONGITUDE = "longitude"
}
