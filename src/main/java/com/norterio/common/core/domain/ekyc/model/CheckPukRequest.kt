/*
 * Request carrying captcha, mobile number, PUK code and reference id, which Gson sends as JSON and
 * which moves between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckPukRequest(
    @SerializedName("captcha") val captcha: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("pukcode") val pukCode: String?,
    @SerializedName("referenceId")val referenceId: String?
) : Parcelable {

    /**
     * This order is the parcel format: createFromParcel must read captcha, mobile, pukCode and
     * referenceId in exactly this sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(captcha)
        out.writeString(mobile)
        out.writeString(pukCode)
        out.writeString(referenceId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckPukRequest> {
        override fun createFromParcel(parcel: Parcel): CheckPukRequest {
            return CheckPukRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckPukRequest?> {
            return arrayOfNulls(size)
        }
    }
}
