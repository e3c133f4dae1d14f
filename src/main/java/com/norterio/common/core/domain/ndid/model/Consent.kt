/*
 * Carries a single nullable consent version string, read from the "version" JSON key and passed
 * between Android components as a Parcelable whose parcel holds just that one string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Consent(
    @SerializedName("version") val version: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Consent> {
        override fun createFromParcel(parcel: Parcel): Consent {
            return Consent(
                version = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Consent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(version)
    }
}
