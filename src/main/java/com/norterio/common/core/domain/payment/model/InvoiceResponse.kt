/*
 * Holds a billing account's invoice summary for one mobile number. Gson fills it from JSON, where
 * the annotated fields take the JSON keys given and the rest use their property names, and it
 * travels between Android components as a Parcelable. The parcel layout is positional:
 * writeToParcel emits ten scalar fields and then the invoice list, and createFromParcel must read
 * them back in that exact order. Each invoice is written and read by Invoice's own parcel code.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class InvoiceResponse(
    @yq9("baNumber")
    var billingAddressNumber: String?,
    @yq9("baStatus")
    var billingAddressStatus: String?,
    var mobileStatus: String?,
    var opensignal: Double,
    @yq9("opensignalDescription")
    var openSignalDescription: String,
    var minPayAmount: Double,
    var statusDescription: String,
    var overpaidRemaining: Double,
    @yq9("mobile")
    var mobileNumber: String,
    var fullName: String?,
    var invoiceList: List<Invoice>?
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): InvoiceResponse {
            // The !! on the non-null String slots throws NullPointerException if the parcel holds
            // null there, so a writer with a different layout fails here.
            return InvoiceResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                // A leading 0 marks a null list; otherwise the size and the items follow
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A list of two invoices arrives as 1, 2 and then two Invoice records, and is
                    // rebuilt as an ArrayList with capacity 2.
                    val size = parcel.readInt()
                    ArrayList<Invoice>(size).apply {
                        repeat(size) {
                            add(Invoice.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<InvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billingAddressNumber)
        parcel.writeString(billingAddressStatus)
        parcel.writeString(mobileStatus)
        parcel.writeDouble(opensignal)
        parcel.writeString(openSignalDescription)
        parcel.writeDouble(minPayAmount)
        parcel.writeString(statusDescription)
        parcel.writeDouble(overpaidRemaining)
        parcel.writeString(mobileNumber)
        parcel.writeString(fullName)
        // Zero alone encodes null, while an empty list writes 1 and 0, so null and empty stay
        // distinct after a round trip.
        if (invoiceList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invoiceList!!.size)
            invoiceList?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
