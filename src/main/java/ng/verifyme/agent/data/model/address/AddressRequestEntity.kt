/*
 * Paging and status filter for address queries; only limit and status lack defaults.
 */
package ng.verifyme.agent.data.model.address

data class AddressRequestEntity(
    val offset: Int = 0, val page: Int = 0, val limit: Int, val status: String,
    val filter: String? = null, val filterableLgaId: Int? = null
)
