/*
 * Represents one payout record: a numeric id, plus the verification type, verification count,
 * amount and payment time as text. writeToParcel writes these five values in a fixed order, and
 * Creator reads them back in that same order.
 */
package ng.verifyme.agent.presentation.models.payout

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class PayoutHistoryView(
	val id: Int,
	val verificationType: String,
	val totalNoOfVerifications: String,
	val amount: String,
	val paidAt: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeInt(id)
			writeString(verificationType)
			writeString(totalNoOfVerifications)
			writeString(amount)
			writeString(paidAt)
		}
	}

	class Creator : Parcelable.Creator<PayoutHistoryView> {
		/**
		 * Each string is cast to non-null String, so a null read from the parcel throws instead of
		 * building the view.
		 */
		override fun createFromParcel(parcel: Parcel) = PayoutHistoryView(
			parcel.readInt(),
			parcel.readString() as String,
			parcel.readString() as String,
			parcel.readString() as String,
			parcel.readString() as String
		)

		override fun newArray(size: Int): Array<PayoutHistoryView?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<PayoutHistoryView> = Creator()
	}
}
