/*
 * Holds two optional lists of FaceValue and an upsell message. With no @JsonName, Gson matches the
 * JSON keys to the property names default, more and upsellMsg. In the Parcel the default list
 * comes first, then the more list, then the message.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FaceValueResponse(
    var default: List<FaceValue>?,
    var more: List<FaceValue>?,
    var upsellMsg: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list: a presence flag, then the size and each face value in turn
        val default = this.default
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(default.size)
            for (value in default) {
                value.writeToParcel(parcel, flags)
            }
        }
        // The second list follows the first with no separator, so the reader must consume every
        // element of the default list before it reads this flag, or every later value shifts.
        val more = this.more
        if (more == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(more.size)
            for (value in more) {
                value.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(upsellMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceValueResponse> {
        override fun createFromParcel(parcel: Parcel): FaceValueResponse {
            val default: ArrayList<FaceValue>?
            if (parcel.readInt() == 0) {
                default = null
            } else {
                val size = parcel.readInt()
                default = ArrayList(size)
                for (i in 0 until size) {
                    default.add(FaceValue.CREATOR.createFromParcel(parcel))
                }
            }
            // Starts as null and stays null when the flag is 0. For example, flag 0 for default
            // and then flag 1 with size 3 give a null default and three more entries.
            var more: ArrayList<FaceValue>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                more = ArrayList(size)
                for (i in 0 until size) {
                    more.add(FaceValue.CREATOR.createFromParcel(parcel))
                }
            }
            // The message is read only after both lists, matching its place at the end of
            // writeToParcel.
            val upsellMsg = parcel.readString()
            return FaceValueResponse(default, more, upsellMsg)
        }

        override fun newArray(size: Int): Array<FaceValueResponse?> {
            return arrayOfNulls(size)
        }
    }
}
