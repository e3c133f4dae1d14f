/*
 * Wraps the token returned when an OTP is confirmed. It is read from JSON under the otp_token key
 * and passed between Android components as a Parcelable that holds just that one string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NdidConfirmOtpResponse(
    @SerializedName("otp_token")
    val otpToken: String
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(otpToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidConfirmOtpResponse> {
        override fun createFromParcel(parcel: Parcel): NdidConfirmOtpResponse {
            // Reads back the one string written by writeToParcel; if the parcel holds null here,
            // the !! throws.
            return NdidConfirmOtpResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NdidConfirmOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
