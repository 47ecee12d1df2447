/*
 * Holds paging and filter parameters; offset and page default to zero.
 */
package ng.verifyme.agent.domain.model

data class AddressRequest(
 val offset: Int =0 ,
 val page: Int  =0,
 val limit: Int,
 val status:String,
 val filter: String? = null,
 val filterableLgaId:Int? = null,

 )
