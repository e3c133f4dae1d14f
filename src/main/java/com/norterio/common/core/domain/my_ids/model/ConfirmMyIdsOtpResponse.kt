/*
 * Wraps one non-null string mapped from the JSON key otp_token and makes it Parcelable by hand, so
 * the parcel holds exactly that one string.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ConfirmMyIdsOtpResponse(
    @yq9("otp_token")
    val otpToken: String,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmMyIdsOtpResponse> = object : Parcelable.Creator<ConfirmMyIdsOtpResponse> {
            // readString()!! would throw on a null string, but writeToParcel never writes one
            // because otpToken cannot be null.
            override fun createFromParcel(parcel: Parcel): ConfirmMyIdsOtpResponse = ConfirmMyIdsOtpResponse(
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<ConfirmMyIdsOtpResponse?> = arrayOfNulls<ConfirmMyIdsOtpResponse?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(otpToken)
        }
    }
}
