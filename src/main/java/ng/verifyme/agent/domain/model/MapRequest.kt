/*
 * Paged map query around a latitude/longitude point within a radius; offset and page default to
 * zero.
 */
package ng.verifyme.agent.domain.model

data class MapRequest(
    val offset: Int = 0,
    val limit: Int,
    val latitude: Double,
    val longitude: Double,
    val radius: Double,
    val page: Int = 0
)
