/*
 * Holds one message as four optional strings under messageTH, messageEN, messageMM and messageKM,
 * and copies them through a Parcel as four nullable strings.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MoreAunJaiMessage(
    @yq9("messageTH")
    val messageTH: String? = null,
    @yq9("messageEN")
    val messageEN: String? = null,
    @yq9("messageMM")
    val messageMM: String? = null,
    @yq9("messageKM")
    val messageKM: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the read order, because createFromParcel passes the strings to the
        // constructor by position; changing the order on one side only moves each message into the
        // wrong field.
        parcel.writeString(messageTH)
        parcel.writeString(messageEN)
        parcel.writeString(messageMM)
        parcel.writeString(messageKM)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreAunJaiMessage> {
        override fun createFromParcel(parcel: Parcel): MoreAunJaiMessage {
            return MoreAunJaiMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoreAunJaiMessage?> {
            return arrayOfNulls(size)
        }
    }
}
