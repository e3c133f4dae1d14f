/*
 * Holds a billing response with its invoice list, account status, balances and mobile numbers. The
 * Gson annotations map JSON keys such as baNumber onto these properties. It also travels between
 * Android components as a Parcelable: writeToParcel writes a presence flag and a count before the
 * invoices and passes each invoice to Invoice.writeToParcel. createFromParcel reads the same
 * sequence back through Invoice.CREATOR.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class InvoiceAllBillResponse (
    var invoiceList: MutableList<Invoice>?,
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
    var mobileList: MutableList<String?>?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<InvoiceAllBillResponse> {
        override fun createFromParcel(parcel: Parcel): InvoiceAllBillResponse {
            parcel.apply {
                // The flag is read first, then the count, then that many invoices. For example, a
                // two-invoice list is written as 1, 2, invoice, invoice, while a null list is just
                // 0. Each Invoice.CREATOR call reads from this same parcel position.
                return InvoiceAllBillResponse(
                    invoiceList = if(readInt()==0) null else MutableList(readInt()) { Invoice.CREATOR.createFromParcel(this) },
                    billingAddressNumber = readString(),
                    billingAddressStatus = readString(),
                    mobileStatus = readString(),
                    opensignal = readDouble(),
                    openSignalDescription = readString()!!,
                    minPayAmount = readDouble(),
                    statusDescription = readString()!!,
                    overpaidRemaining = readDouble(),
                    mobileList = this.createStringArrayList()
                )
            }
        }

        override fun newArray(size: Int): Array<InvoiceAllBillResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes 0 for a null list, or 1 followed by the size for a non-null one, so an empty list
        // comes back empty rather than null.
        invoiceList.let {
            if (it == null){
                out.writeInt(0)
            }else{
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { invoice ->
                    invoice.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(billingAddressNumber)
        out.writeString(billingAddressStatus)
        out.writeString(mobileStatus)
        out.writeDouble(opensignal)
        out.writeString(openSignalDescription)
        out.writeDouble(minPayAmount)
        out.writeString(statusDescription)
        out.writeDouble(overpaidRemaining)
        // Must stay the last write, matching createStringArrayList at the end of createFromParcel.
        // A null mobileList is restored as null.
        out.writeStringList(mobileList)
    }
}
