/*
 * Holds a message as four optional strings under messageTH, messageEN, messageMM and messageKM. It
 * has the same fields and Parcel layout as MoreAunJaiMessage but is a separate type.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PackageAunJaiMessage(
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
        parcel.writeString(messageTH)
        parcel.writeString(messageEN)
        parcel.writeString(messageMM)
        parcel.writeString(messageKM)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageAunJaiMessage> {
        override fun createFromParcel(parcel: Parcel): PackageAunJaiMessage {
            // The four readString calls fill the constructor in the order the strings were
            // written, so a null field comes back null. Adding a field means changing both methods
            // at the same position.
            return PackageAunJaiMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackageAunJaiMessage?> {
            return arrayOfNulls(size)
        }
    }
}
