/*
 * Carries a reward entry's topic, description, icon URL and link, read from the JSON keys in its
 * annotations and passed between Android components as a Parcelable. The four strings are written
 * and read back in the same order: topic, desc, iconUrl, url. Changing only one side swaps the
 * values between fields.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class RewardItem(
    @JsonName("topic")
    val topic: String? = null,
    @JsonName("desc")
    val desc: String? = null,
    @JsonName("iconUrl")
    val iconUrl: String? = null,
    @JsonName("url")
    val url: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topic)
        parcel.writeString(desc)
        parcel.writeString(iconUrl)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardItem> {
        override fun createFromParcel(parcel: Parcel): RewardItem {
            return RewardItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardItem?> {
            return arrayOfNulls(size)
        }
    }
}
