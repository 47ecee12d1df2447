/*
 * Holds one payment-history entry and sends it through a Parcel in a fixed order: id, status,
 * price.
 */
package ng.verifyme.agent.presentation.models.payment_history

import android.os.Parcel
import android.os.Parcelable

data class Addresses(

	val id: Double,
	val agentPaymentStatus: String?,
	val price: String?

) : Parcelable {
	/**
	 * Reads the fields in the order writeToParcel writes them, so changing one side alone would
	 * misread every later field.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readDouble(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeDouble(id)
		parcel.writeString(agentPaymentStatus)
		parcel.writeString(price)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Addresses> {
		override fun createFromParcel(parcel: Parcel): Addresses {
			return Addresses(parcel)
		}

		override fun newArray(size: Int): Array<Addresses?> {
			return arrayOfNulls(size)
		}
	}

}
