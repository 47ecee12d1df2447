/*
 * Holds an address id with three required photo strings, and an optional description and
 * coordinates.
 */
package ng.verifyme.agent.data.model.address

data class AddressPlaform(
    val id:Int,
    val photo1:String,
    val photo2:String,
    val photo3:String,
    val description:String?,
    val longitude:String?,
    val lattitude:String?
)
