/*
 * Collects one address visit's findings: two mutable photo path lists, optional neighbour details,
 * coordinates as strings, a required comment, and nullable yes/no answers where null stays
 * distinct from false.
 */
package ng.verifyme.agent.domain.model

data class AddressVerification(
    var addressId: Int,
    val picturePaths: MutableList<String> = mutableListOf(),
    val picturePathsTwo:MutableList<String> = mutableListOf(),
    var neighborName:String? = null,
    var neighborComment:String? = null,
    var neighborPhoneNo:String? = null,
    var latitude: String="",
    var longitude:String="",
    var comment: String,
    var businessNameFound:String="",
    var businessArea:String="",
    var isBusinessKnown: Boolean? = null,
    var isBusinessOwnerKnown:Boolean? = null,
    var ownerVisitsFrequently:Boolean?=null
    )
