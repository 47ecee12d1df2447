/*
 * Carries one property job between screens as a Parcelable. writeToParcel writes each constructor
 * field in turn: ints and doubles as themselves, booleans as 1 or 0, strings as strings. CREATOR's
 * createFromParcel reads that same sequence back into the constructor by position. Nothing ties
 * the two sides together except that matching order. A field added, dropped or moved on one side
 * only shifts every later read, so a double may be read where an int was written. The constructor
 * defaults do not take part in unparcelling, because every field is always read.
 */
package ng.verifyme.agent.presentation.models.property

import android.os.Parcel
import android.os.Parcelable

/**
 * A property job as the screens show it and pass between them in arguments: the fields of the
 * domain Property, under the same names so Gson can turn it into a VerificationJob. Every field has
 * a default, so a field that Gson finds no value for keeps it.
 */
data class PropertyView(
    val id: Int = 0,
    val isAsset: Boolean = false,
    val price: Int = 0,
    val specialPrice: Int = 0,
    val slaHour: Int = 0,
    val timeToCompletion: Int = 0,
    val agentCommission: Double = 0.0,
    val agentComment: String = "",
    val statusId: Int = 0,
    val propertyName: String = "",
    val propertyType: String = "",
    val city: String = "",
    val requestedAt: String = "",
    val slaElapse: String = "",
    val isLate: Boolean = false,
    val phone: String = "",
    val street: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    var agentLatitude: Double = 0.0,
    var agentLongitude: Double = 0.0,
    val propertyCost: Int = 0,
    val scheduleDate: String = "",
    val propertyPhoto1: String = "",
    val propertyPhoto2: String = "",
    val propertyPhoto3: String = "",
    val propertyPhoto4: String = "",
    val propertyPhoto5: String = "",
    val propertyPhoto6: String = "",
    val propertyPhoto7: String = "",
    val propertyPhoto8: String = "",
    val propertyPhoto9: String = "",
    var isInUploadingPool: Boolean = false
) : Parcelable {

    /**
     * Nothing in the parcel is a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // isAsset, isLate and isInUploadingPool go in as 1 or 0. The reader counts only 1 as true.
        out.writeInt(if (isAsset) 1 else 0)
        out.writeInt(price)
        out.writeInt(specialPrice)
        out.writeInt(slaHour)
        out.writeInt(timeToCompletion)
        // agentCommission, the four coordinates and nothing else are written as doubles. The
        // reader must call readDouble at those same positions, or later values are misaligned.
        out.writeDouble(agentCommission)
        out.writeString(agentComment)
        out.writeInt(statusId)
        out.writeString(propertyName)
        out.writeString(propertyType)
        out.writeString(city)
        out.writeString(requestedAt)
        out.writeString(slaElapse)
        out.writeInt(if (isLate) 1 else 0)
        out.writeString(phone)
        out.writeString(street)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // agentLatitude and agentLongitude are vars, so their current values are written. A copy
        // passed on keeps whatever position was set on the sender.
        out.writeDouble(agentLatitude)
        out.writeDouble(agentLongitude)
        out.writeInt(propertyCost)
        out.writeString(scheduleDate)
        // The nine photo strings are written one after another in numeric order. The reader fills
        // propertyPhoto1 to propertyPhoto9 from the next nine string reads.
        out.writeString(propertyPhoto1)
        out.writeString(propertyPhoto2)
        out.writeString(propertyPhoto3)
        out.writeString(propertyPhoto4)
        out.writeString(propertyPhoto5)
        out.writeString(propertyPhoto6)
        out.writeString(propertyPhoto7)
        out.writeString(propertyPhoto8)
        out.writeString(propertyPhoto9)
        out.writeInt(if (isInUploadingPool) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyView> = object : Parcelable.Creator<PropertyView> {
            // A null string read back becomes "", matching the constructor default. For example,
            // an unset propertyName unparcels as empty rather than null.
            override fun createFromParcel(source: Parcel): PropertyView = with(source) {
                PropertyView(
                    readInt(),
                    readInt() == 1,
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readDouble(),
                    readString() ?: "",
                    readInt(),
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readInt() == 1,
                    readString() ?: "",
                    readString() ?: "",
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readDouble(),
                    readInt(),
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readInt() == 1
                )
            }

            // Gives the framework a nulls-filled array of the requested size for unparcelling
            // arrays of PropertyView.
            override fun newArray(size: Int): Array<PropertyView?> = arrayOfNulls(size)
        }
    }
}
