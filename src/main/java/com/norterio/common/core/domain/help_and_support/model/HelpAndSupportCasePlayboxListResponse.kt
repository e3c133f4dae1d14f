/*
 * Wraps a list of Playbox entries, each holding a model name, a serial number and a selected flag,
 * and makes both the wrapper and each entry Parcelable. The wrapper writes the list size and then
 * lets each Playbox write itself. Its Parcel constructor reads the size back and rebuilds that
 * many entries through Playbox.CREATOR, so Playbox's writer and reader must keep the same field
 * order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportCasePlayboxListResponse(
    @SerializedName("playboxList") var playboxList: List<Playbox>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Playbox.CREATOR.createFromParcel(parcel) }
    )

    /**
     * An empty list writes only the size 0, which the constructor turns back into an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(playboxList.size)
        for (playbox in playboxList) {
            playbox.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Playbox(
        @SerializedName("modelName") val modelName: String,
        @SerializedName("serialNo") val serialNo: String,
        var selected: Boolean = false
    ) : Parcelable {
        /**
         * selected is stored as an int, 1 for true and 0 for false, and any nonzero value read
         * back gives true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(modelName)
            parcel.writeString(serialNo)
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Playbox> {
            override fun createFromParcel(parcel: Parcel): Playbox {
                return Playbox(parcel)
            }

            override fun newArray(size: Int): Array<Playbox?> {
                return arrayOfNulls(size)
            }
        }
    }


    companion object CREATOR : Parcelable.Creator<HelpAndSupportCasePlayboxListResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportCasePlayboxListResponse {
            return HelpAndSupportCasePlayboxListResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportCasePlayboxListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
