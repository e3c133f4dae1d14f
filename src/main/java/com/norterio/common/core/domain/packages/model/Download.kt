/*
 * Holds a speed value and its unit as optional strings and flattens them into a Parcel, speed
 * first and then unit. createFromParcel reads them back in that same order, and a string written
 * as null is read back as null.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Download(
    @SerializedName("speed")
    val speed: String? = null,
    @SerializedName("unit")
    val unit: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(speed)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Download> {
        override fun createFromParcel(parcel: Parcel): Download {
            return Download(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Download?> {
            return arrayOfNulls(size)
        }
    }

}
