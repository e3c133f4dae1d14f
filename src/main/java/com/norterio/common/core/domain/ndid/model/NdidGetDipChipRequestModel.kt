/*
 * Wraps an OTP token as a request body under the JSON key otp_token, and as a Parcelable that
 * holds just that one string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidGetDipChipRequestModel(
    @yq9("otp_token") val otpToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otpToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NdidGetDipChipRequestModel> = object : Parcelable.Creator<NdidGetDipChipRequestModel> {
            // The token is non-null, so a parcel made by writeToParcel always has a string here
            // for the !! to accept.
            override fun createFromParcel(parcel: Parcel) = NdidGetDipChipRequestModel(parcel.readString()!!)
            override fun newArray(size: Int): Array<NdidGetDipChipRequestModel?> = arrayOfNulls(size)
        }
    }
}
