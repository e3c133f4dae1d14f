/*
 * Holds one invoice's numbers, period texts, due date, balances and bill cycle, and passes it
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the eight fields in the same order.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Invoice(
    var invoiceNumber: String?,
    var periodDescription: String?,
    var periodFrom: String?,
    var periodTo: String?,
    var paymentDueDate: String,
    var totalBalance: Double,
    var outstandingBalance: Double,
    var billCycle: String
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice {
            parcel.apply {
                // Reads fields in exactly the order writeToParcel writes them. The two doubles sit
                // between paymentDueDate and billCycle, so reordering either side shifts every
                // later read.
                return Invoice(
                    invoiceNumber = readString(),
                    periodDescription = readString(),
                    periodFrom = readString(),
                    periodTo = readString(),
                    paymentDueDate = readString()!!,
                    totalBalance = readDouble(),
                    outstandingBalance = readDouble(),
                    billCycle = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<Invoice?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(invoiceNumber)
        out.writeString(periodDescription)
        out.writeString(periodFrom)
        out.writeString(periodTo)
        // paymentDueDate and billCycle are non-null properties, which is why createFromParcel can
        // apply !! to them. The four strings before them may be null and are read back as null.
        out.writeString(paymentDueDate)
        out.writeDouble(totalBalance)
        out.writeDouble(outstandingBalance)
        out.writeString(billCycle)
    }
}
