/*
 * Carries a network type and a mobile value for a survey-status request. Both are serialized to
 * JSON under "networkType" and "mobile" and flattened into a Parcel as two strings.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class CheckSurveyStatusRequest(
    @JsonField("networkType")
    val networkType: String? = null,
    @JsonField("mobile")
    val mobile: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckSurveyStatusRequest> {
            override fun createFromParcel(parcel: Parcel) = CheckSurveyStatusRequest(
                networkType = parcel.readString(),
                mobile = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CheckSurveyStatusRequest?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * networkType is written before mobile, and createFromParcel reads them in that same order.
     * Swapping either side would put each value in the other field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(networkType)
        dest.writeString(mobile)
    }


}
