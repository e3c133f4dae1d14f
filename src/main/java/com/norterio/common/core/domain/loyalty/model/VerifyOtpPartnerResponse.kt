/*
 * Holds a transaction id and a reference id as a Parcelable value; writeToParcel and the CREATOR
 * companion must agree on the order of the two strings.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyOtpPartnerResponse(val transactionId: String, val referenceId: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        out.writeString(referenceId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyOtpPartnerResponse> {
        /**
         * !! throws if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): VerifyOtpPartnerResponse {
            return VerifyOtpPartnerResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VerifyOtpPartnerResponse?> {
            return arrayOfNulls(size)
        }
    }

}
