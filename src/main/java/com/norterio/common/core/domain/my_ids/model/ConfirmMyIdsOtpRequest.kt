/*
 * Holds the four strings sent to confirm a one-time code, with Gson JSON keys set through the yq9
 * alias of SerializedName, and implements Parcelable by hand so it can be put in a Parcel. The
 * parcel stores values by position only, so writeToParcel and CREATOR.createFromParcel must keep
 * the same field order.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ConfirmMyIdsOtpRequest(
    @yq9("transactionID")
    val transactionId: String,
    @yq9("otp")
    val otp: String,
    @yq9("resend")
    val resend: String,
    @yq9("seq")
    val sequence: String,
): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that exact name
         * when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmMyIdsOtpRequest> = object : Parcelable.Creator<ConfirmMyIdsOtpRequest> {
            // Reads transactionId, otp, resend and sequence in that order; the non-null assertions
            // hold because writeToParcel only writes non-null strings.
            override fun createFromParcel(parcel: Parcel): ConfirmMyIdsOtpRequest = ConfirmMyIdsOtpRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ConfirmMyIdsOtpRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(transactionId)
            writeString(otp)
            writeString(resend)
            writeString(sequence)
        }
    }
}
