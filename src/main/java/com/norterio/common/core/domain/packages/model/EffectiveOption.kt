/*
 * Holds four optional strings, desc, option, topic and remarkMessage, mapped from JSON by their
 * SerializedName keys and flattened into a Parcel as plain strings.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EffectiveOption(
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("option")
        val option: String?,
        @SerializedName("topic")
        val topic: String?,
        @SerializedName("remarkMessage")
        val remarkMessage: String?
): Parcelable {

    /**
     * No presence flags are needed because Parcel.writeString records null itself, and readString
     * then returns null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(option)
        parcel.writeString(topic)
        parcel.writeString(remarkMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EffectiveOption> {
        override fun createFromParcel(parcel: Parcel): EffectiveOption {
            // Arguments are read by position, so they must follow the write order above. Swapping
            // two writes would swap the two values without any error.
            return EffectiveOption(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EffectiveOption?> {
            return arrayOfNulls(size)
        }
    }

}
