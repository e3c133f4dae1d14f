/*
 * Holds method, target and url strings from JSON, each nullable, and parcels them as three
 * strings. The order in writeToParcel must match the three reads in createFromParcel, because a
 * Parcel carries no field names.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class ActionLink(
    @yq9("method")
    val method: String? = null,
    @yq9("target")
    val target: String? = null,
    @yq9("url")
    val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(target)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionLink> {
        override fun createFromParcel(parcel: Parcel): ActionLink {
            // Arguments are positional, so the reads map to method, target and url in write order.
            return ActionLink(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionLink?> {
            return arrayOfNulls(size)
        }
    }
}
