/*
 * A Parcelable record of description, icon and topic strings, mapped from the JSON keys desc, icon
 * and topic. The fields are written and read by position in that order, so the Parcel constructor
 * and writeToParcel must stay aligned.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class ComponentData(
    @JsonKey("desc") val description: String?,
    @JsonKey("icon") val icon: String?,
    @JsonKey("topic") val topic: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(topic)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentData> {
        override fun createFromParcel(parcel: Parcel): ComponentData {
            return ComponentData(parcel)
        }

        override fun newArray(size: Int): Array<ComponentData?> {
            return arrayOfNulls(size)
        }
    }
}
