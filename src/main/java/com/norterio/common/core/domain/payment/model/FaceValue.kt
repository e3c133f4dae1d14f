/*
 * Describes one selectable top-up amount with a campaign flag and two message strings. Gson reads
 * it from JSON, and it is flattened to a Parcel.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class FaceValue(
    @JsonName("value") var value: String?,
    @JsonName("isCampaign") var isCampaign: Boolean,
    @JsonName("msg") var message: String?,
    @JsonName("globalMsg") var globalMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        // The boolean sits between the first and second strings as 1 or 0, and createFromParcel
        // reads in the same order. The nested lists in FaceValueResponse rely on this layout as
        // well.
        parcel.writeInt(if (isCampaign) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(globalMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceValue> {
        override fun createFromParcel(parcel: Parcel): FaceValue {
            return FaceValue(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FaceValue?> {
            return arrayOfNulls(size)
        }
    }

}
