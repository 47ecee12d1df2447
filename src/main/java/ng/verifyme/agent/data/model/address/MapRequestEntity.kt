/*
 * Paging values plus a centre point and radius; offset and page default to zero.
 */
package ng.verifyme.agent.data.model.address

data class MapRequestEntity (
        val offset: Int = 0,
        val page: Int = 0,
        val limit: Int,
        val latitude: Double,
        val longitude: Double,
        val radius: Double
)
