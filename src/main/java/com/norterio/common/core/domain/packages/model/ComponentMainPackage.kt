/*
 * Holds three required strings, icon, topic and desc, filled by Gson from the matching JSON keys.
 * They are written to a Parcel as three strings in that order and read back in the same order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ComponentMainPackage(
    @yq9("icon") val icon: String,
    @yq9("topic") val topic: String,
    @yq9("desc") val desc: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(topic)
        out.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComponentMainPackage> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string at that position,
         * so the three strings read here must all be non-null.
         */
        override fun createFromParcel(parcel: Parcel): ComponentMainPackage {
            return ComponentMainPackage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ComponentMainPackage?> {
            return arrayOfNulls(size)
        }
    }
}
