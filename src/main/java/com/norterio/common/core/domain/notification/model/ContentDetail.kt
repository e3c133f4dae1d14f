/*
 * Holds the content part of a notification, filled from JSON by Gson through the serialized names
 * and passed between Android components as a Parcelable. writeToParcel writes the flag as an int
 * and then the four strings in a fixed order, and the Parcel constructor reads them back in that
 * same order, so both sides must change together.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class ContentDetail(
    @yq9("inboxFlag")
    var inboxFlag: Boolean,
    @yq9("actionLink")
    var actionLink: String?,
    @yq9("notificationDate")
    var notificationDate: String?,
    @yq9("alertTh")
    var alertTh: String?,
    @yq9("url")
    var url: String?,
) : Parcelable {
    /**
     * The flag travels as an int, and any nonzero value reads back as true, matching the 1 or 0
     * that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (inboxFlag) 1 else 0)
        out.writeString(actionLink)
        out.writeString(notificationDate)
        out.writeString(alertTh)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentDetail> =
            object : Parcelable.Creator<ContentDetail> {
                override fun createFromParcel(parcel: Parcel): ContentDetail {
                    return ContentDetail(parcel)
                }

                override fun newArray(size: Int): Array<ContentDetail?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
