/*
 * Holds one current-side row of three nullable strings (JSON desc, iconUrl and topic) and parcels
 * them as consecutive strings. The Parcel constructor reads them back in the same order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class ComponentCurrent(
    @JsonKey("desc") var descInCurrent: String?,
    @JsonKey("iconUrl") val iconUrlInCurrent: String?,
    @JsonKey("topic") var topicInCurrent: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order here must mirror the constructor: desc, iconUrl, topic. Nulls pass through
     * writeString without a separate flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descInCurrent)
        parcel.writeString(iconUrlInCurrent)
        parcel.writeString(topicInCurrent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentCurrent> {
        override fun createFromParcel(parcel: Parcel): ComponentCurrent {
            return ComponentCurrent(parcel)
        }

        override fun newArray(size: Int): Array<ComponentCurrent?> {
            return arrayOfNulls(size)
        }
    }
}
