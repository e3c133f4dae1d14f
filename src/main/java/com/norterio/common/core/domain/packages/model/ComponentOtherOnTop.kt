/*
 * Holds three optional strings, desc, icon and topic, filled by Gson from the matching JSON keys.
 * They go into a Parcel in that order, and createFromParcel reads them back in the same order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ComponentOtherOnTop(
    @yq9("desc") val desc: String?,
    @yq9("icon") val icon: String?,
    @yq9("topic") val topic: String?
) : Parcelable {

    /**
     * Parcel.writeString accepts null, and readString returns null for it, so missing values come
     * back as null without any separate presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(desc)
        out.writeString(icon)
        out.writeString(topic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentOtherOnTop> {
        override fun createFromParcel(parcel: Parcel): ComponentOtherOnTop {
            return ComponentOtherOnTop(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ComponentOtherOnTop?> {
            return arrayOfNulls(size)
        }
    }
}
