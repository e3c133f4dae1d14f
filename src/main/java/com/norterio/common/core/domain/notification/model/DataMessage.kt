/*
 * Carries a notification's media list and display size. Each nullable field goes into the parcel
 * behind an int marker, where 0 means null and 1 means a value follows. The list then writes its
 * size and each MediaData in turn. The Parcel constructor reads the same markers in the same
 * sequence and hands each record to the MediaData or DisplaySize CREATOR, so writer and reader
 * must stay in step.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class DataMessage(
    @yq9("mediaDataList")
    var mediaDataList: List<MediaData>?,
    @yq9("displaySize")
    var displaySize: DisplaySize?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A marker of 0 yields null, and any other value is taken as present.
            val hasData = it.readInt()
            if (hasData == 0) {
                null
            } else {
                // The size read here bounds the loop: a written list of two items appears as
                // marker 1, size 2, then two MediaData records.
                val size = it.readInt()
                val data = mutableListOf<MediaData>()
                for (i in 0 until size) {
                    data.add(MediaData.CREATOR.createFromParcel(it))
                }
                data
            }
        },
        parcel.let {
            val hasData = it.readInt()
            if (hasData == 0) {
                null
            } else {
                DisplaySize.CREATOR.createFromParcel(it)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list still writes marker 1 and size 0, so it comes back as an empty list rather
        // than null.
        mediaDataList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        displaySize?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataMessage> = object : Parcelable.Creator<DataMessage> {
            override fun createFromParcel(parcel: Parcel): DataMessage {
                return DataMessage(parcel)
            }

            override fun newArray(size: Int): Array<DataMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

}
