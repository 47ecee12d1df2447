/*
 * Carries a payment-history reply: a total, approved and pending balance strings and an optional
 * list of Addresses entries. writeToParcel flattens it into a Parcel, and Creator rebuilds it by
 * reading the values back in the same order. The CREATOR field is the object that Android's
 * Parcelable machinery looks up to do this.
 */
package ng.verifyme.agent.presentation.models.payment_history

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class PaymentHistoryResponse(
	val total: Int,
	val approvedPaymentBalance: String,
	val pendingPaymentBalance: String,
	val addresses: List<Addresses?>?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(total)
		out.writeString(approvedPaymentBalance)
		out.writeString(pendingPaymentBalance)
		// A leading 0 marks a null list, 1 a list followed by its size and items
		if (addresses == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(addresses.size)
			for (addresse in addresses) {
				out.writeParcelable(addresse, flags)
			}
		}
	}

	class Creator : Parcelable.Creator<PaymentHistoryResponse> {
		override fun createFromParcel(parcel: Parcel) = PaymentHistoryResponse(
			total = parcel.readInt(),
			approvedPaymentBalance = parcel.readString() as String,
			pendingPaymentBalance = parcel.readString() as String,
			addresses = if (parcel.readInt() == 0) {
				null
			} else {
				// Reads the size written after the marker, then one Addresses per slot, so marker
				// 1 and size 2 give a two-element list.
				MutableList(parcel.readInt()) {
					parcel.readParcelable<Addresses>(PaymentHistoryResponse::class.java.classLoader)
				}
			}
		)

		override fun newArray(size: Int): Array<PaymentHistoryResponse?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentHistoryResponse> = Creator()
	}
}
