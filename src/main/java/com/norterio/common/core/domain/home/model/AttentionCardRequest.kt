/*
 * Holds the app version, operating system and model for an attention card request, as Gson-named
 * fields that can also travel through an Android Parcel.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class AttentionCardRequest(
    @JsonName("appVersion")
    val appVersion: String? = null,
    @JsonName("operatingSystem")
    val operatingSystem: String?,
    @JsonName("model")
    val model: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AttentionCardRequest> {
        /**
         * Reads the three strings in the same order writeToParcel writes them, so swapping either
         * side would put values in the wrong fields; a null written by writeString comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel): AttentionCardRequest {
            return AttentionCardRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttentionCardRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appVersion)
        out.writeString(operatingSystem)
        out.writeString(model)
    }
}
