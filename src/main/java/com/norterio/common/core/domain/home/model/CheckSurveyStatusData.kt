/*
 * Models the optional mobile and datetime values of a survey-status payload, read from JSON by key
 * and copied across Parcels by hand.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class CheckSurveyStatusData(
    @JsonField("mobile")
    val mobile: String? = null,
    @JsonField("datetime")
    val datetime: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckSurveyStatusData> {
            override fun createFromParcel(parcel: Parcel) = CheckSurveyStatusData(
                mobile = parcel.readString(),
                datetime = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CheckSurveyStatusData?>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The field order here must match createFromParcel, which reads mobile and then datetime.
     * writeString passes null through, so an absent field comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
        dest.writeString(datetime)
    }


}
