/*
 * Wraps a survey-status reply made of status and code strings around an optional nested
 * CheckSurveyStatusData. Parceling writes status, then a presence flag and the nested data, then
 * code. CREATOR reads them back in exactly that order.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class CheckSurveyStatusResponse(
    @JsonField("status")
    val status: String? = null,
    @JsonField("data")
    val data: CheckSurveyStatusData? = null,
    @JsonField("code")
    val code: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckSurveyStatusResponse> {
            override fun createFromParcel(parcel: Parcel) = CheckSurveyStatusResponse(
                status = parcel.readString(),
                data = if (parcel.readInt() == 0) null else CheckSurveyStatusData.CREATOR.createFromParcel(
                    parcel
                ),
                code = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CheckSurveyStatusResponse?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(code)
    }
}
