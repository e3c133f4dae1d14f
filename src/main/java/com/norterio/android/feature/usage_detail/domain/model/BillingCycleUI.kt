/*
 * Holds one billing cycle's title, start and end dates, sequence id and invoice number, and
 * renders the dates as strings. The request getters use a fixed dd-MM-yyyy form, while
 * getDateRange builds a display range whose year length depends on the language flag. Parcelable
 * is written by hand, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.norterio.android.feature.usage_detail.domain.model

import android.os.Parcel
import android.os.Parcelable
import norterio.DateTimeValue
import norterio.formatDate

data class BillingCycleUI(
    var title: String,
    val startDate: DateTimeValue,
    val endDate: DateTimeValue,
    val seqId: String = "",
    val invoiceNumber: String = ""
) : Parcelable {
    val requestEndDate: String
        get() = formatDate(endDate, "dd-MM-yyyy", false)
    val requestStartDate: String
        get() = formatDate(startDate, "dd-MM-yyyy", false)

    /**
     * Both ends use the same pattern and are joined with " - ". For Thai the pattern is dd MMM yy,
     * with a two-digit year, and otherwise it is dd MMM yyyy.
     */
    fun getDateRange(isThaiLanguage: Boolean): String {
        return "${formatDate(startDate, getFormat(isThaiLanguage), isThaiLanguage)} - ${formatDate(endDate, getFormat(isThaiLanguage), isThaiLanguage)}"
    }

    private fun getFormat(isThai: Boolean): String {
        return if(isThai){
            "dd MMM yy"
        } else {
            "dd MMM yyyy"
        }
    }

    /**
     * Fields are written as title, start, end, seqId and invoiceNumber. createFromParcel reads
     * them back by position, so changing the order on only one side corrupts the restored object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(seqId)
        parcel.writeString(invoiceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingCycleUI> {
        override fun createFromParcel(parcel: Parcel): BillingCycleUI {
            return BillingCycleUI(
                parcel.readString()!!,
                parcel.readSerializable() as DateTimeValue,
                parcel.readSerializable() as DateTimeValue,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BillingCycleUI?> {
            return arrayOfNulls(size)
        }
    }
}
