/*
 * Holds one compare-side row of four nullable strings, mapped from the JSON keys compare, desc,
 * iconUrl and topic, and parcels them as four consecutive strings. The Parcel constructor reads
 * them in the same order that writeToParcel writes them, so reordering either side shifts every
 * field.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class ComponentCompare(
    @JsonKey("compare") val compareInCompare: String?,
    @JsonKey("desc") var descInCompare: String?,
    @JsonKey("iconUrl") val iconUrlInCompare:String?,
    @JsonKey("topic") var topicInCompare: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Because desc and topic are var, writing captures whatever values they hold at that moment.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(compareInCompare)
        parcel.writeString(descInCompare)
        parcel.writeString(iconUrlInCompare)
        parcel.writeString(topicInCompare)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentCompare> {
        override fun createFromParcel(parcel: Parcel): ComponentCompare {
            return ComponentCompare(parcel)
        }

        override fun newArray(size: Int): Array<ComponentCompare?> {
            return arrayOfNulls(size)
        }
    }
}
