/*
 * Paging and filter values for a property query; only limit is required.
 */
package ng.verifyme.agent.domain.model

data class PropertyRequest (
    val page: Float? = null,
    val limit: Float,
    val statusId: Float? = null,
    val isLate: Boolean? = null,
    val opsStatusId: Float? = null
)
