/*
 * Property query filter: limit is required; page, status, lateness and ops status are nullable.
 */
package ng.verifyme.agent.data.model.property

data class PropertyRequestEntity(
    val page: Float?,
    val limit: Float,
    val statusId: Float?,
    val isLate: Boolean?,
    val opsStatusId: Float?
)
