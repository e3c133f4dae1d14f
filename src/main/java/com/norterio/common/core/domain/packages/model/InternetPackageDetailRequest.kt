/*
 * Carries the single ussd value used to ask for a package's detail, named for JSON by Gson and
 * parcelled as one string.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

/**
 * Request for internet package detail
 */
data class InternetPackageDetailRequest(
    @yq9("ussd") val ussd: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ussd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternetPackageDetailRequest> =
            object : Parcelable.Creator<InternetPackageDetailRequest> {
                // Reads back the one string writeToParcel wrote; !! throws if a null was stored
                // there.
                override fun createFromParcel(parcel: Parcel): InternetPackageDetailRequest =
                    InternetPackageDetailRequest(parcel.readString()!!)
                override fun newArray(size: Int): Array<InternetPackageDetailRequest?> =
                    arrayOfNulls(size)
            }
    }
}
