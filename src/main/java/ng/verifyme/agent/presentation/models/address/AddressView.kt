/*
 * Carries one address job between screens as a Parcelable. writeToParcel flattens each field into
 * the parcel and CREATOR rebuilds an AddressView by reading the same sequence back. Booleans
 * travel as ints, the photo list as a string list, and a string that reads back as null becomes an
 * empty string. The two sides share no state except that sequence. Adding, removing or reordering
 * a field therefore needs the same change in both, or every later field is read at the wrong
 * position and as the wrong type.
 */
package ng.verifyme.agent.presentation.models.address

import android.os.Parcel
import android.os.Parcelable

/**
 * An address job as the screens show it and pass between them in arguments: the fields of the
 * domain Address, under the same names so Gson can turn it into a VerificationJob.
 */
data class AddressView(
    val id: Int,
    val firstname: String,
    val lastname: String,
    val phone: String,
    val gender: String,
    val formattedAddress: String,
    val assignedAt: String,
    val completedAt: String,
    val createdAt: String,
    val status: String,
    val subStatus: String,
    val dueDate: String,
    val requestedAt: String,
    val slaHour: String,
    val isBusiness: Boolean,
    val isLate: Boolean,
    val businessArea: String,
    val businessPhotos: List<String>,
    val businessNameFound: String,
    val canContactPoc: Boolean,
    val businessName: String,
    val businessType: String,
    val rcNumber: String,
    val price: String,
    val lga: String,
    val state: String,
    val latitude: String,
    val longitude: String,
    val comment: String,
    val email: String,
    var isInUploadingPool: Boolean = false
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(firstname)
        out.writeString(lastname)
        out.writeString(phone)
        out.writeString(gender)
        out.writeString(formattedAddress)
        out.writeString(assignedAt)
        out.writeString(completedAt)
        out.writeString(createdAt)
        out.writeString(status)
        out.writeString(subStatus)
        out.writeString(dueDate)
        out.writeString(requestedAt)
        out.writeString(slaHour)
        // Booleans go in as ints, 1 for true and 0 for false. The reader treats only 1 as true, so
        // any other value reads back as false.
        out.writeInt(if (isBusiness) 1 else 0)
        out.writeInt(if (isLate) 1 else 0)
        out.writeString(businessArea)
        // Written as a string list and read back with createStringArrayList. A null result falls
        // back to an empty list, so businessPhotos is never null after unparcelling.
        out.writeStringList(businessPhotos)
        out.writeString(businessNameFound)
        out.writeInt(if (canContactPoc) 1 else 0)
        out.writeString(businessName)
        out.writeString(businessType)
        out.writeString(rcNumber)
        out.writeString(price)
        out.writeString(lga)
        out.writeString(state)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(comment)
        out.writeString(email)
        // isInUploadingPool is written last and read last, so a copy passed through arguments
        // keeps the pool flag set on the sender's instance.
        out.writeInt(if (isInUploadingPool) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressView> = object : Parcelable.Creator<AddressView> {
            // The arguments are positional, so each read matches the constructor parameter in the
            // same place. For example, the fifteenth value, readInt() == 1, becomes isBusiness,
            // and the eighteenth, the string list, becomes businessPhotos.
            override fun createFromParcel(source: Parcel): AddressView = with(source) {
                AddressView(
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
                    readString() ?: "",
                    readString() ?: "",
                    readString() ?: "",
                    readInt() == 1,
                    readInt() == 1,
                    readString() ?: "",
                    createStringArrayList() ?: arrayListOf(),
                    readString() ?: "",
                    readInt() == 1,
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

            // Returns an array of nulls of the requested size, for the framework to fill when it
            // unparcels arrays of AddressView.
            override fun newArray(size: Int): Array<AddressView?> = arrayOfNulls(size)
        }
    }
}
