/*
 * Holds a status code and description, read by Gson from the keys stCode and stDesc. It is passed
 * between Android components as a Parcelable that writes both strings in declaration order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Datainfo(
    @SerializedName("stCode") val stCode: String? = null,
    @SerializedName("stDesc") val stDesc: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(stCode)
            writeString(stDesc)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Datainfo> {
        override fun createFromParcel(parcel: Parcel): Datainfo {
            // Reads must follow the write order in writeToParcel, code first and then description,
            // or the fields swap.
            return Datainfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Datainfo?> {
            return arrayOfNulls(size)
        }
    }

}
