/*
 * Keeps the cash card number and the pay-to target as nullable strings, sent under the JSON keys
 * "cashCardNo" and "payTo", and parcels them in that order.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request for a cash card payment.
 */
@Keep
data class CashCardPaymentRequest(
    @SerializedName("cashCardNo")
    var number: String?,

    @SerializedName("payTo")
    var to: String?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashCardPaymentRequest> {
        override fun createFromParcel(parcel: Parcel): CashCardPaymentRequest {
            // The first string read becomes number and the second becomes to, mirroring
            // writeToParcel, and a null in either slot stays null.
            return CashCardPaymentRequest(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CashCardPaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
