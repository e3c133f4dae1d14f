/*
 * Describes one media item of a notification. It is parcelled as flat fields in a fixed order
 * (string, int, string, string) with no presence marker. DataMessage writes and reads each list
 * item through these methods, so a new field must be added on both sides in the same position.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class MediaData(
    @yq9("mediaUrl")
    var mediaUrl: String?,
    @yq9("mediaNo")
    var mediaNo: Int,
    @yq9("mediaType")
    var mediaType: String?,
    @yq9("mediaExtension")
    var mediaExtension: String?
) : Parcelable {
    /**
     * A string written as null reads back as null, so the nullable fields survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mediaUrl)
        out.writeInt(mediaNo)
        out.writeString(mediaType)
        out.writeString(mediaExtension)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaData> = object : Parcelable.Creator<MediaData> {
            override fun createFromParcel(parcel: Parcel): MediaData {
                return MediaData(parcel)
            }

            override fun newArray(size: Int): Array<MediaData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
