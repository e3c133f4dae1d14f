/*
 * Holds a service name and the version of its terms and conditions, which Gson reads from JSON and
 * the app passes around as a Parcelable. The JSON key "tc_version" maps to the property version.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TermsAndCondition(
    @SerializedName(value = "service_name") val serviceName : String? = null,
    @SerializedName(value = "tc_version") val version : String? = null
) : Parcelable {

    /**
     * The parcel is read by position, so this write order must match the reads in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsAndCondition> {
        override fun createFromParcel(parcel: Parcel): TermsAndCondition {
            return TermsAndCondition(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TermsAndCondition?> {
            return arrayOfNulls(size)
        }
    }
}
