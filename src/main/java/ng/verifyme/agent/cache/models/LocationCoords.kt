package ng.verifyme.agent.cache.models

/**
 * data class to hold [latitude, longitude] pair for location
 * */
data class LocationCoords(val lat: Double, val lng: Double)
