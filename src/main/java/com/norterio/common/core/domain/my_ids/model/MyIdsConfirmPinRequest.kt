/*
 * Holds three strings, an OTP token, a PIN code and a seq value, with their JSON keys, and packs
 * them into an Android Parcel by hand.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsConfirmPinRequest(
    @JsonName("otp_token")
    val otpToken: String,
    @JsonName("pin_code")
    val pinCode: String,
    @JsonName("seq")
    val seq: String
) : Parcelable {

    /**
     * The write order is otpToken, pinCode, seq, and createFromParcel reads the strings back in
     * that order. Because all three are strings, swapping lines on one side only would mix up the
     * fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otpToken)
        parcel.writeString(pinCode)
        parcel.writeString(seq)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsConfirmPinRequest> {
        override fun createFromParcel(parcel: Parcel): MyIdsConfirmPinRequest {
            return MyIdsConfirmPinRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyIdsConfirmPinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
