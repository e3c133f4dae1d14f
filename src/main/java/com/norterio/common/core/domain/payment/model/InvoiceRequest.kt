/*
 * Wraps one optional mobile number, which Gson maps to the JSON key mobileNo. The object is
 * parcelled as a single string that createFromParcel reads back.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class InvoiceRequest(
    @yq9("mobileNo")
    var mobileNumber: String?
): Parcelable {
    companion object CREATOR: Parcelable.Creator<InvoiceRequest> {
        override fun createFromParcel(parcel: Parcel): InvoiceRequest {
            parcel.let {
                return InvoiceRequest(
                    mobileNumber = it.readString()
                )
            }
        }

        override fun newArray(size: Int): Array<InvoiceRequest?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null mobileNumber is written as a null string and read back as null, so the reading side
     * needs no !!.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobileNumber)
    }
}
