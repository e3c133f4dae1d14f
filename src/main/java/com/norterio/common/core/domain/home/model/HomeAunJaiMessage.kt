/*
 * Holds four optional message strings that Gson fills from the JSON keys of the same names and
 * that pass between Android components as a Parcelable. The creator reads the strings back in
 * exactly the order writeToParcel writes them.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class HomeAunJaiMessage(
    @field:JsonField("messageTH") val messageTH: String? = null,
    @field:JsonField("messageEN") val messageEN: String? = null,
    @field:JsonField("messageMM") val messageMM: String? = null,
    @field:JsonField("messageKM") val messageKM: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeAunJaiMessage> =
            object : Parcelable.Creator<HomeAunJaiMessage> {
                // Reads the four strings by position, so this order must match writeToParcel. A
                // null that was written comes back as null, so an absent message survives the
                // round trip.
                override fun createFromParcel(parcel: Parcel) = HomeAunJaiMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<HomeAunJaiMessage>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(messageTH)
        out.writeString(messageEN)
        out.writeString(messageMM)
        out.writeString(messageKM)
    }
}
